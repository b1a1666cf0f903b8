/*
 * The recorded messages for one then action, wrapped under a single "results" property.
 */
package com.atlassian.servicedesk.plugins.automation.testutils.rest.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The messages that one then action received, in order.
 */
public class RuleResultsResponse
{
    /**
     * In the backdoor test, one matching trigger gives one entry, and resetting the results leaves
     * this list empty.
     */
    private final List<RuleMessageResponse> results;

    @JsonCreator
    public RuleResultsResponse(@JsonProperty("results") final List<RuleMessageResponse> results)
    {
        this.results = results;
    }

    @JsonProperty("results")
    public List<RuleMessageResponse> getResults()
    {
        return results;
    }
}
