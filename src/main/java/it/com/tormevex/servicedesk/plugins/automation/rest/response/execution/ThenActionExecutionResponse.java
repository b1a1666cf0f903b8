/*
 * Records one action run inside a then block: base timing, executor and outcome, plus the action's
 * configuration id under "configId". It mirrors IfConditionExecutionResponse, which uses the same
 * key for a condition's configuration, and lists of these sit in ThenExecutionResponse.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;

public class ThenActionExecutionResponse extends AbstractExecutionResponse
{
	private final Long thenActionConfigId;

	@JsonCreator
	public ThenActionExecutionResponse(
			@JsonProperty("configId") final Long thenActionConfigId,
			@JsonProperty("startTime") final DateTime startTime,
			@JsonProperty("finishTime") final DateTime finishTime,
			@JsonProperty("executedBy") final String executedBy,
			@JsonProperty("outcome") final ExecutionOutcomeResponse executionOutcomeResponse)
	{
		super(startTime, finishTime, executedBy, executionOutcomeResponse);
		this.thenActionConfigId = thenActionConfigId;
	}

	@JsonProperty("configId")
	public Long getThenActionConfigId()
	{
		return thenActionConfigId;
	}
}
