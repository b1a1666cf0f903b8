/*
 * Describes one when handler module the server offers, with its key, display name, icon class, web
 * form module and the context names it provides. It is immutable and is read by Jackson through
 * the annotated constructor and written back through the getters under the same names.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata;

import java.util.Set;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Descriptor of a when handler module: its key, name, icon and web form, and the
 * context it provides.
 */
public class WhenHandlerModuleDataResponse
{
    /**
     * The backdoor's triggerWhen takes this key, and a trigger only reaches rules whose when
     * handler has the same key.
     */
    private final String moduleKey;
    private final String name;
    private final String iconClass;
    private final String webFormModule;
    /**
     * These are names of context the handler provides, such as "issue". If condition and then
     * action descriptors list what they need under "requires".
     */
    private final Set<String> provides;

    @JsonCreator
    public WhenHandlerModuleDataResponse(
            @JsonProperty("moduleKey") final String moduleKey,
            @JsonProperty("name") final String name,
            @JsonProperty("iconClass") final String iconClass,
            @JsonProperty("webFormModule") final String webFormModule,
            @JsonProperty("provides") final Set<String> provides)
    {
        this.moduleKey = moduleKey;
        this.name = name;
        this.iconClass = iconClass;
        this.webFormModule = webFormModule;
        this.provides = provides;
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

    @JsonProperty("provides")
    public Set<String> getProvides()
    {
        return provides;
    }
}
