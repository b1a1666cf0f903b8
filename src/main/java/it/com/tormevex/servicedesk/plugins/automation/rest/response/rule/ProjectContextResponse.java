/*
 * Wraps a single project id under the JSON key projectId; MetadataResponse carries it as
 * projectContext.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class ProjectContextResponse
{
    private final Long projectId;

    @JsonCreator
    public ProjectContextResponse(@JsonProperty("projectId") final Long projectId)
    {
        this.projectId = projectId;
    }

    /**
     * Returns the stored id, which may be null because it is a boxed Long.
     */
    @JsonProperty("projectId")
    public Long getProjectKey()
    {
        return projectId;
    }
}
