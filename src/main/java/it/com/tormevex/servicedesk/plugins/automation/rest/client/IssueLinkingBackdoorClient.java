/*
 * Switches issue linking on or off through a backdoor endpoint, sending each request as the admin
 * user.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

public class IssueLinkingBackdoorClient {
    private RestClient restClient;

    public IssueLinkingBackdoorClient(RestClient automationBackdoorRestClient) {
        this.restClient = automationBackdoorRestClient;
    }

    public void activateIssueLinking() {
        // The admin switch mutates the shared RestClient, so it stays in effect for every later
        // request made through that instance.
        restClient.asAdmin();
        restClient.postJSONNoContentNoResponse("activate");
    }

    public void deactivateIssueLinking() {
        restClient.asAdmin();
        restClient.postJSONNoContentNoResponse("deactivate");
    }
}
