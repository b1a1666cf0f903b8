/*
 * Cut-down form of a when handler for summary views, holding only its name and icon class;
 * WhenSummaryResponse keeps a list of these, and both values are stored as given.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class WhenHandlerSummaryResponse
{
    private final String name;
    private final String iconClass;

    @JsonCreator
    public WhenHandlerSummaryResponse(
            @JsonProperty("name") final String name,
            @JsonProperty("iconClass") final String iconClass)
    {
        this.name = name;
        this.iconClass = iconClass;
    }

    @JsonProperty("name")
    public String getName()
    {
        return name;
    }

    @JsonProperty("iconClass")
    public String getIconClass()
    {
        return iconClass;
    }
}
