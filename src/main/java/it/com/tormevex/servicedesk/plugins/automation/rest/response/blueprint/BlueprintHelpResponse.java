/*
 * Holds the help text for a blueprint as three strings: a title, a description and details. They
 * are bound from JSON through the annotated constructor and written back under the same keys.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.blueprint;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class BlueprintHelpResponse
{
	private final String title;

	private final String description;

	private final String details;

	@JsonCreator
	public BlueprintHelpResponse(
			@JsonProperty("title") final String title,
			@JsonProperty("description") final String description,
			@JsonProperty("detailAsHtml") final String details)
	{
		this.title = title;
		this.description = description;
		// The details value is read and written under the key "detailAsHtml", not "details".
		this.details = details;
	}

	@JsonProperty("title")
	public String getTitle()
	{
		return title;
	}

	@JsonProperty("description")
	public String getDescription()
	{
		return description;
	}

	@JsonProperty("detailAsHtml")
	public String getDetails()
	{
		return details;
	}
}
