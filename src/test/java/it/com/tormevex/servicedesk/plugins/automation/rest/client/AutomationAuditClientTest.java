/*
 * An integration test of the audit client. It creates a triggered rule set as patricia through the
 * DAO proxy, fires its when handler twice as admin, and then checks the execution list and the
 * details of one execution. The rule set and message come from helpers in
 * AutomationBackdoorClientTest, so both tests build the same rule. A missing id must come back as
 * a left with status 404.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.execution.IfThenExecutionResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.execution.RuleExecutionResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.execution.RuleExecutionSummaryResponse;

import java.util.List;

import org.junit.Test;

public class AutomationAuditClientTest extends StandInTestCase {

    @Test
    public void listsARuleSetsExecutionsAndDetailsOne() {
        final long ruleSetId = AutomationBackdoorClientTest.createTriggeredRuleSet(new FuncTestRuleSetDaoProxyClient(restClient.asPatricia()));
        final AutomationBackdoorClient backdoor = new AutomationBackdoorClient(restClient.asAdmin());
        // "w1" matches the whenId that createTriggeredRuleSet stores in the rule data, so each of
        // the two calls produces one execution.
        backdoor.triggerWhen("issue-created-when-handler", "w1", AutomationBackdoorClientTest.message());
        backdoor.triggerWhen("issue-created-when-handler", "w1", AutomationBackdoorClientTest.message());
        final AutomationAuditClient audit = new AutomationAuditClient(restClient);

        // right().get() throws if the request was refused, which fails the test at this line.
        final List<RuleExecutionSummaryResponse> executions = audit.getRuleSetExecutions(ruleSetId).right().get();
        assertEquals(2, executions.size());
        assertEquals("patricia", executions.get(1).getExecutedBy());
        assertNotNull(executions.get(1).getStartTime());

        // Details are fetched for the second listed execution, by its rule execution id.
        final RuleExecutionResponse details = audit.getExecutionDetails(executions.get(1).getRuleExecutionId()).right().get();
        // Both executions ran the same single rule, so the first entry's rule id must equal the
        // details of the second entry.
        assertEquals(executions.get(0).getRuleId(), details.getRuleId());
        final IfThenExecutionResponse ifThen = details.getIfThenExecutionResponses().get(0);
        // The simple rule has exactly one if-then with one condition and one action. Both config
        // ids must be set, and they must differ from each other.
        final Long conditionId = ifThen.getIfExecutionResponse().getIfConditionExecutions().get(0).getIfConditionConfigId();
        final Long actionId = ifThen.getThenExecutionResponse().getThenActionExecutionResponses().get(0).getThenActionConfigId();
        assertNotNull(conditionId);
        assertNotNull(actionId);
        assertNotEquals(conditionId, actionId);

        // Id 999 is expected to match no execution, and the refusal arrives as a left carrying the
        // status.
        assertEquals(404, audit.getExecutionDetails(999).left().get().getStatus());
    }
}
