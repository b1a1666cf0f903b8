/*
 * Checks that the rule set backdoor lists and deletes rule sets of one project only. Rule sets
 * made through the public client and through the DAO proxy both count for their project, and
 * deleting ABC's rule sets leaves XYZ's in place.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.atlassian.servicedesk.plugins.automation.testutils.rest.response.proxy.RuleSetResponse;

import it.com.tormevex.servicedesk.plugins.automation.rest.request.CreateRuleSetRequest;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RuleSetBackdoorClientTest extends StandInTestCase {

    @Test
    public void listsAndDeletesTheRuleSetsOfOneProjectOnly() {
        // There are three rule sets: two in ABC (one made through the public REST client, one
        // through the DAO proxy) and one in XYZ.
        new RuleSetClient(restClient).createRuleSet(new CreateRuleSetRequest("ABC", "Public", "", Collections.emptyList()));
        final FuncTestRuleSetDaoProxyClient dao = new FuncTestRuleSetDaoProxyClient(restClient);
        dao.createRuleSetWithRuleWithSimpleRule(FuncTestRuleSetDaoProxyClientTest.daoRequest("ABC", "Proxy", null));
        dao.createRuleSetWithRuleWithSimpleRule(FuncTestRuleSetDaoProxyClientTest.daoRequest("XYZ", "Other", null));
        final RuleSetBackdoorClient backdoor = new RuleSetBackdoorClient(restClient);

        final List<RuleSetResponse> abc = backdoor.getActiveRuleSetsByProject("ABC").right().get().getRuleSets();
        // Only the two ABC rule sets are listed; the XYZ one is left out.
        assertEquals(2, abc.size());
        assertEquals("Public", abc.get(0).getName());
        assertEquals("ABC", abc.get(1).getProjectKey());

        backdoor.asPowerAdmin();
        // The delete is made after the backdoor client is switched to the power admin.
        backdoor.deleteAllRuleSetByProject("ABC");
        assertTrue(backdoor.getActiveRuleSetsByProject("ABC").right().get().getRuleSets().isEmpty());
        // The XYZ rule set survives the deletion of ABC's rule sets.
        assertEquals("Other", backdoor.getActiveRuleSetsByProject("XYZ").right().get().getRuleSets().get(0).getName());
    }
}
