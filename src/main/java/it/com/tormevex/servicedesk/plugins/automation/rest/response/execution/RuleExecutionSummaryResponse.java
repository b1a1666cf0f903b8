/*
 * Uses the same keys as RuleExecutionResponse except "ifThenExecutions". It carries the run id,
 * rule id, timing, executor and outcome without the nested if-then tree.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;

public class RuleExecutionSummaryResponse extends AbstractExecutionResponse
{
	private final Long ruleId;

	private final Long ruleExecutionId;

	/**
	 * The constructor takes the execution id first and the rule id second, while the fields are
	 * assigned in the other order. That assignment order has no effect, but direct callers must
	 * pass the two Long values in parameter order, because swapping them still compiles.
	 */
	@JsonCreator
	public RuleExecutionSummaryResponse(
			@JsonProperty("id") final Long ruleExecutionId,
			@JsonProperty("ruleId") final Long ruleId,
			@JsonProperty("startTime") final DateTime startTime,
			@JsonProperty("finishTime") final DateTime finishTime,
			@JsonProperty("executedBy") final String executedBy,
			@JsonProperty("outcome") final ExecutionOutcomeResponse executionOutcomeResponse)
	{
		super(startTime, finishTime, executedBy, executionOutcomeResponse);
		this.ruleId = ruleId;
		this.ruleExecutionId = ruleExecutionId;
	}

	@JsonProperty("ruleId")
	public Long getRuleId()
	{
		return ruleId;
	}

	@JsonProperty("id")
	public Long getRuleExecutionId()
	{
		return ruleExecutionId;
	}
}
