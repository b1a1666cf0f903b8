/*
 * Pairs one IfResponse with one ThenResponse under the JSON keys if and then, plus a validation
 * result that belongs to the pair itself, separate from the validation each half carries. Values
 * are stored as given and none is checked for null, so a JSON object missing if or then yields a
 * null half.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class IfThenResponse
{
    private final IfResponse ifResponse;
    private final ThenResponse thenResponse;
    private final ValidationResponse validationResponse;

    @JsonCreator
    public IfThenResponse(
            @JsonProperty("if") final IfResponse ifResponse,
            @JsonProperty("then") final ThenResponse thenResponse,
            @JsonProperty("validation") final ValidationResponse validationResponse)
    {
        this.ifResponse = ifResponse;
        this.thenResponse = thenResponse;
        this.validationResponse = validationResponse;
    }

    @JsonProperty("if")
    public IfResponse getIf()
    {
        return ifResponse;
    }

    @JsonProperty("then")
    public ThenResponse getThen()
    {
        return thenResponse;
    }

    @JsonProperty("validation")
    public ValidationResponse getValidationResponse()
    {
        return validationResponse;
    }
}
