/*
 * Backdoor calls that delete or list a project's rule sets by project key, plus a switch that
 * sends later calls as a fixed power-admin user.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import com.atlassian.fugue.Either;
import com.atlassian.fugue.Option;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.response.proxy.RuleSetListResponse;
import com.sun.jersey.api.client.ClientResponse;

public class RuleSetBackdoorClient {
    private RestClient restClient;

    public RuleSetBackdoorClient(RestClient ruleSetBackdoorRestClient) {
        this.restClient = ruleSetBackdoorRestClient;
    }

    public void deleteAllRuleSetByProject(String projectKey) {
        // Fire-and-forget: the key is appended unescaped, and a failure surfaces as an exception
        // from RestClient.
        restClient.postJSONNoContentNoResponse("/delete-all/" + projectKey);
    }

    public Either<ClientResponse, RuleSetListResponse> getActiveRuleSetsByProject(String projectKey) {
        return restClient.getJSON("/ruleset/get-all/" + projectKey, RuleSetListResponse.class);
    }

    //this makes the client send requests as the powerad
    public void asPowerAdmin() {
        // as() returns the same instance, so this also changes the user for every other holder of
        // that RestClient.
        restClient = restClient.as("powerad", Option.<String>none());
    }
}
