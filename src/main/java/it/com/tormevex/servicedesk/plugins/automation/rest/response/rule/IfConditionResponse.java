/*
 * Binds one condition of a rule's if block to and from JSON through Jackson. The @JsonCreator
 * constructor takes flat JSON fields and folds moduleKey, name, iconClass, webFormModule and
 * requires into an IfConditionModuleDataResponse, while label, data and validation are kept
 * directly. Getters for the folded keys read back through that object, so the JSON shape stays
 * flat even though the values live in two objects.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.response.rule;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata.IfConditionModuleDataResponse;

import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class IfConditionResponse
{
    /**
     * Holds the module-level values; built once in the constructor and never replaced.
     */
    private final IfConditionModuleDataResponse moduleData;
    /**
     * Condition settings as string pairs, stored as received with no copy or null check here.
     */
    private final Map<String, String> data;
    private final String label;
    private final ValidationResponse validationResponse;

    @JsonCreator
    public IfConditionResponse(
            @JsonProperty("moduleKey") final String moduleKey,
            @JsonProperty("name") final String name, @JsonProperty("label") final String label,
            @JsonProperty("iconClass") final String iconClass,
            @JsonProperty("webFormModule") final String webFormModule, @JsonProperty("data") final Map<String, String> data,
            @JsonProperty("validation") final ValidationResponse validationResponse,
            @JsonProperty("requires") final Set<String> requires)
    {
        // The only place the module data object is built, so a new module-level key needs a change
        // both to this call and to a matching getter.
        this.moduleData = new IfConditionModuleDataResponse(moduleKey, name, iconClass, webFormModule, requires);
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
     * Written under the JSON key requires; the value is read from the module data object, not from
     * a field of this class.
     */
    @JsonProperty("requires")
    public Set<String> getProvides()
    {
        return moduleData.getRequires();
    }
}
