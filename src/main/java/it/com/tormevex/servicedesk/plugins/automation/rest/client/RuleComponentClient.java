/*
 * Lists the available rule component modules with one GET per component kind under "/components":
 * if conditions, when handlers and then actions. Each returns the shared RestClient's Either, with
 * a list response specific to that kind on success.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import com.atlassian.fugue.Either;
import com.sun.jersey.api.client.ClientResponse;

import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata.IfConditionModuleDataListResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata.ThenActionModuleDataListResponse;
import it.com.tormevex.servicedesk.plugins.automation.rest.response.rule.moduledata.WhenHandlerModuleDataListResponse;

public class RuleComponentClient {
	private final RestClient client;

	public RuleComponentClient(RestClient client) {
		this.client = client;
	}

	public Either<ClientResponse, IfConditionModuleDataListResponse> getAllIfModules() {
		// The paths are "/components/if", "/components/when" and "/components/then". No project or
		// rule id is sent, so the lists depend only on the server and the RestClient's current
		// user.
		return client.getJSON(getAllIfModulesUrl(), IfConditionModuleDataListResponse.class);
	}

	public Either<ClientResponse, WhenHandlerModuleDataListResponse> getAllWhenModules() {
		return client.getJSON(getAllWhenModulesUrl(), WhenHandlerModuleDataListResponse.class);
	}

	public Either<ClientResponse, ThenActionModuleDataListResponse> getAllThenModules() {
		return client.getJSON(getAllThenModulesUrl(), ThenActionModuleDataListResponse.class);
	}

	private String ruleComponentUrl() {
		return "/components";
	}

	private String getAllIfModulesUrl() {
		return ruleComponentUrl() + "/if";
	}

	private String getAllWhenModulesUrl() { return ruleComponentUrl() + "/when"; }

	private String getAllThenModulesUrl() {
		return ruleComponentUrl() + "/then";
	}
}
