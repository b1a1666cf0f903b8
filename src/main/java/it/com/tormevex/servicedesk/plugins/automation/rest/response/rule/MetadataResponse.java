/*
 * Carries four settings of a rule set under the JSON keys runAsUserContext, projectContext,
 * triggerFromOtherRules and projectRunAsUser. Both RuleSetResponse and RuleSetSummaryResponse
 * embed it under metadata, so the full and summary views share one shape for these settings. The
 * constructor stores each argument as given, with no checks.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.RunAsUserContextConfigResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.UserContextConfigResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class MetadataResponse
{
    private final RunAsUserContextConfigResponse runAsUserContextConfigResponse;
    private final ProjectContextResponse projectContextResponse;
    /**
     * Boxed Boolean, so a missing or null JSON value stays null rather than becoming false;
     * callers must handle null before unboxing.
     */
    private final Boolean triggerFromOtherRules;
    private final UserContextConfigResponse projectRunAsUser;

    @JsonCreator
    public MetadataResponse(
            @JsonProperty("runAsUserContext") final RunAsUserContextConfigResponse runAsUserContextConfigResponse,
            @JsonProperty("projectContext") final ProjectContextResponse projectContextResponse,
            @JsonProperty("triggerFromOtherRules") final Boolean triggerFromOtherRules,
            @JsonProperty("projectRunAsUser") final UserContextConfigResponse projectRunAsUser)
    {
        this.runAsUserContextConfigResponse = runAsUserContextConfigResponse;
        this.projectContextResponse = projectContextResponse;
        this.triggerFromOtherRules = triggerFromOtherRules;
        this.projectRunAsUser = projectRunAsUser;
    }

    /**
     * The getter name differs from the field and the key, but Jackson takes the name from the
     * annotation, so the JSON key stays runAsUserContext.
     */
    @JsonProperty("runAsUserContext")
    public RunAsUserContextConfigResponse getRunAsUserContextConfigContainerResponse()
    {
        return runAsUserContextConfigResponse;
    }

    @JsonProperty("projectContext")
    public ProjectContextResponse getProjectContextResponse()
    {
        return projectContextResponse;
    }

    @JsonProperty("triggerFromOtherRules")
    public Boolean getTriggerFromOtherRules()
    {
        return triggerFromOtherRules;
    }

    @JsonProperty("projectRunAsUser")
    public UserContextConfigResponse getProjectRunAsUser()
    {
        return projectRunAsUser;
    }
}
