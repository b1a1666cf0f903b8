/*
 * Wraps the list of then action module descriptors under the "thenActions" property.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Every then action module that the server offers.
 */
public class ThenActionModuleDataListResponse
{
    /**
     * Each entry's moduleKey is the kind of key a rule's then action refers to, such as
     * "add-comment-then-action".
     */
    private final List<ThenActionModuleDataResponse> thenActions;

    @JsonCreator
    public ThenActionModuleDataListResponse(@JsonProperty("thenActions") final List<ThenActionModuleDataResponse> thenActions)
    {
        this.thenActions = thenActions;
    }

    @JsonProperty("thenActions")
    public List<ThenActionModuleDataResponse> getThenActions()
    {
        return thenActions;
    }
}
