/*
 * Builds one rule from a when handler, an if condition and a then action, and posts it as a new
 * rule set for project DEMO through an admin client. It then reads the rule set back by the id the
 * server returned and prints a one-line summary. Each call returns an Either: the left holds the
 * raw ClientResponse when the server refuses, and the right holds the parsed rule set. A left
 * prints its HTTP status and exits with code 1, so the read-back only runs after a successful
 * create. The server's base URL is args[0], and with no argument the program stops with an
 * ArrayIndexOutOfBoundsException before any request.
 */
package it.com.tormevex.servicedesk.plugins.automation.example;

import com.atlassian.fugue.Either;
import com.sun.jersey.api.client.ClientResponse;

import it.com.tormevex.servicedesk.plugins.automation.rest.client.RestClient;
import it.com.tormevex.servicedesk.plugins.automation.rest.client.RuleSetClient;
import it.com.tormevex.servicedesk.plugins.automation.rest.request.CreateRuleSetRequest;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.IfConditionResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.IfResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.IfThenResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleSetResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.ThenActionResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.ThenResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.ValidationResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.WhenHandlerResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.WhenResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Creates a rule set with one rule as admin, reads it back and prints its id, name and active
 * revision. Takes the server's base URL, for example http://localhost:2990.
 */
public class RuleSetExample {
    public static void main(final String[] args) {
        // asAdmin() gives the client the admin identity that the class comment says the rule set
        // is created with, and every request below goes through this one client.
        final RuleSetClient ruleSetClient = new RuleSetClient(new RestClient(args[0], "/rest/automation/1").asAdmin());

        // One empty validation result, with no global errors and no field errors, is shared by
        // every component, both halves of the if-then and the rule itself. The rule is written in
        // the same response shape the server reads back, because CreateRuleSetRequest takes
        // RuleResponse objects.
        final ValidationResponse noErrors = new ValidationResponse(Collections.<String>emptyList(), Collections.<String, List<String>>emptyMap());
        final Map<String, String> data = Collections.emptyMap();
        final WhenHandlerResponse whenHandler = new WhenHandlerResponse("issue-created-when-handler", "Issue created",
                "When an issue is created", null, null, data, noErrors, Collections.singleton("issue"));
        final IfConditionResponse ifCondition = new IfConditionResponse("issue-matches-if-condition", "Issue matches",
                "If the issue matches", null, null, data, noErrors, Collections.singleton("issue"));
        final ThenActionResponse thenAction = new ThenActionResponse("add-comment-then-action", "Add comment",
                "Then add a comment", null, null, data, noErrors, Collections.singleton("issue"));
        // The nesting is a rule holding a when with one handler and a list of one if-then. That
        // if-then's if holds one condition and its then holds one action, and each level carries
        // its own validation result.
        final RuleResponse rule = new RuleResponse(new WhenResponse(Collections.singletonList(whenHandler), noErrors),
                Collections.singletonList(new IfThenResponse(new IfResponse(Collections.singletonList(ifCondition), noErrors),
                        new ThenResponse(Collections.singletonList(thenAction), noErrors), noErrors)), noErrors);

        // The project key, name and description go in the request body along with the single rule
        // built above.
        final Either<ClientResponse, RuleSetResponse> created = ruleSetClient.createRuleSet(new CreateRuleSetRequest("DEMO",
                "Comment on new issues", "Adds a comment to each new issue.", Collections.singletonList(rule)));
        if (created.isLeft()) {
            System.err.println("The server refused the rule set: " + created.left().get().getStatus());
            // Exiting here keeps created.right().get() below from running on a left.
            System.exit(1);
        }

        // The rule set is read back by the server-assigned id, so the printed summary shows what
        // the server stored rather than what was sent.
        final Either<ClientResponse, RuleSetResponse> read = ruleSetClient.getRuleSet(created.right().get().getId());
        if (read.isLeft()) {
            System.err.println("The rule set could not be read back: " + read.left().get().getStatus());
            System.exit(1);
        }
        final RuleSetResponse ruleSet = read.right().get();
        // With made-up ids this prints, for example: Rule set 10 "Comment on new issues", active
        // revision 11, 1 rule. The word "rule" is fixed text and stays singular whatever the
        // count.
        System.out.println("Rule set " + ruleSet.getId() + " \"" + ruleSet.getName() + "\", active revision "
                + ruleSet.getActiveRevisionId() + ", " + ruleSet.getRules().size() + " rule");
    }
}
