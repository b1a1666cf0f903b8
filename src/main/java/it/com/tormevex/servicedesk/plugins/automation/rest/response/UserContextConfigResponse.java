/*
 * A run-as user named only by user key, used as the nested value of a project's run-as-user
 * setting.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A project's run-as user, by user key.
 */
public class UserContextConfigResponse
{
    private final String userKey;

    @JsonCreator
    public UserContextConfigResponse(@JsonProperty("userKey") final String userKey)
    {
        this.userKey = userKey;
    }

    @JsonProperty("userKey")
    public String getUserKey()
    {
        return userKey;
    }
}
