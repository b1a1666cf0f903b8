package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertEquals;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata.IfConditionModuleDataResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata.ThenActionModuleDataResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata.WhenHandlerModuleDataResponse;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RuleComponentClientTest extends StandInTestCase {

    @Test
    public void listsTheIfWhenAndThenModules() {
        final RuleComponentClient client = new RuleComponentClient(restClient);
        final List<IfConditionModuleDataResponse> ifs = client.getAllIfModules().right().get().getIfConditions();
        final List<WhenHandlerModuleDataResponse> whens = client.getAllWhenModules().right().get().getWhenHandlers();
        final List<ThenActionModuleDataResponse> thens = client.getAllThenModules().right().get().getThenActions();

        assertEquals(2, ifs.size());
        // Index 1 is the second if module, the comment-is-public condition, which requires only
        // the comment.
        assertEquals(Collections.singleton("comment"), ifs.get(1).getRequires());
        assertEquals("comment-added-when-handler", whens.get(1).getModuleKey());
        // The comment-added handler provides two values: the issue and the comment.
        assertEquals(2, whens.get(1).getProvides().size());
        assertEquals("add-comment-then-action-form", thens.get(0).getWebFormModule());
        assertEquals(Collections.singleton("issue"), thens.get(0).getRequires());
    }
}
