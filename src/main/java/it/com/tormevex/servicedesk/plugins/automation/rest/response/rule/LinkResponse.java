/*
 * Jackson binding for a link made of an href and a rel; RuleSetResponse and RuleSetSummaryResponse
 * each carry one under link.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import com.atlassian.util.concurrent.Assertions;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class LinkResponse
{
    public static final String SELF = "self";

    private String href;
    private String rel;

    @JsonCreator
    public LinkResponse(@JsonProperty("href") String href, @JsonProperty("rel") String rel)
    {
        // Both checks run before any field is set, so a blank href or rel (null, empty or
        // whitespace only, as StringUtils.isNotBlank judges it) makes construction, and thus
        // deserialization, fail; an href of two spaces is rejected.
        Assertions.isTrue("href cannot be blank", StringUtils.isNotBlank(href));
        Assertions.isTrue("rel cannot be blank", StringUtils.isNotBlank(rel));

        this.href = href;
        this.rel = rel;
    }

    @JsonProperty
    public String getHref()
    {
        return href;
    }

    @JsonProperty
    public String getRel()
    {
        return rel;
    }
}
