/*
 * Root of the full rule tree: a rule set holds RuleResponse entries, each rule holds a
 * WhenResponse and a list of IfThenResponse pairs, and those hold IfResponse and ThenResponse with
 * their condition and action entries. Every level from the rule set down to single handlers,
 * conditions and actions carries its own ValidationResponse, so errors can be read where they
 * arise. Alongside the rules this class keeps the id, name, description, link, metadata and active
 * revision id, all stored as given by the constructor.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class RuleSetResponse
{
    /**
     * Boxed, so the id may be null, unlike the primitive id of RuleSetSummaryResponse.
     */
    private final Long id;
    private final String name;
    private final String description;
    private final LinkResponse link;
    private final List<RuleResponse> rules;
    private final MetadataResponse metadataResponse;
    private final ValidationResponse validationResponse;
    /**
     * Boxed Long read from activeRevisionId; null when the JSON omits the key or sends null.
     */
    private final Long activeRevisionId;

    @JsonCreator
    public RuleSetResponse(
            @JsonProperty("id") final Long id,
            @JsonProperty("name") final String name,
            @JsonProperty("description") final String description,
            @JsonProperty("link") final LinkResponse link,
            @JsonProperty("rules") final List<RuleResponse> rules,
            @JsonProperty("metadata") final MetadataResponse metadataResponse,
            @JsonProperty("validation") final ValidationResponse validationResponse,
            @JsonProperty("activeRevisionId") final Long activeRevisionId)
    {
        this.id = id;
        this.name = name;
        this.description = description;
        this.link = link;
        this.rules = rules;
        this.metadataResponse = metadataResponse;
        this.validationResponse = validationResponse;
        this.activeRevisionId = activeRevisionId;
    }

    @JsonProperty("id")
    public Long getId()
    {
        return id;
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

    @JsonProperty("link")
    public LinkResponse getLink()
    {
        return link;
    }

    @JsonProperty("rules")
    public List<RuleResponse> getRules()
    {
        return rules;
    }

    @JsonProperty("validation")
    public ValidationResponse getValidationResponse()
    {
        return validationResponse;
    }

    @JsonProperty("metadata")
    public MetadataResponse getMetadataResponse()
    {
        return metadataResponse;
    }

    @JsonProperty("activeRevisionId")
    public Long getActiveRevisionId()
    {
        return activeRevisionId;
    }
}
