/*
 * A project's run-as-user setting, read as one nested userKey object.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A project's run-as-user setting; runAsUser is null when none is set.
 */
public class ProjectRunAsUserSettingsResponse
{
    /**
     * This is null when no user is set. Otherwise it holds the same single userKey shape that
     * RunAsUserContextConfigRequest sends.
     */
    private final UserContextConfigResponse runAsUser;

    @JsonCreator
    public ProjectRunAsUserSettingsResponse(@JsonProperty("runAsUser") final UserContextConfigResponse runAsUser)
    {
        this.runAsUser = runAsUser;
    }

    @JsonProperty("runAsUser")
    public UserContextConfigResponse getRunAsUser()
    {
        return runAsUser;
    }
}
