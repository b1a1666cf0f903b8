/*
 * Lighter view of a rule set: it keeps the id, name, description, link and metadata of
 * RuleSetResponse but replaces the rules with a WhenSummaryResponse and the nested validation tree
 * with a ValidationSummaryResponse holding only a set of messages. Jackson builds it through the
 * constructor and writes it back under the same keys, with the when summary under whenSummary.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class RuleSetSummaryResponse
{
    /**
     * Primitive long, so it can never be null here as it can in RuleSetResponse.
     */
    private final long id;
    private final String name;
    private final String description;
    private final LinkResponse link;
    private final WhenSummaryResponse whenSummaryResponse;
    private final MetadataResponse metadataResponse;
    /**
     * The only validation in this view; messages arrive without field names or per-rule nesting.
     */
    private final ValidationSummaryResponse validation;

    @JsonCreator
    public RuleSetSummaryResponse(
            @JsonProperty("id") final long id,
            @JsonProperty("name") final String name,
            @JsonProperty("description") final String description,
            @JsonProperty("link") final LinkResponse link,
            @JsonProperty("whenSummary") final WhenSummaryResponse whenSummaryResponse,
            @JsonProperty("metadata") final MetadataResponse metadataResponse,
            @JsonProperty("validation") final ValidationSummaryResponse validation)
    {
        this.id = id;
        this.name = name;
        this.description = description;
        this.link = link;
        this.whenSummaryResponse = whenSummaryResponse;
        this.metadataResponse = metadataResponse;
        this.validation = validation;
    }

    @JsonProperty("id")
    public long getId()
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

    @JsonProperty("whenSummary")
    public WhenSummaryResponse getWhenSummaryResponse()
    {
        return whenSummaryResponse;
    }

    @JsonProperty("validation")
    public ValidationSummaryResponse getValidation()
    {
        return validation;
    }

    @JsonProperty("metadata")
    public MetadataResponse getMetadataResponse()
    {
        return metadataResponse;
    }
}
