/*
 * Records one if-then pair of a rule run: its own timing, executor and outcome, plus the if
 * execution under "ifExecution" and the then execution under "thenExecution". Each nested part
 * also extends the base class. The pair, its if block and its then block therefore each report
 * their own times, executor and outcome.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;

public class IfThenExecutionResponse extends AbstractExecutionResponse
{
	private final IfExecutionResponse ifExecutionResponse;

	private final ThenExecutionResponse thenExecutionResponse;

	@JsonCreator
	public IfThenExecutionResponse(
			@JsonProperty("startTime") final DateTime startTime,
			@JsonProperty("finishTime") final DateTime finishTime,
			@JsonProperty("executedBy") final String executedBy,
			@JsonProperty("outcome") final ExecutionOutcomeResponse executionOutcomeResponse,
			@JsonProperty("ifExecution") final IfExecutionResponse ifExecutionResponse,
			@JsonProperty("thenExecution") final ThenExecutionResponse thenExecutionResponse)
	{
		super(startTime, finishTime, executedBy, executionOutcomeResponse);
		this.ifExecutionResponse = ifExecutionResponse;
		// Both parts are stored independently; nothing here requires the then part to be present
		// when the if part is.
		this.thenExecutionResponse = thenExecutionResponse;
	}

	@JsonProperty("ifExecution")
	public IfExecutionResponse getIfExecutionResponse()
	{
		return ifExecutionResponse;
	}

	@JsonProperty("thenExecution")
	public ThenExecutionResponse getThenExecutionResponse()
	{
		return thenExecutionResponse;
	}
}
