/*
 * Describes one link type by its id, name and direction, all held as strings;
 * LinkTypeIfConditionResponse holds a list of these under "linkTypes".
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.execution;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class LinkTypeResponse
{
	private final String linkTypeDirection;

	private final String linkTypeId;

	private final String linkTypeName;

	/**
	 * The parameters run in the order id, name, direction, unlike the field declarations. Jackson
	 * matches them by key, so only direct callers must follow this order.
	 */
	@JsonCreator
	public LinkTypeResponse(
			@JsonProperty("linkTypeId") final String linkTypeId,
			@JsonProperty("linkTypeName") final String linkTypeName,
			@JsonProperty("linkTypeDirection") final String linkTypeDirection)
	{
		this.linkTypeId = linkTypeId;
		this.linkTypeName = linkTypeName;
		this.linkTypeDirection = linkTypeDirection;
	}

	@JsonProperty("linkTypeId")
	public String getLinkTypeId()
	{
		return linkTypeId;
	}

	@JsonProperty("linkTypeName")
	public String getLinkTypeName()
	{
		return linkTypeName;
	}

	@JsonProperty("linkTypeDirection")
	public String getLinkTypeDirection()
	{
		return linkTypeDirection;
	}
}
