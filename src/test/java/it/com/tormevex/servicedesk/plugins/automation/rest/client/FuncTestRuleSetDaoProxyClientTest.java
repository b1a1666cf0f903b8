/*
 * Tests the DAO proxy client over the rule set lifecycle and over its three create variants. Each
 * rule is built from the same three module keys by daoRequest, which the backdoor test also
 * reuses. The lifecycle test creates, updates, reads by revision, lists active ids, deletes, and
 * checks that a second delete and a read after deletion give 404. The second test reads each new
 * rule set back through the public RuleSetClient to see what data its then action ended up with.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.atlassian.fugue.Either;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.request.proxy.CreateRuleSetDaoRequest;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.request.proxy.UpdateRuleSetDaoRequest;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.response.proxy.RuleSetResponse;
import com.sun.jersey.api.client.ClientResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FuncTestRuleSetDaoProxyClientTest extends StandInTestCase {
    /**
     * This immutable single-entry map is shared by every request in the class and is the expected
     * value in the data comparisons.
     */
    private static final Map<String, String> DATA = Collections.singletonMap("whenId", "w1");

    /**
     * The module keys are fixed, and only the project key, name and data vary between callers.
     */
    static CreateRuleSetDaoRequest daoRequest(final String projectKey, final String name, final Map<String, String> data) {
        return new CreateRuleSetDaoRequest(projectKey, name, "issue-created-when-handler", "issue-matches-if-condition",
                "add-comment-then-action", data);
    }

    @Test
    public void keepsEveryRevisionAndServesTheActiveOne() {
        final FuncTestRuleSetDaoProxyClient dao = new FuncTestRuleSetDaoProxyClient(restClient);
        final RuleSetResponse created = dao.createRuleSetWithRuleWithSimpleRule(daoRequest("ABC", "Old", DATA)).right().get();
        // The update keeps the id but switches the when handler to "comment-added-when-handler"
        // and renames the rule set from "Old" to "New".
        final RuleSetResponse updated = dao.updateRuleSetWithSimpleRule(new UpdateRuleSetDaoRequest(created.getId(), "New",
                "comment-added-when-handler", "issue-matches-if-condition", "add-comment-then-action", DATA)).right().get();

        // An update must create a new revision rather than edit the existing one, so the revision
        // ids differ.
        assertNotEquals(created.getRevisionId(), updated.getRevisionId());
        // The replaced revision can still be read by its revision id and keeps its old name.
        assertEquals("Old", dao.getRuleSetByRevisionId(created.getRevisionId()).right().get().getName());
        // The active revision list holds the new revision and no longer holds the old one.
        final List<Long> revisionIds = dao.getActiveRuleSetRevisionIds().right().get().getIds();
        assertTrue(revisionIds.contains(updated.getRevisionId()));
        assertFalse(revisionIds.contains(created.getRevisionId()));
        // Exact equality with a single-element list means the test only passes when this is the
        // only active rule set at that point.
        assertEquals(Collections.singletonList(created.getId()), dao.getAllActiveRuleSetIds().right().get().getIds());
        assertEquals("New", dao.getActiveRuleSetById(created.getId()).right().get().getName());

        // A successful delete comes back as a right.
        assertFalse(dao.deleteRuleSet(created.getId()).isLeft());
        assertEquals(404, dao.getActiveRuleSetById(created.getId()).left().get().getStatus());
        // After deletion, both reading and deleting again answer with a left carrying 404.
        assertEquals(404, dao.deleteRuleSet(created.getId()).left().get().getStatus());
    }

    @Test
    public void eachCreateVariantFillsTheComponentsDataItsOwnWay() {
        final FuncTestRuleSetDaoProxyClient dao = new FuncTestRuleSetDaoProxyClient(restClient);
        assertNull(actionData(dao.createRuleSetWithRuleWithModuleKey(daoRequest("ABC", "Keys", DATA))));
        assertEquals(Collections.emptyMap(), actionData(dao.createRuleSetWithRuleWithEmptyConfig(daoRequest("ABC", "Empty", DATA))));
        assertEquals(DATA, actionData(dao.createRuleSetWithRuleWithSimpleRule(daoRequest("ABC", "Simple", DATA))));
    }

    /**
     * Reads the created rule set through the public RuleSetClient, not the proxy, and walks from
     * the first rule to its first if-then, its then, and its first action's data. It throws if
     * either call returned a left.
     */
    private Map<String, String> actionData(final Either<ClientResponse, RuleSetResponse> created) {
        return new RuleSetClient(restClient).getRuleSet(created.right().get().getId()).right().get()
                .getRules().get(0).getIfThens().get(0).getThen().getThenActions().get(0).getData();
    }
}
