/*
 * One message recorded for a then action, as the backdoor client returns it.
 */
package com.atlassian.servicedesk.plugins.automation.testutils.rest.response;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One message that a then action received.
 */
public class RuleMessageResponse
{
    /**
     * Values are typed as Object. The backdoor test expects this map to equal the map that was
     * sent, for example issueKey "ABC-1" and count 2.
     */
    private final Map<String, Object> messageData;

    @JsonCreator
    public RuleMessageResponse(@JsonProperty("messageData") final Map<String, Object> messageData)
    {
        this.messageData = messageData;
    }

    @JsonProperty("messageData")
    public Map<String, Object> getMessageData()
    {
        return messageData;
    }
}
