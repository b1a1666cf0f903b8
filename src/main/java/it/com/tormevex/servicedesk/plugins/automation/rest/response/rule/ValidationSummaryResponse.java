/*
 * Flat validation result for the summary view, holding only error messages under the JSON key
 * errors.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import java.util.Set;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class ValidationSummaryResponse
{
    /**
     * A Set, so a message repeated in the JSON array is kept once, and no field names are kept.
     */
    private final Set<String> errorMessages;

    @JsonCreator
    public ValidationSummaryResponse(@JsonProperty("errors") final Set<String> errorMessages)
    {
        this.errorMessages = errorMessages;
    }

    @JsonProperty("errors")
    public Set<String> getErrorMessages()
    {
        return errorMessages;
    }
}
