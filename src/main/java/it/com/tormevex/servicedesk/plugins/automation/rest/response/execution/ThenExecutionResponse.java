/*
 * Records the run of a then block as a whole, with its own timing, executor and outcome, and the
 * per-action results under "thenActionExecutions". It is the then half of an
 * IfThenExecutionResponse and the counterpart of IfExecutionResponse.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;

public class ThenExecutionResponse extends AbstractExecutionResponse
{
	private final List<ThenActionExecutionResponse> thenActionExecutionResponses;

	@JsonCreator
	public ThenExecutionResponse(
			@JsonProperty("startTime") final DateTime startTime,
			@JsonProperty("finishTime") final DateTime finishTime,
			@JsonProperty("executedBy") final String executedBy,
			@JsonProperty("outcome") final ExecutionOutcomeResponse executionOutcomeResponse,
			@JsonProperty("thenActionExecutions") final List<ThenActionExecutionResponse> thenActionExecutionResponses)
	{
		super(startTime, finishTime, executedBy, executionOutcomeResponse);
		// The list reference is kept unchanged and handed back by the getter, so it is shared with
		// the caller rather than copied.
		this.thenActionExecutionResponses = thenActionExecutionResponses;
	}

	@JsonProperty("thenActionExecutions")
	public List<ThenActionExecutionResponse> getThenActionExecutionResponses()
	{
		return thenActionExecutionResponses;
	}
}
