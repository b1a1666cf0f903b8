/*
 * An immutable JSON body that Jackson both builds and writes under the same property names,
 * because the constructor's @JsonProperty names match the getters'. The tests pass it to the DAO
 * proxy client's create variants, and each variant turns the three module keys into a single when,
 * if and then rule. Fields are stored exactly as given, with no null checks and no copying, so the
 * data map stays shared with the caller.
 */
package com.atlassian.servicedesk.plugins.automation.testutils.rest.request.proxy;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A rule set of one rule, built from one when handler, one if condition and one then action
 * module key, with the data that its components get.
 */
public class CreateRuleSetDaoRequest
{
    private final String projectKey;
    private final String name;
    private final String whenHandlerModuleKey;
    private final String ifConditionModuleKey;
    private final String thenActionModuleKey;
    /**
     * In the DAO proxy test, the simple-rule variant returns this map as the then action's data.
     * The module-key variant leaves that data null, and the empty-config variant gives an empty
     * map.
     */
    private final Map<String, String> data;

    @JsonCreator
    public CreateRuleSetDaoRequest(
            @JsonProperty("projectKey") final String projectKey,
            @JsonProperty("name") final String name,
            @JsonProperty("whenHandlerModuleKey") final String whenHandlerModuleKey,
            @JsonProperty("ifConditionModuleKey") final String ifConditionModuleKey,
            @JsonProperty("thenActionModuleKey") final String thenActionModuleKey,
            @JsonProperty("data") final Map<String, String> data)
    {
        this.projectKey = projectKey;
        this.name = name;
        this.whenHandlerModuleKey = whenHandlerModuleKey;
        this.ifConditionModuleKey = ifConditionModuleKey;
        this.thenActionModuleKey = thenActionModuleKey;
        this.data = data;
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

    @JsonProperty("whenHandlerModuleKey")
    public String getWhenHandlerModuleKey()
    {
        return whenHandlerModuleKey;
    }

    @JsonProperty("ifConditionModuleKey")
    public String getIfConditionModuleKey()
    {
        return ifConditionModuleKey;
    }

    @JsonProperty("thenActionModuleKey")
    public String getThenActionModuleKey()
    {
        return thenActionModuleKey;
    }

    @JsonProperty("data")
    public Map<String, String> getData()
    {
        return data;
    }
}
