/*
 * Wraps the list of when handler module descriptors under the "whenHandlers" property.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Every when handler module that the server offers.
 */
public class WhenHandlerModuleDataListResponse
{
    /**
     * Each entry's moduleKey is the kind of key a rule's when handler uses and that a trigger
     * names, such as "issue-created-when-handler".
     */
    private final List<WhenHandlerModuleDataResponse> whenHandlers;

    @JsonCreator
    public WhenHandlerModuleDataListResponse(@JsonProperty("whenHandlers") final List<WhenHandlerModuleDataResponse> whenHandlers)
    {
        this.whenHandlers = whenHandlers;
    }

    @JsonProperty("whenHandlers")
    public List<WhenHandlerModuleDataResponse> getWhenHandlers()
    {
        return whenHandlers;
    }
}
