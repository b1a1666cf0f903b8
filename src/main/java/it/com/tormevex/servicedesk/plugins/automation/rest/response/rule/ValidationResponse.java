/*
 * Carries validation errors for one level of the rule tree: messages that apply to the whole item,
 * and messages keyed by field name, where each key maps to a list so one field can hold several
 * errors.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import com.atlassian.util.concurrent.Assertions;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public class ValidationResponse
{
    private final List<String> globalErrors;
    private final Map<String, List<String>> fieldErrors;

    public ValidationResponse(
            @JsonProperty("globalErrors") final List<String> globalErrors,
            @JsonProperty("fieldErrors") final Map<String, List<String>> fieldErrors)
    {
        // Both checks run before assignment, so a null list or map makes construction fail; empty
        // ones are accepted.
        Assertions.notNull("globalErrors", globalErrors);
        Assertions.notNull("fieldErrors", fieldErrors);

        this.globalErrors = globalErrors;
        this.fieldErrors = fieldErrors;
    }

    @JsonProperty("globalErrors")
    public List<String> getGlobalErrors()
    {
        return globalErrors;
    }

    @JsonProperty("fieldErrors")
    public Map<String, List<String>> getFieldErrors()
    {
        return fieldErrors;
    }
}
