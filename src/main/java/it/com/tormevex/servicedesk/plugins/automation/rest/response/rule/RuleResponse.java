/*
 * One rule of a rule set: a when block, a list of if/then pairs and a validation result for the
 * rule as a whole. Jackson builds it through the constructor and writes it back through the
 * annotated getters under the same keys.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class RuleResponse
{
    private final WhenResponse when;
    /**
     * Kept in the order Jackson reads the JSON array; the list is stored as given, not copied
     * here.
     */
    private final List<IfThenResponse> ifThens;
    private final ValidationResponse validationResponse;

    @JsonCreator
    public RuleResponse(
            @JsonProperty("when") final WhenResponse when,
            @JsonProperty("ifThens") final List<IfThenResponse> ifThens,
            @JsonProperty("validation") final ValidationResponse validationResponse)
    {
        this.when = when;
        this.ifThens = ifThens;
        this.validationResponse = validationResponse;
    }

    @JsonProperty("when")
    public WhenResponse getWhen()
    {
        return when;
    }

    @JsonProperty("ifThens")
    public List<IfThenResponse> getIfThens()
    {
        return ifThens;
    }

    @JsonProperty("validation")
    public ValidationResponse getValidationResponse()
    {
        return validationResponse;
    }
}
