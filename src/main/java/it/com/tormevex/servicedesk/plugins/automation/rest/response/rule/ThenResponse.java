/*
 * Jackson binding for the then half of an if/then pair: the list of ThenActionResponse entries
 * plus a validation result for the block as a whole. The constructor stores both arguments as
 * given, and the getters write them back under the same keys.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class ThenResponse
{
    private final List<ThenActionResponse> thenActions;
    private final ValidationResponse validationResponse;

    @JsonCreator
    public ThenResponse(
            @JsonProperty("thenActions") final List<ThenActionResponse> thenActions,
            @JsonProperty("validation") final ValidationResponse validationResponse)
    {
        this.thenActions = thenActions;
        this.validationResponse = validationResponse;
    }

    @JsonProperty("thenActions")
    public List<ThenActionResponse> getThenActions()
    {
        return thenActions;
    }

    @JsonProperty("validation")
    public ValidationResponse getValidationResponse()
    {
        return validationResponse;
    }
}
