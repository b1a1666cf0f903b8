package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.atlassian.fugue.Either;
import com.sun.jersey.api.client.ClientResponse;

import it.com.tormevex.servicedesk.plugins.automation.rest.request.CreateRuleSetRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.request.UpdateRuleSetRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.blueprint.BlueprintDetailsResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleSetResponse;

import java.util.Collections;

import org.junit.Test;

public class RuleSetClientTest extends StandInTestCase {

    @Test
    public void createsReadsUpdatesAndDeletesARuleSet() {
        final RuleSetClient client = new RuleSetClient(restClient);
        // oneRule gives every component of the rule the same data, here k set to v.
        final RuleSetResponse created = client.createRuleSet(new CreateRuleSetRequest("ABC", "First", "one",
                oneRule(Collections.singletonMap("k", "v")))).right().get();

        final RuleSetResponse read = client.getRuleSet(created.getId()).right().get();
        assertEquals("First", read.getName());
        // A plain read returns the revision that creation made active.
        assertEquals(created.getActiveRevisionId(), read.getActiveRevisionId());
        // The self link is the server base URL plus the REST path and the rule set's id.
        assertEquals(server.getBaseUrl() + "/rest/automation/1/ruleset/" + created.getId(), read.getLink().getHref());
        // The path into the response is: first rule, first if-then, its then block, first then
        // action.
        assertEquals("add-comment-then-action", read.getRules().get(0).getIfThens().get(0).getThen().getThenActions().get(0).getModuleKey());
        // The when handler carries the data from the request unchanged.
        assertEquals("v", read.getRules().get(0).getWhen().getWhenHandlers().get(0).getData().get("k"));

        final RuleSetResponse updated = client.updateRuleSet(created.getId(), new UpdateRuleSetRequest("Second", "two",
                Collections.emptyList())).right().get();
        assertEquals("Second", client.getRuleSet(created.getId()).right().get().getName());
        // Each update saves a new revision with a new id, so the active revision id changes.
        assertNotEquals(created.getActiveRevisionId(), updated.getActiveRevisionId());

        // Deleting answers with an empty body.
        assertTrue(client.deleteRuleSet(created.getId()).right().get().isEmpty());
        // Once the rule set is deleted, reading it gives 404.
        assertEquals(404, client.getRuleSet(created.getId()).left().get().getStatus());
    }

    @Test
    public void refusesABlankNameAndSavesNothing() {
        final RuleSetClient client = new RuleSetClient(restClient);
        // A name that is only a space counts as blank.
        final Either<ClientResponse, RuleSetResponse> result = client.createRuleSet(new CreateRuleSetRequest("ABC", " ", "", Collections.emptyList()));

        assertEquals(400, result.left().get().getStatus());
        // Even a refused create answers with a rule set body, and its validation names the field
        // that failed.
        final RuleSetResponse body = result.left().get().getEntity(RuleSetResponse.class);
        assertTrue(body.getValidationResponse().getFieldErrors().containsKey("name"));
        assertEquals(404, client.getRuleSet(1).left().get().getStatus());
    }

    @Test
    public void readsABlueprintForTheAskedProject() {
        final RuleSetClient client = new RuleSetClient(restClient);
        client.getBlueprintDetails("comment-on-create-blueprint", "ABC");
        final BlueprintDetailsResponse blueprint = client.getBlueprintDetails("comment-on-create-blueprint", "XYZ").right().get();

        assertEquals("Comment on new issues", blueprint.getName());
        assertEquals("issue-created-when-handler", blueprint.getRules().get(0).getWhen().getWhenHandlers().get(0).getModuleKey());
        assertEquals("Comment on new issues", blueprint.getBlueprintHelpResponse().getTitle());
        // The value read through getProjectKey is XYZ's number, 10001, because ABC was seen first.
        assertEquals(Long.valueOf(10001), blueprint.getMetadataResponse().getProjectContextResponse().getProjectKey());
        assertEquals(404, client.getBlueprintDetails("no-such-blueprint", "XYZ").left().get().getStatus());
    }
}
