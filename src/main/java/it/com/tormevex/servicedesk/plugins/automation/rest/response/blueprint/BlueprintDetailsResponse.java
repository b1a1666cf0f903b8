/*
 * Carries the full detail of one blueprint as JSON: its name, description and rules, plus nested
 * metadata, validation and help objects. The constructor binds each value from a JSON key, and the
 * getters write it back under that same key, so a value read under one key is emitted under it
 * again.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.blueprint;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.MetadataResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.RuleResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.ValidationResponse;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class BlueprintDetailsResponse
{
	private final String name;

	private final String description;

	private final List<RuleResponse> rules;

	private final MetadataResponse metadataResponse;

	private final ValidationResponse validationResponse;

	private final BlueprintHelpResponse blueprintHelpResponse;

	/**
	 * Three parameters bind to keys shorter than their Java names: metadataResponse to "metadata",
	 * validationResponse to "validation" and blueprintHelpResponse to "help".
	 */
	public BlueprintDetailsResponse(
			@JsonProperty("name") final String name,
			@JsonProperty("description") final String description,
			@JsonProperty("rules") final List<RuleResponse> rules,
			@JsonProperty("metadata") final MetadataResponse metadataResponse,
			@JsonProperty("validation") final ValidationResponse validationResponse,
			@JsonProperty("help") final BlueprintHelpResponse blueprintHelpResponse)
	{
		this.name = name;
		this.description = description;
		// The list reference is stored as passed and getRules returns that same reference, so
		// later changes made to that list show through this object.
		this.rules = rules;
		this.metadataResponse = metadataResponse;
		this.validationResponse = validationResponse;
		this.blueprintHelpResponse = blueprintHelpResponse;
	}

	@JsonProperty("name")
	public String getName()
	{
		return name;
	}

	@JsonProperty("description")
	public String getDescription()
	{
		return description;
	}

	@JsonProperty("rules")
	public List<RuleResponse> getRules()
	{
		return rules;
	}

	@JsonProperty("metadata")
	public MetadataResponse getMetadataResponse()
	{
		return metadataResponse;
	}

	@JsonProperty("validation")
	public ValidationResponse getValidationResponse()
	{
		return validationResponse;
	}

	@JsonProperty("help")
	public BlueprintHelpResponse getBlueprintHelpResponse()
	{
		return blueprintHelpResponse;
	}
}
