/*
 * Calls a proxy REST resource that exposes rule-set storage directly, so functional tests can
 * create, read, update and delete rule sets. Every method builds a path under "/rulesetdao" and
 * hands it to the shared RestClient. Each returns the HTTP error response on the left or the
 * decoded body on the right. The three create methods post the same request type to different
 * paths, so the path alone selects what kind of rule the server builds.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import com.atlassian.fugue.Either;
import com.atlassian.pocketknife.api.commons.result.Unit;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.request.proxy.CreateRuleSetDaoRequest;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.request.proxy.UpdateRuleSetDaoRequest;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.response.proxy.AllActiveRuleSetIds;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.response.proxy.RuleSetResponse;
import com.sun.jersey.api.client.ClientResponse;

public class FuncTestRuleSetDaoProxyClient {

    private final RestClient client;

    public FuncTestRuleSetDaoProxyClient(final RestClient client) {
        this.client = client;
    }

    /**
     * The Long is unboxed to call the primitive-long URL builder, so a null id throws
     * NullPointerException before any request is made. On success the result carries only Unit.
     */
    public Either<ClientResponse, Unit> deleteRuleSet(final Long id) {
        return client.deleteWithNoContent(ruleSetDaoUrl(id));
    }

    public Either<ClientResponse, AllActiveRuleSetIds> getAllActiveRuleSetIds() {
        return client.getJSON(getAllIdsUrl(), AllActiveRuleSetIds.class);
    }

    /**
     * Revision ids come back in the same AllActiveRuleSetIds shape as rule-set ids, so the
     * endpoint called is the only thing that tells them apart.
     */
    public Either<ClientResponse, AllActiveRuleSetIds> getActiveRuleSetRevisionIds() {
        return client.getJSON(getActiveRuleSetRevisionIdsUrl(), AllActiveRuleSetIds.class);
    }

    public Either<ClientResponse, RuleSetResponse> getRuleSetByRevisionId(final Long revisionId) {
        return client.getJSON(getRuleSetByRevisionUrl(revisionId), RuleSetResponse.class);
    }

    public Either<ClientResponse, RuleSetResponse> getActiveRuleSetById(final Long id) {
        return client.getJSON(getActiveRuleSetByIdUrl(id), RuleSetResponse.class);
    }

    public Either<ClientResponse, RuleSetResponse> createRuleSetWithRuleWithModuleKey(final CreateRuleSetDaoRequest request) {
        return client.postJSON(getCreateWithModuleKeyUrl(), request, RuleSetResponse.class);
    }

    public Either<ClientResponse, RuleSetResponse> createRuleSetWithRuleWithEmptyConfig(final CreateRuleSetDaoRequest request) {
        return client.postJSON(getCreateWithEmptyConfigUrl(), request, RuleSetResponse.class);
    }

    public Either<ClientResponse, RuleSetResponse> createRuleSetWithRuleWithSimpleRule(final CreateRuleSetDaoRequest request) {
        return client.postJSON(getCreateWithSimpleRuleUrl(), request, RuleSetResponse.class);
    }

    public Either<ClientResponse, RuleSetResponse> updateRuleSetWithSimpleRule(final UpdateRuleSetDaoRequest request) {
        // Uses PUT rather than POST, and the path carries no id, so any target identification has
        // to travel in the request body.
        return client.putJSON(getUpdateSimpleUrl(), request, RuleSetResponse.class);
    }

    private String ruleSetDaoUrl() { return "/rulesetdao"; }

    /**
     * For id 7 this builds "/rulesetdao/7".
     */
    private String ruleSetDaoUrl(final long id) { return ruleSetDaoUrl() + "/" + id; }

    private String getAllIdsUrl() { return ruleSetDaoUrl() + "/allIds"; }

    private String getActiveRuleSetRevisionIdsUrl() { return ruleSetDaoUrl() + "/allRevisionIds"; }

    /**
     * Here the Long is concatenated directly, so a null revisionId becomes the text "null" in the
     * path rather than throwing.
     */
    private String getRuleSetByRevisionUrl(final Long revisionId) { return ruleSetDaoUrl() + "/revision/" + revisionId; }

    private String getActiveRuleSetByIdUrl(final Long id) { return ruleSetDaoUrl() + "/active/" + id; }

    private String getCreateWithModuleKeyUrl() { return ruleSetDaoUrl() + "/create/withmodulekey"; }

    private String getCreateWithEmptyConfigUrl() { return ruleSetDaoUrl() + "/create/withemptycomponentdata"; }

    private String getCreateWithSimpleRuleUrl() { return ruleSetDaoUrl() + "/create/withsimpleRule"; }

    private String getUpdateSimpleUrl() { return ruleSetDaoUrl() + "/update/withSimpleRule"; }

}
