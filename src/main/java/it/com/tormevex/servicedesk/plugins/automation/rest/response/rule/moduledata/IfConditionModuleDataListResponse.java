/*
 * Wraps the list of if condition module descriptors under the "ifConditions" property.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Every if condition module that the server offers.
 */
public class IfConditionModuleDataListResponse
{
    /**
     * Each entry's moduleKey is the kind of key a rule's if condition refers to, such as
     * "issue-matches-if-condition".
     */
    private final List<IfConditionModuleDataResponse> ifConditions;

    @JsonCreator
    public IfConditionModuleDataListResponse(@JsonProperty("ifConditions") final List<IfConditionModuleDataResponse> ifConditions)
    {
        this.ifConditions = ifConditions;
    }

    @JsonProperty("ifConditions")
    public List<IfConditionModuleDataResponse> getIfConditions()
    {
        return ifConditions;
    }
}
