/*
 * A rule set as the DAO proxy returns it, carrying the rule set id, one revision id, the project
 * key and that revision's name. Jackson reads it through the annotated constructor and writes it
 * through the matching getters.
 */
package com.atlassian.servicedesk.plugins.automation.testutils.rest.response.proxy;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A rule set as the DAO proxy sees it: its id, its active revision and its project.
 */
public class RuleSetResponse
{
    /**
     * This id stays the same across updates, and the DAO proxy test looks up and deletes the rule
     * set by it.
     */
    private final Long id;
    /**
     * A new revision id is issued on each update. The old one drops out of the active revision
     * list but can still be read through getRuleSetByRevisionId.
     */
    private final Long revisionId;
    private final String projectKey;
    /**
     * The name belongs to the revision, so reading the old revision id still gives the old name.
     */
    private final String name;

    @JsonCreator
    public RuleSetResponse(
            @JsonProperty("id") final Long id,
            @JsonProperty("revisionId") final Long revisionId,
            @JsonProperty("projectKey") final String projectKey,
            @JsonProperty("name") final String name)
    {
        this.id = id;
        this.revisionId = revisionId;
        this.projectKey = projectKey;
        this.name = name;
    }

    @JsonProperty("id")
    public Long getId()
    {
        return id;
    }

    @JsonProperty("revisionId")
    public Long getRevisionId()
    {
        return revisionId;
    }

    @JsonProperty("projectKey")
    public String getProjectKey()
    {
        return projectKey;
    }

    @JsonProperty("name")
    public String getName()
    {
        return name;
    }
}
