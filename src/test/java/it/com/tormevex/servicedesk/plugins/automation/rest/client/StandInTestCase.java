package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.IfConditionResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.IfResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.IfThenResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.ThenActionResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.ThenResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.ValidationResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.WhenHandlerResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.WhenResponse;
import it.com.tormevex.servicedesk.plugins.automation.standin.StandInAutomationServer;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in server on a free port for each test, with a RestClient acting as admin.
 */
public abstract class StandInTestCase {
    protected StandInAutomationServer server;
    protected RestClient restClient;

    @Before
    public void startStandIn() throws IOException {
        // A new server per test means each test starts with no rule sets and with ids and project
        // numbers counted from the start.
        server = StandInAutomationServer.start(0);
        // The base URL and the REST path are passed separately. The stored client is the result of
        // asAdmin, so tests start as admin until they switch user on this shared client.
        restClient = new RestClient(server.getBaseUrl(), StandInAutomationServer.REST_PATH).asAdmin();
    }

    @After
    public void stopStandIn() {
        // Stopping after each test frees the port and drops everything the server held.
        server.stop();
    }

    /**
     * One rule of one when handler and one if-then, every component with the given data.
     */
    protected static List<RuleResponse> oneRule(final Map<String, String> data) {
        // none is an empty validation, with no global errors and no field errors, and it is shared
        // by every level of the rule.
        final ValidationResponse none = new ValidationResponse(Collections.<String>emptyList(), Collections.<String, List<String>>emptyMap());
        final WhenHandlerResponse when = new WhenHandlerResponse("issue-created-when-handler", "Issue created", "w", null, null, data, none, Collections.singleton("issue"));
        final IfConditionResponse condition = new IfConditionResponse("issue-matches-if-condition", "Issue matches", "i", null, null, data, none, Collections.singleton("issue"));
        final ThenActionResponse action = new ThenActionResponse("add-comment-then-action", "Add comment", "t", null, null, data, none, Collections.singleton("issue"));
        // The nesting goes from the rule to its when block of one handler and a list of one
        // if-then. That if-then holds an if block of one condition and a then block of one action,
        // and each level carries the same empty validation.
        return Collections.singletonList(new RuleResponse(new WhenResponse(Collections.singletonList(when), none),
                Collections.singletonList(new IfThenResponse(new IfResponse(Collections.singletonList(condition), none),
                        new ThenResponse(Collections.singletonList(action), none), none)), none));
    }
}
