/*
 * A JSON body for replacing a rule set's active revision with a new single-rule revision built
 * from three module keys and a data map. It mirrors the create body except that it names the rule
 * set by id instead of by project key, so an update cannot move a rule set to another project.
 * Jackson reads and writes it under matching property names, and values are stored as given
 * without copying.
 */
package com.atlassian.servicedesk.plugins.automation.testutils.rest.request.proxy;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A new active revision of a rule set with a simple rule of the given module keys and data.
 */
public class UpdateRuleSetDaoRequest
{
    /**
     * The id of an existing rule set. The DAO proxy test shows that the id stays the same after an
     * update, while the revision id changes and the old revision can still be fetched by its
     * revision id.
     */
    private final Long id;
    private final String name;
    private final String whenHandlerModuleKey;
    private final String ifConditionModuleKey;
    private final String thenActionModuleKey;
    private final Map<String, String> data;

    @JsonCreator
    public UpdateRuleSetDaoRequest(
            @JsonProperty("id") final Long id,
            @JsonProperty("name") final String name,
            @JsonProperty("whenHandlerModuleKey") final String whenHandlerModuleKey,
            @JsonProperty("ifConditionModuleKey") final String ifConditionModuleKey,
            @JsonProperty("thenActionModuleKey") final String thenActionModuleKey,
            @JsonProperty("data") final Map<String, String> data)
    {
        this.id = id;
        this.name = name;
        this.whenHandlerModuleKey = whenHandlerModuleKey;
        this.ifConditionModuleKey = ifConditionModuleKey;
        this.thenActionModuleKey = thenActionModuleKey;
        this.data = data;
    }

    @JsonProperty("id")
    public Long getId()
    {
        return id;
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
