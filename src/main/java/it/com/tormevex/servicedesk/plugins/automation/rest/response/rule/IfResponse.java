/*
 * Jackson binding for the if half of an if/then pair: the list of IfConditionResponse entries plus
 * a validation result for the block as a whole. The constructor stores both arguments as given,
 * and the getters write them back under the same JSON keys.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class IfResponse
{
    private final List<IfConditionResponse> ifConditions;
    private final ValidationResponse validationResponse;

    @JsonCreator
    public IfResponse(
            @JsonProperty("ifConditions") final List<IfConditionResponse> ifConditions,
            @JsonProperty("validation") final ValidationResponse validationResponse)
    {
        this.ifConditions = ifConditions;
        this.validationResponse = validationResponse;
    }

    @JsonProperty("ifConditions")
    public List<IfConditionResponse> getIfConditions()
    {
        return ifConditions;
    }

    @JsonProperty("validation")
    public ValidationResponse getValidationResponse()
    {
        return validationResponse;
    }
}
