/*
 * Describes the settings for a link type condition: a link-enabled flag, an admin flag and a list
 * of available link types. Unlike the execution responses beside it, it extends no base class. The
 * two flags are primitive booleans, so they cannot hold null.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class LinkTypeIfConditionResponse
{
	private final boolean isLinkEnabled;

	private final boolean isJiraAdmin;

	private final List<LinkTypeResponse> linkTypes;

	@JsonCreator
	public LinkTypeIfConditionResponse(
			@JsonProperty("isLinkEnabled") final boolean isLinkEnabled,
			@JsonProperty("isJiraAdmin") final boolean isJiraAdmin,
			@JsonProperty("linkTypes") final List<LinkTypeResponse> linkTypes)
	{
		this.isLinkEnabled = isLinkEnabled;
		this.isJiraAdmin = isJiraAdmin;
		this.linkTypes = linkTypes;
	}

	/**
	 * The explicit key keeps "isLinkEnabled" in the JSON. From the getter name alone, Jackson
	 * would derive "linkEnabled", which would not match the key the constructor reads. The same
	 * holds for isJiraAdmin.
	 */
	@JsonProperty("isLinkEnabled")
	public boolean isLinkEnabled()
	{
		return isLinkEnabled;
	}

	@JsonProperty("isJiraAdmin")
	public boolean isJiraAdmin()
	{
		return isJiraAdmin;
	}

	@JsonProperty("linkTypes")
	public List<LinkTypeResponse> getLinkTypes()
	{
		return linkTypes;
	}
}
