/*
 * Describes how one execution ended, as an outcome string, a message and an error flag. These are
 * read from and written to the keys "outcome", "message" and "hasError". It is nested under the
 * "outcome" key of each AbstractExecutionResponse.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class ExecutionOutcomeResponse
{
	private final String outcome;

	private final String message;

	/**
	 * Boxed, so the flag can be null as well as true or false.
	 */
	private final Boolean hasError;

	@JsonCreator
	public ExecutionOutcomeResponse(
			@JsonProperty("outcome") final String outcome,
			@JsonProperty("message") final String message,
			@JsonProperty("hasError") final Boolean hasError)
	{
		this.outcome = outcome;
		this.message = message;
		this.hasError = hasError;
	}

	@JsonProperty("outcome")
	public String getOutcome()
	{
		return outcome;
	}

	@JsonProperty("hasError")
	public Boolean getHasError()
	{
		return hasError;
	}

	@JsonProperty("message")
	public String getMessage()
	{
		return message;
	}
}
