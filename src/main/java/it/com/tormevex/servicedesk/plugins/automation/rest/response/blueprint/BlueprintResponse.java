/*
 * Summarises one blueprint as a module key, name, icon path, description and weight. Each value is
 * bound by name through the annotated constructor, and the getters emit it under the same key.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.blueprint;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class BlueprintResponse
{
	private final String moduleKey;

	private final String name;

	private final String iconPath;

	private final String description;

	/**
	 * Boxed Long rather than long, so the weight can be null; code that unboxes getWeight()
	 * without a null check throws NullPointerException when it is.
	 */
	private final Long weight;

	@JsonCreator
	public BlueprintResponse(
			@JsonProperty("moduleKey") final String moduleKey,
			@JsonProperty("name") final String name,
			@JsonProperty("iconPath") final String iconPath,
			@JsonProperty("description") final String description,
			@JsonProperty("weight") final Long weight)
	{
		this.moduleKey = moduleKey;
		this.name = name;
		this.iconPath = iconPath;
		this.description = description;
		this.weight = weight;
	}

	@JsonProperty("moduleKey")
	public String getModuleKey()
	{
		return moduleKey;
	}

	@JsonProperty("name")
	public String getName()
	{
		return name;
	}

	@JsonProperty("iconPath")
	public String getIconPath()
	{
		return iconPath;
	}

	@JsonProperty("description")
	public String getDescription()
	{
		return description;
	}

	@JsonProperty("weight")
	public Long getWeight()
	{
		return weight;
	}
}
