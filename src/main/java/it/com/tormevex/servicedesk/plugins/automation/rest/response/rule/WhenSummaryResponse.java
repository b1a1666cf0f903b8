/*
 * Wraps the list of WhenHandlerSummaryResponse entries that RuleSetSummaryResponse exposes as
 * whenSummary; the list is stored as given and is null when the JSON omits it.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class WhenSummaryResponse
{
    private final List<WhenHandlerSummaryResponse> whenHandlerSummaries;

    @JsonCreator
    public WhenSummaryResponse(@JsonProperty("whenHandlerSummaries") final List<WhenHandlerSummaryResponse> whenHandlerSummaries)
    {
        this.whenHandlerSummaries = whenHandlerSummaries;
    }

    @JsonProperty("whenHandlerSummaries")
    public List<WhenHandlerSummaryResponse> getWhenHandlerSummaries()
    {
        return whenHandlerSummaries;
    }
}
