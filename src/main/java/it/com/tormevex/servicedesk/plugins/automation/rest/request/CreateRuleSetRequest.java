package it.com.tormevex.servicedesk.plugins.automation.rest.request;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleResponse;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Body of a new rule set: the project it belongs to, its name and description, and its rules
 * in the same shape as they are read back.
 */
public class CreateRuleSetRequest
{
    private final String projectKey;
    private final String name;
    private final String description;
    private final List<RuleResponse> rules;

    @JsonCreator
    public CreateRuleSetRequest(
            @JsonProperty("projectKey") final String projectKey,
            @JsonProperty("name") final String name,
            @JsonProperty("description") final String description,
            @JsonProperty("rules") final List<RuleResponse> rules)
    {
        this.projectKey = projectKey;
        this.name = name;
        this.description = description;
        this.rules = rules;
    }

    @JsonProperty("projectKey")
    public String getProjectKey()
    {
        return projectKey;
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
