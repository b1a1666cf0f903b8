package com.atlassian.servicedesk.plugins.automation.testutils.rest.response.proxy;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The rule sets of one project, as the DAO proxy sees them.
 */
public class RuleSetListResponse
{
    private final List<RuleSetResponse> ruleSets;

    @JsonCreator
    public RuleSetListResponse(@JsonProperty("ruleSets") final List<RuleSetResponse> ruleSets)
    {
        this.ruleSets = ruleSets;
    }

    @JsonProperty("ruleSets")
    public List<RuleSetResponse> getRuleSets()
    {
        return ruleSets;
    }
}
