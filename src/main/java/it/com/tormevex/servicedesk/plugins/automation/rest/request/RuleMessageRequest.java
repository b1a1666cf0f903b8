package it.com.tormevex.servicedesk.plugins.automation.rest.request;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Message handed to the rule sets that a trigger runs; each then action with an actionId
 * receives it as sent.
 */
public class RuleMessageRequest
{
    private final Map<String, Object> messageData;

    @JsonCreator
    public RuleMessageRequest(@JsonProperty("messageData") final Map<String, Object> messageData)
    {
        this.messageData = messageData;
    }

    @JsonProperty("messageData")
    public Map<String, Object> getMessageData()
    {
        return messageData;
    }
}
