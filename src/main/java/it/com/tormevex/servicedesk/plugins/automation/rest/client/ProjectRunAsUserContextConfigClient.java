/*
 * Reads, sets, clears and defaults a project's run-as-user setting through
 * "/project/{key}/runAsUser". Get and set both return the same settings response type, so a test
 * can compare what it wrote with what it reads back.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import com.atlassian.fugue.Either;
import com.atlassian.pocketknife.api.commons.result.Unit;
import com.sun.jersey.api.client.ClientResponse;

import it.com.tormevex.servicedesk.plugins.automation.rest.request.RunAsUserContextConfigRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.ProjectRunAsUserSettingsResponse;

public class ProjectRunAsUserContextConfigClient {
    private final RestClient client;

    public ProjectRunAsUserContextConfigClient(final RestClient client) {
        this.client = client;
    }

    public Either<ClientResponse, ProjectRunAsUserSettingsResponse> getRunAsUserProjectContextConfig(String projectKey) {
        return client.getJSON(projectRunAsUserContextConfigUrl(projectKey), ProjectRunAsUserSettingsResponse.class);
    }

    public Either<ClientResponse, ProjectRunAsUserSettingsResponse> setRunAsUserProjectContextConfig(String projectKey, RunAsUserContextConfigRequest request) {
        return client.putJSON(projectRunAsUserContextConfigUrl(projectKey), request, ProjectRunAsUserSettingsResponse.class);
    }

    /**
     * Success carries Unit, because there is no body to read.
     */
    public Either<ClientResponse, Unit> deleteRunAsUserProjectContextConfig(final String projectKey) {
        return client.deleteWithNoContent(projectRunAsUserContextConfigUrl(projectKey));
    }

    public Either<ClientResponse, ProjectRunAsUserSettingsResponse> defaultToCurrentUser(String projectKey) {
        // No body is sent, so the server has only the project key in the path and the RestClient's
        // current credentials to act on.
        return client.putJSON(defaultToCurrentUserIfEmptyUrl(projectKey), null, ProjectRunAsUserSettingsResponse.class);
    }

    private String projectRunAsUserContextConfigUrl(final String projectKey) {
        // For project key "SD" this gives "/project/SD/runAsUser"; the key is concatenated
        // unescaped.
        return "/project/" + projectKey + "/runAsUser";
    }

    private String defaultToCurrentUserIfEmptyUrl(final String projectKey) {
        return projectRunAsUserContextConfigUrl(projectKey) + "/defaultToCurrentUserIfEmpty";
    }

}
