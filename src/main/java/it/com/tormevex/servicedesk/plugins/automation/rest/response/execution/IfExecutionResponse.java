/*
 * Records the run of an if block as a whole, with its own timing, executor and outcome. Its
 * per-condition results sit under "ifConditionExecutions". It forms the if half of an
 * IfThenExecutionResponse, so the block's outcome and each condition's outcome are reported
 * separately.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;

public class IfExecutionResponse extends AbstractExecutionResponse
{
	private final List<IfConditionExecutionResponse> ifConditionExecutions;

	@JsonCreator
	public IfExecutionResponse(
			@JsonProperty("startTime") final DateTime startTime,
			@JsonProperty("finishTime") final DateTime finishTime,
			@JsonProperty("executedBy") final String executedBy,
			@JsonProperty("outcome") final ExecutionOutcomeResponse executionOutcomeResponse,
			@JsonProperty("ifConditionExecutions") final List<IfConditionExecutionResponse> ifConditionExecutions)
	{
		super(startTime, finishTime, executedBy, executionOutcomeResponse);
		// The list is kept as the same reference that was passed in; nothing here replaces a null
		// list with an empty one.
		this.ifConditionExecutions = ifConditionExecutions;
	}

	@JsonProperty("ifConditionExecutions")
	public List<IfConditionExecutionResponse> getIfConditionExecutions()
	{
		return ifConditionExecutions;
	}
}
