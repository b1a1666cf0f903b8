/*
 * One id list wrapper whose meaning depends on the call that returned it. The DAO proxy test gets
 * rule set ids from getAllActiveRuleSetIds and revision ids from getActiveRuleSetRevisionIds, both
 * in this type.
 */
package com.atlassian.servicedesk.plugins.automation.testutils.rest.response.proxy;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Ids of rule sets, or of their active revisions.
 */
public class AllActiveRuleSetIds
{
    private final List<Long> ids;

    @JsonCreator
    public AllActiveRuleSetIds(@JsonProperty("ids") final List<Long> ids)
    {
        this.ids = ids;
    }

    @JsonProperty("ids")
    public List<Long> getIds()
    {
        return ids;
    }
}
