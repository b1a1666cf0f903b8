/*
 * Top of the execution tree for one rule run. It holds the base timing, executor and outcome, the
 * run's own id under "id", the rule's id under "ruleId", and the list of if-then pairs under
 * "ifThenExecutions". Each pair in turn nests its if conditions and then actions, and every level
 * reports its own outcome.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;

public class RuleExecutionResponse extends AbstractExecutionResponse
{
	private final Long ruleExecutionId;

	private final Long ruleId;

	private final List<IfThenExecutionResponse> ifThenExecutionResponses;

	@JsonCreator
	public RuleExecutionResponse(
			@JsonProperty("id") final Long ruleExecutionId,
			@JsonProperty("ruleId") final Long ruleId,
			@JsonProperty("startTime") final DateTime startTime,
			@JsonProperty("finishTime") final DateTime finishTime,
			@JsonProperty("executedBy") final String executedBy,
			@JsonProperty("outcome") final ExecutionOutcomeResponse executionOutcomeResponse,
			@JsonProperty("ifThenExecutions") final List<IfThenExecutionResponse> ifThenExecutionResponses)
	{
		super(startTime, finishTime, executedBy, executionOutcomeResponse);
		// The key "id" holds this execution's own id, kept apart from "ruleId". Two responses with
		// an equal ruleId can therefore still differ by id.
		this.ruleExecutionId = ruleExecutionId;
		this.ruleId = ruleId;
		this.ifThenExecutionResponses = ifThenExecutionResponses;
	}

	@JsonProperty("id")
	public Long getRuleExecutionId()
	{
		return ruleExecutionId;
	}

	@JsonProperty("ruleId")
	public Long getRuleId()
	{
		return ruleId;
	}

	@JsonProperty("ifThenExecutions")
	public List<IfThenExecutionResponse> getIfThenExecutionResponses()
	{
		return ifThenExecutionResponses;
	}
}
