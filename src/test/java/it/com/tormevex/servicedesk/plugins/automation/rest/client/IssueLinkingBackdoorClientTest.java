/*
 * Checks that the issue-linking backdoor client, called anonymously, turns the server's
 * issue-linking flag on and then off again.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IssueLinkingBackdoorClientTest extends StandInTestCase {

    @Test
    public void turnsIssueLinkingOnAndOff() {
        final IssueLinkingBackdoorClient client = new IssueLinkingBackdoorClient(restClient.asAnonymous());
        client.activateIssueLinking();
        assertTrue(server.isIssueLinkingActive());
        client.deactivateIssueLinking();
        assertFalse(server.isIssueLinkingActive());
    }
}
