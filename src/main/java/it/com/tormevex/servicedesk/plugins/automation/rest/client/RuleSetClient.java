/*
 * Creates, reads, updates and deletes rule sets through the "/ruleset" resource, and fetches
 * blueprint details for a blueprint module in a project. Create posts to the collection path,
 * while get, update and delete address "/ruleset/{id}". The id in a create response is therefore
 * what later calls need.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import com.atlassian.fugue.Either;
import com.sun.jersey.api.client.ClientResponse;

import it.com.tormevex.servicedesk.plugins.automation.rest.request.CreateRuleSetRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.request.UpdateRuleSetRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.blueprint.BlueprintDetailsResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleSetResponse;

public class RuleSetClient {
    private final RestClient client;

    public RuleSetClient(RestClient client) {
        this.client = client;
    }

    public Either<ClientResponse, RuleSetResponse> getRuleSet(long id) {
        return client.getJSON(ruleSetUrl(id), RuleSetResponse.class);
    }

    public Either<ClientResponse, RuleSetResponse> createRuleSet(CreateRuleSetRequest request) {
        return client.postJSON(ruleSetsUrl(), request, RuleSetResponse.class);
    }

    public Either<ClientResponse, RuleSetResponse> updateRuleSet(long id, UpdateRuleSetRequest request) {
        return client.putJSON(ruleSetUrl(id), request, RuleSetResponse.class);
    }

    public Either<ClientResponse, BlueprintDetailsResponse> getBlueprintDetails(String blueprintModuleKey, String projectKey) {
        return client.getJSON(blueprintUrl(blueprintModuleKey, projectKey), BlueprintDetailsResponse.class);
    }

    public Either<ClientResponse, String> deleteRuleSet(Long id) {
        // Delete asks for the body as a String and returns it unparsed on success.
        return client.deleteJSON(ruleSetUrl(id), String.class);
    }

    private String ruleSetsUrl() {
        return "/ruleset";
    }

    private String ruleSetUrl(long id) {
        return ruleSetsUrl() + "/" + id;
    }

    private String blueprintUrl(String blueprintModuleKey, String projectKey) {
        // For blueprint key "bp" and project "SD" this gives "/ruleset/blueprint/bp/project/SD";
        // both keys go in unescaped.
        return ruleSetsUrl() + "/blueprint/" + blueprintModuleKey + "/project/" + projectKey;
    }
}
