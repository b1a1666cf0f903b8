/*
 * Tests the backdoor client, which fires a when handler by module key and when id and records the
 * messages each then action receives, keyed by its actionId. It also holds two helpers used by the
 * audit test: one creates the rule set and the other builds the message. Matching requires both
 * the module key and the when id, and a reset clears what was recorded. When the request is
 * refused, lookups must throw rather than report an empty result.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AutomationBackdoorClientTest extends StandInTestCase {

    /**
     * The data binds the rule to trigger id "w1" and result key "a1". The simple-rule variant is
     * used because, according to the DAO proxy test, it passes this data to the then action, and
     * the helper returns the new rule set's id.
     */
    static long createTriggeredRuleSet(final FuncTestRuleSetDaoProxyClient dao) {
        final Map<String, String> data = new HashMap<String, String>();
        data.put("whenId", "w1");
        data.put("actionId", "a1");
        return dao.createRuleSetWithRuleWithSimpleRule(FuncTestRuleSetDaoProxyClientTest.daoRequest("ABC", "Triggered", data)).right().get().getId();
    }

    /**
     * A new map is built on every call, so the sent and received messages are compared with equals
     * rather than by identity.
     */
    static Map<String, Object> message() {
        final Map<String, Object> message = new HashMap<String, Object>();
        message.put("issueKey", "ABC-1");
        message.put("count", 2);
        return message;
    }

    @Test
    public void aTriggerHandsItsMessageToTheMatchingRulesActions() {
        createTriggeredRuleSet(new FuncTestRuleSetDaoProxyClient(restClient));
        final AutomationBackdoorClient backdoor = new AutomationBackdoorClient(restClient);
        // The check requires that nothing is recorded for "a1" before the first trigger.
        assertFalse(backdoor.actionWasTriggered("a1"));

        // The module key and "w1" both match the created rule, so its action records this message.
        backdoor.triggerWhen("issue-created-when-handler", "w1", message());
        assertTrue(backdoor.actionWasTriggered("a1"));
        assertEquals(1, backdoor.getResults("a1").size());
        assertEquals(message(), backdoor.getResults("a1").get(0).getMessageData());

        // A non-matching when id ("w2") and a non-matching module key each leave the count at 1,
        // which shows that both must match.
        backdoor.triggerWhen("issue-created-when-handler", "w2", message());
        backdoor.triggerWhen("comment-added-when-handler", "w1", message());
        assertEquals(1, backdoor.getResults("a1").size());

        // After the reset, both views are empty again: actionWasTriggered is false and getResults
        // is an empty list.
        backdoor.resetRuleResults();
        assertFalse(backdoor.actionWasTriggered("a1"));
        assertTrue(backdoor.getResults("a1").isEmpty());
    }

    @Test
    public void aRefusedLookupThrowsRatherThanAnswering() {
        // As anonymous the requests are refused, and each lookup must throw a RuntimeException
        // rather than return false or an empty list. The empty catch blocks are the passing path.
        final AutomationBackdoorClient backdoor = new AutomationBackdoorClient(restClient.asAnonymous());
        try {
            backdoor.getResults("a1");
            fail("getResults answered a refused request");
        } catch (final RuntimeException expected) {
        }
        try {
            backdoor.actionWasTriggered("a1");
            fail("actionWasTriggered answered a refused request");
        } catch (final RuntimeException expected) {
        }
    }
}
