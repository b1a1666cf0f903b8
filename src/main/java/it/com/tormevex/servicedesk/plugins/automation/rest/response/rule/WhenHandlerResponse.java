/*
 * Binds one handler of a rule's when block to and from JSON. The constructor folds moduleKey,
 * name, iconClass, webFormModule and provides into a WhenHandlerModuleDataResponse and keeps
 * label, data and validation directly; getters for the folded keys read back through that object,
 * so the JSON stays flat. It mirrors IfConditionResponse and ThenActionResponse except that it
 * carries provides where those carry requires.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata.WhenHandlerModuleDataResponse;

import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class WhenHandlerResponse
{
    /**
     * Set once in the constructor; the only route to the module-level values.
     */
    private final WhenHandlerModuleDataResponse moduleData;
    private final String label;
    /**
     * Handler settings as string pairs, stored as received with no copy or check.
     */
    private final Map<String, String> data;
    private final ValidationResponse validationResponse;

    @JsonCreator
    public WhenHandlerResponse(
            @JsonProperty("moduleKey") final String moduleKey,
            @JsonProperty("name") final String name,
            @JsonProperty("label") final String label,
            @JsonProperty("iconClass") final String iconClass,
            @JsonProperty("webFormModule") final String webFormModule,
            @JsonProperty("data") final Map<String, String> data,
            @JsonProperty("validation") final ValidationResponse validationResponse,
            @JsonProperty("provides") final Set<String> provides)
    {
        // Sole construction point of the module data; a new module-level key needs a change here
        // and a matching getter.
        this.moduleData = new WhenHandlerModuleDataResponse(moduleKey, name, iconClass, webFormModule, provides);
        this.label = label;
        this.data = data;
        this.validationResponse = validationResponse;
    }

    @JsonProperty("moduleKey")
    public String getModuleKey()
    {
        return moduleData.getModuleKey();
    }

    @JsonProperty("name")
    public String getName()
    {
        return moduleData.getName();
    }

    @JsonProperty("label")
    public String getLabel()
    {
        return label;
    }

    @JsonProperty("iconClass")
    public String getIconClass()
    {
        return moduleData.getIconClass();
    }

    @JsonProperty("webFormModule")
    public String getWebFormModule()
    {
        return moduleData.getWebFormModule();
    }

    @JsonProperty("data")
    public Map<String, String> getData()
    {
        return data;
    }

    @JsonProperty("validation")
    public ValidationResponse getValidationResponse()
    {
        return validationResponse;
    }

    /**
     * Written under provides; the value comes from the module data object, not from a field of
     * this class.
     */
    @JsonProperty("provides")
    public Set<String> getProvides()
    {
        return moduleData.getProvides();
    }
}
