/*
 * Checks that the shared REST client acts as whichever user it was last switched to. Admin owns a
 * new rule set, and anonymous calls and a wrong password both get 401. An update made as patricia
 * makes her the rule set's run-as user.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertEquals;

import com.atlassian.fugue.Option;
import com.sun.jersey.api.client.GenericType;

import it.com.tormevex.servicedesk.plugins.automation.rest.request.CreateRuleSetRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.request.UpdateRuleSetRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleSetResponse;

import java.util.Collections;

import org.junit.Test;

public class RestClientTest extends StandInTestCase {

    @Test
    public void actsAsTheChosenUser() {
        final RuleSetClient client = new RuleSetClient(restClient);
        final long id = client.createRuleSet(new CreateRuleSetRequest("ABC", "Mine", "", Collections.emptyList())).right().get().getId();
        // The project has no run-as user, so the user who saved the rule set, admin, is its run-as
        // user.
        assertEquals("admin", client.getRuleSet(id).right().get().getMetadataResponse().getRunAsUserContextConfigContainerResponse().getUserKey());

        // The switch is made on restClient itself, and the test expects client, which was built on
        // it earlier, to follow the switch.
        restClient.asAnonymous();
        assertEquals(401, client.getRuleSet(id).left().get().getStatus());
        // A known user name with the wrong password is refused in the same way as an anonymous
        // call.
        restClient.as("admin", Option.option("wrong"));
        assertEquals(401, client.getRuleSet(id).left().get().getStatus());

        restClient.asPatricia();
        client.updateRuleSet(id, new UpdateRuleSetRequest("Hers", "", Collections.emptyList()));
        // The anonymous GenericType subclass keeps RuleSetResponse as a type argument at runtime,
        // which Jersey needs to read the body. The path is relative to the REST path.
        final RuleSetResponse read = restClient.getJSON("/ruleset/" + id, new GenericType<RuleSetResponse>() { }).right().get();
        assertEquals("Hers", read.getName());
        // After patricia's update she is the last user to save the rule set, so she becomes its
        // run-as user.
        assertEquals("patricia", read.getMetadataResponse().getRunAsUserContextConfigContainerResponse().getUserKey());
    }
}
