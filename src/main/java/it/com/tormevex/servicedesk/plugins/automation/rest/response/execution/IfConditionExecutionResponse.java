/*
 * Records one condition evaluated inside an if block. It holds the shared timing, executor and
 * outcome from the base class, plus the condition's configuration id, read and written under
 * "configId". Lists of these sit inside IfExecutionResponse under "ifConditionExecutions".
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;

public class IfConditionExecutionResponse extends AbstractExecutionResponse
{
	private final Long ifConditionConfigId;

	@JsonCreator
	public IfConditionExecutionResponse(
			@JsonProperty("configId") final Long ifConditionConfigId,
			@JsonProperty("startTime") final DateTime startTime,
			@JsonProperty("finishTime") final DateTime finishTime,
			@JsonProperty("executedBy") final String executedBy,
			@JsonProperty("outcome") final ExecutionOutcomeResponse executionOutcomeResponse)
	{
		super(startTime, finishTime, executedBy, executionOutcomeResponse);
		this.ifConditionConfigId = ifConditionConfigId;
	}

	@JsonProperty("configId")
	public Long getIfConditionConfigId()
	{
		return ifConditionConfigId;
	}
}
