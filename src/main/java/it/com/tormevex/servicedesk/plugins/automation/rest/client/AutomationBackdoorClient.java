/*
 * Drives backdoor endpoints that fire rule triggers and report which actions ran. Triggering and
 * resetting are fire-and-forget posts. The two readers turn any failed response into a
 * RuntimeException instead of returning it, so callers receive plain values.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import com.atlassian.fugue.Either;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.response.RuleMessageResponse;
import com.atlassian.servicedesk.plugins.automation.testutils.rest.response.RuleResultsResponse;
import com.sun.jersey.api.client.ClientResponse;

import it.com.tormevex.servicedesk.plugins.automation.rest.request.RuleMessageRequest;

import java.util.List;
import java.util.Map;

public class AutomationBackdoorClient {
    private final RestClient client;

    public AutomationBackdoorClient(final RestClient client) {
        this.client = client;
    }

    /**
     * Wraps the message data in a request body and posts it to "/trigger/{moduleKey}/{whenId}";
     * any response is discarded. Both keys are concatenated unescaped.
     */
    public void triggerWhen(final String moduleKey, final String whenId, Map<String, Object> messageData) {
        final RuleMessageRequest req = new RuleMessageRequest(messageData);
        client.postJSONNoResponse(this.triggerWhenUrl(moduleKey, whenId), req);

    }

    public void resetRuleResults() {
        // Posts an empty JSON body, so only the URL carries meaning.
        client.postJSONNoContentNoResponse(this.resetUrl());
    }

    public List<RuleMessageResponse> getResults(final String actionId) {
        final Either<ClientResponse, RuleResultsResponse> result = client.getJSON(resultsUrl(actionId), RuleResultsResponse.class);
        // A left result holds the HTTP error response. Its status and body are dropped and
        // replaced by an unchecked exception with a fixed message.
        if (result.isLeft()) {
            throw new RuntimeException("Failed to get results from AutomationBackdoor");
        }

        final RuleResultsResponse resultsResponse = result.right().get();
        return resultsResponse.getResults();
    }

    public boolean actionWasTriggered(final String actionId) {
        // Reads a JSON boolean for the action id. A failure is handled the same way as in
        // getResults.
        final Either<ClientResponse, Boolean> result = client.getBoolean(actionWasTriggeredUrl(actionId));

        if (result.isLeft()) {
            throw new RuntimeException("Failed to retrieve action status from AutomationBackdoor");
        }

        return result.right().get();
    }

    private String triggerWhenUrl(final String moduleKey, final String whenId) {
        return "/trigger/" + moduleKey + "/" + whenId;
    }

    private String resetUrl() {
        return "/reset";
    }

    private String resultsUrl(final String actionId) {
        return "/results/" + actionId;
    }

    private String actionWasTriggeredUrl(final String actionId) {
        return "/action-triggered/" + actionId;
    }
}
