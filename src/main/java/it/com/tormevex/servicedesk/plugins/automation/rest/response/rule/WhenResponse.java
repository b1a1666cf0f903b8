/*
 * Jackson binding for the when part of a rule: the list of WhenHandlerResponse entries plus a
 * validation result for the block as a whole. The constructor stores both arguments as given, and
 * the getters write them back under the same keys.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class WhenResponse
{
    private final List<WhenHandlerResponse> whenHandlers;
    private final ValidationResponse validationResponse;

    @JsonCreator
    public WhenResponse(
            @JsonProperty("whenHandlers") final List<WhenHandlerResponse> whenHandlers,
            @JsonProperty("validation") final ValidationResponse validationResponse)
    {
        this.whenHandlers = whenHandlers;
        this.validationResponse = validationResponse;
    }

    @JsonProperty("whenHandlers")
    public List<WhenHandlerResponse> getWhenHandlers()
    {
        return whenHandlers;
    }

    @JsonProperty("validation")
    public ValidationResponse getValidationResponse()
    {
        return validationResponse;
    }
}
