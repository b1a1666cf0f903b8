/*
 * Base class extended by the rule, rule summary, if-then, if, then, condition and action execution
 * responses. It keeps when a run started and finished, who ran it, and its outcome. It has no JSON
 * creator of its own: each subclass's annotated constructor binds these four keys and passes them
 * up through super. The getters here write them out for every subclass.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;

public abstract class AbstractExecutionResponse
{
	private final DateTime startTime;

	private final DateTime finishTime;

	private final String executedBy;

	private final ExecutionOutcomeResponse executionOutcomeResponse;

	protected AbstractExecutionResponse(
			final DateTime startTime,
			final DateTime finishTime,
			final String executedBy,
			final ExecutionOutcomeResponse executionOutcomeResponse)
	{
		this.startTime = startTime;
		this.finishTime = finishTime;
		this.executedBy = executedBy;
		this.executionOutcomeResponse = executionOutcomeResponse;
	}

	@JsonProperty("startTime")
	public DateTime getStartTime()
	{
		return startTime;
	}

	@JsonProperty("finishTime")
	public DateTime getFinishTime()
	{
		return finishTime;
	}

	@JsonProperty("executedBy")
	public String getExecutedBy()
	{
		return executedBy;
	}

	/**
	 * The outcome object is written under the shorter key "outcome", the same key the subclass
	 * creators read.
	 */
	@JsonProperty("outcome")
	public ExecutionOutcomeResponse getExecutionOutcomeResponse()
	{
		return executionOutcomeResponse;
	}
}
