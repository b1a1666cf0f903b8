/*
 * A request naming, by user key, the user a project's rule sets run as.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.request;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Names the user that a project's rule sets run as.
 */
public class RunAsUserContextConfigRequest
{
    /**
     * This is the same single userKey property that UserContextConfigResponse reads back.
     */
    private final String userKey;

    @JsonCreator
    public RunAsUserContextConfigRequest(@JsonProperty("userKey") final String userKey)
    {
        this.userKey = userKey;
    }

    @JsonProperty("userKey")
    public String getUserKey()
    {
        return userKey;
    }
}
