/*
 * Reads rule-set execution history from the audit endpoints through a RestClient, returning either
 * the failed response or the parsed result. The list call fetches raw JSON into an untyped List,
 * then converts each element into a summary object with Jackson. The detail call deserialises
 * straight into a typed response.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import com.atlassian.fugue.Either;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.sun.jersey.api.client.ClientResponse;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.execution.RuleExecutionResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.execution.RuleExecutionSummaryResponse;

import java.util.LinkedHashMap;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class AutomationAuditClient {

    private final RestClient client;

    public AutomationAuditClient(final RestClient client) {
        this.client = client;
    }

    public Either<ClientResponse, List<RuleExecutionSummaryResponse>> getRuleSetExecutions(final long ruleSetId) {
        // The body is read as a plain List because a Class cannot name the element type. Jackson's
        // untyped binding turns each JSON object into a LinkedHashMap, which is what the transform
        // below expects.
        final Either<ClientResponse, List> response = client.getJSON(getRuleSetExecutionUrl(ruleSetId), List.class);

        // Only a successful result is transformed; a left ClientResponse passes through unchanged.
        // One ObjectMapper is created per call and shared by every element conversion.
        return response.right().map(new Function<List, List<RuleExecutionSummaryResponse>>() {
            final ObjectMapper mapper = new ObjectMapper();

            @Override
            public List<RuleExecutionSummaryResponse> apply(List ruleExecutionMaps) {
                // Lists.transform returns a lazy view, so each element is converted when it is
                // read and again on every later read. A map that does not fit the summary type
                // fails at access time, not here.
                return Lists.transform(ruleExecutionMaps,
                        new Function<LinkedHashMap, RuleExecutionSummaryResponse>() {
                            @Override
                            public RuleExecutionSummaryResponse apply(LinkedHashMap linkedHashMap) {
                                return mapper.convertValue(linkedHashMap, RuleExecutionSummaryResponse.class);
                            }
                        });
            }
        });
    }

    public Either<ClientResponse, RuleExecutionResponse> getExecutionDetails(long executionId) {
        return client.getJSON(getExecutionDetailUrl(executionId), RuleExecutionResponse.class);
    }

    private String ruleSetAuditUrl() {
        return "/audit";
    }

    private String getRuleSetExecutionUrl(long ruleSetId) {
        // For ruleSetId 42 this yields "/audit/ruleset/42", which RestClient appends to its base
        // URL and REST path.
        return ruleSetAuditUrl() + "/ruleset/" + ruleSetId;
    }

    private String getExecutionDetailUrl(long executionId) {
        return ruleSetAuditUrl() + "/execution/" + executionId;
    }
}
