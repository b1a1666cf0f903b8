/*
 * Takes one project's run-as user setting through each of its states: empty at first, set by hand,
 * kept when defaulting, deleted, and then filled by defaulting. It then checks that a rule set
 * saved by a different user reports the project's run-as user. Finally it checks that an unknown
 * user key is refused.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import it.com.tormevex.servicedesk.plugins.automation.rest.request.CreateRuleSetRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.request.RunAsUserContextConfigRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.MetadataResponse;

import java.util.Collections;

import org.junit.Test;

public class ProjectRunAsUserContextConfigClientTest extends StandInTestCase {

    @Test
    public void setsDefaultsAndClearsAProjectsRunAsUser() {
        final ProjectRunAsUserContextConfigClient client = new ProjectRunAsUserContextConfigClient(restClient);
        assertNull(client.getRunAsUserProjectContextConfig("ABC").right().get().getRunAsUser());

        client.setRunAsUserProjectContextConfig("ABC", new RunAsUserContextConfigRequest("patricia"));
        // Defaulting leaves a user that is already set in place, so patricia stays even though the
        // caller is admin.
        assertEquals("patricia", client.defaultToCurrentUser("ABC").right().get().getRunAsUser().getUserKey());

        client.deleteRunAsUserProjectContextConfig("ABC");
        assertNull(client.getRunAsUserProjectContextConfig("ABC").right().get().getRunAsUser());
        // Once the setting is deleted, defaulting fills it with the calling user, which here is
        // admin.
        assertEquals("admin", client.defaultToCurrentUser("ABC").right().get().getRunAsUser().getUserKey());

        // The rule set is created as patricia, so it is saved by someone other than the project's
        // run-as user.
        final RuleSetClient ruleSets = new RuleSetClient(restClient.asPatricia());
        final long id = ruleSets.createRuleSet(new CreateRuleSetRequest("ABC", "Hers", "", Collections.emptyList())).right().get().getId();
        final MetadataResponse metadata = ruleSets.getRuleSet(id).right().get().getMetadataResponse();
        // The project's run-as user wins over the user who saved the rule set, so both values read
        // admin rather than patricia.
        assertEquals("admin", metadata.getRunAsUserContextConfigContainerResponse().getUserKey());
        assertEquals("admin", metadata.getProjectRunAsUser().getUserKey());

        assertEquals(400, client.setRunAsUserProjectContextConfig("ABC", new RunAsUserContextConfigRequest("nobody")).left().get().getStatus());
    }
}
