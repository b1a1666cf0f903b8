/*
 * Describes one then action module the server offers, with its key, display name, icon class, web
 * form module and the context names it needs. It is immutable and is read by Jackson through the
 * annotated constructor and written back through the getters under the same names.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata;

import java.util.Set;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Descriptor of a then action module: its key, name, icon and web form, and the
 * context it requires.
 */
public class ThenActionModuleDataResponse
{
    /**
     * This key is what a rule component or a DAO proxy request names, for example
     * "add-comment-then-action" in the tests and the example.
     */
    private final String moduleKey;
    private final String name;
    private final String iconClass;
    private final String webFormModule;
    /**
     * These are names of context the action needs, such as "issue". When handler descriptors list
     * the names they offer under "provides" instead.
     */
    private final Set<String> requires;

    @JsonCreator
    public ThenActionModuleDataResponse(
            @JsonProperty("moduleKey") final String moduleKey,
            @JsonProperty("name") final String name,
            @JsonProperty("iconClass") final String iconClass,
            @JsonProperty("webFormModule") final String webFormModule,
            @JsonProperty("requires") final Set<String> requires)
    {
        this.moduleKey = moduleKey;
        this.name = name;
        this.iconClass = iconClass;
        this.webFormModule = webFormModule;
        this.requires = requires;
    }

    @JsonProperty("moduleKey")
    public String getModuleKey()
    {
        return moduleKey;
    }

    @JsonProperty("name")
    public String getName()
    {
        return name;
    }

    @JsonProperty("iconClass")
    public String getIconClass()
    {
        return iconClass;
    }

    @JsonProperty("webFormModule")
    public String getWebFormModule()
    {
        return webFormModule;
    }

    @JsonProperty("requires")
    public Set<String> getRequires()
    {
        return requires;
    }
}
