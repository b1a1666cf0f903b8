package it.com.tormevex.servicedesk.plugins.automation.rest.response;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The user that a rule set runs as, by user key.
 */
public class RunAsUserContextConfigResponse
{
    private final String userKey;

    @JsonCreator
    public RunAsUserContextConfigResponse(@JsonProperty("userKey") final String userKey)
    {
        this.userKey = userKey;
    }

    @JsonProperty("userKey")
    public String getUserKey()
    {
        return userKey;
    }
}
