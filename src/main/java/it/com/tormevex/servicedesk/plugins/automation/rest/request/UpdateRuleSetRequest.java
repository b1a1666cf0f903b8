/*
 * A JSON body for a new revision of an existing rule set. It has no projectKey property, so the
 * JSON carries none and the project cannot be changed through this body. Jackson fills the final
 * fields through the annotated constructor and writes them back through the matching getters.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.request;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleResponse;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Body of a new revision of a rule set; the project stays as it was.
 */
public class UpdateRuleSetRequest
{
    private final String name;
    private final String description;
    /**
     * Rules use the same RuleResponse shape as CreateRuleSetRequest and the rule set read back
     * from the server, so rules that were read can be sent again unchanged.
     */
    private final List<RuleResponse> rules;

    @JsonCreator
    public UpdateRuleSetRequest(
            @JsonProperty("name") final String name,
            @JsonProperty("description") final String description,
            @JsonProperty("rules") final List<RuleResponse> rules)
    {
        this.name = name;
        this.description = description;
        this.rules = rules;
    }

    @JsonProperty("name")
    public String getName()
    {
        return name;
    }

    @JsonProperty("description")
    public String getDescription()
    {
        return description;
    }

    @JsonProperty("rules")
    public List<RuleResponse> getRules()
    {
        return rules;
    }
}
