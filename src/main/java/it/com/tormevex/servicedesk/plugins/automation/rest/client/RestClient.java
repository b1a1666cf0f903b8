/*
 * Wraps a Jersey client that builds URLs from a base URL, a REST path and a relative path,
 * optionally adds basic-auth query parameters, and makes JSON GET, POST, PUT and DELETE calls.
 * Most methods catch Jersey's UniformInterfaceException and return its ClientResponse on the left
 * of an Either, with the decoded body on the right, so callers branch rather than catch. The two
 * fire-and-forget POST methods return nothing and let exceptions propagate. The selected user is
 * mutable state set by as(). It applies to every later call on the same instance, including calls
 * from other clients that share it.
 */
package it.com.tormevex.servicedesk.plugins.automation.rest.client;

import com.atlassian.fugue.Either;
import com.atlassian.fugue.Option;
import com.atlassian.pocketknife.api.commons.result.ServiceResult;
import com.atlassian.pocketknife.api.commons.result.Unit;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.client.apache.ApacheHttpClient;

import javax.ws.rs.core.MediaType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestClient {
    private static final Logger log = LoggerFactory.getLogger(RestClient.class);

    private String baseUrl;
    private String restPath;
    private final Client client;
    /**
     * None means requests carry no credentials. withPassword is only read when asUser is set.
     */
    private Option<String> asUser = Option.none(String.class);
    private Option<String> withPassword = Option.none(String.class);

    public RestClient(final String baseUrl, final String restPath) {
        this.baseUrl = baseUrl;
        this.restPath = restPath;
        ClientConfig config = new DefaultClientConfig();
        // Enables Jersey's POJO JSON mapping so that plain Java request and response objects are
        // serialised to and from JSON.
        config.getFeatures().put("com.sun.jersey.api.json.POJOMappingFeature", Boolean.TRUE);
        client = ApacheHttpClient.create(config);
    }

    public WebResource resource(String urlPath) {
        // A missing leading slash is added, so "activate" and "/activate" build the same URL. No
        // other separator handling is done when the three parts are joined.
        urlPath = urlPath.startsWith("/") ? urlPath : "/" + urlPath;
        WebResource resource = client.resource(baseUrl + restPath + urlPath);
        // Credentials travel as query parameters. When no password was given, the user name is
        // also sent as the password: as("admin", none) sends os_username=admin and
        // os_password=admin.
        if (asUser.isDefined()) {
            resource = resource
                    .queryParam("os_authType", "basic")
                    .queryParam("os_username", urlEncode(asUser.get()))
                    .queryParam("os_password", urlEncode(withPassword.getOrElse(asUser.get())));
        }
        return resource;
    }

    public Either<ClientResponse, String> getString(String urlPath) {
        WebResource resource = resource(urlPath);
        try {
            // When Jersey rejects the response status, get throws UniformInterfaceException. Its
            // response becomes the left value, and the error is logged only at debug level.
            return Either.right(resource.accept(MediaType.APPLICATION_JSON_TYPE).get(String.class));
        } catch (final UniformInterfaceException e) {
            log.debug("Error when GETing a String from '" + urlPath + "'", e);
            return Either.left(e.getResponse());
        }
    }

    public Either<ClientResponse, Boolean> getBoolean(String urlPath) {
        WebResource resource = resource(urlPath);
        try {
            return Either.right(resource.accept(MediaType.APPLICATION_JSON_TYPE).get(Boolean.class));
        } catch (final UniformInterfaceException e) {
            log.debug("Error when GETing a Boolean from '" + urlPath + "'", e);
            return Either.left(e.getResponse());
        }
    }

    public <T> Either<ClientResponse, T> getJSON(String urlPath, Class<T> responseType) {
        WebResource resource = resource(urlPath);
        try {
            return Either.right(resource.accept(MediaType.APPLICATION_JSON_TYPE).get(responseType));
        } catch (final UniformInterfaceException e) {
            log.debug("Error when GETing JSON from '" + urlPath + "'", e);
            return Either.left(e.getResponse());
        }
    }

    /**
     * This overload takes a GenericType, so callers can request parameterised types such as a
     * typed List, which a Class cannot express.
     */
    public <T> Either<ClientResponse, T> getJSON(String urlPath, GenericType<T> type) {
        WebResource resource = resource(urlPath);
        try {
            return Either.right(resource.accept(MediaType.APPLICATION_JSON_TYPE).get(type));
        } catch (final UniformInterfaceException e) {
            log.debug("Error when GETing JSON from '" + urlPath + "'", e);
            return Either.left(e.getResponse());
        }
    }

    /**
     * There is no try block, so a Jersey exception reaches the caller, and no response body is
     * read.
     */
    public void postJSONNoResponse(final String urlPath, final Object requestEntity) {
        WebResource resource = resource(urlPath);
        resource
                .type(MediaType.APPLICATION_JSON_TYPE)
                .post(requestEntity);
    }

    public void postJSONNoContentNoResponse(final String urlPath) {
        WebResource resource = resource(urlPath);
        resource
                .type(MediaType.APPLICATION_JSON_TYPE)
                .post("");
    }

    public <T> Either<ClientResponse, T> postJSON(String urlPath, Object requestEntity, Class<T> responseType) {
        WebResource resource = resource(urlPath);
        try {
            return Either.right(
                    resource
                            .accept(MediaType.APPLICATION_JSON_TYPE)
                            .entity(requestEntity, MediaType.APPLICATION_JSON_TYPE)
                            .post(responseType));
        } catch (final UniformInterfaceException e) {
            log.debug("Error when POSTing JSON to '" + urlPath + "'", e);
            return Either.left(e.getResponse());
        }
    }

    public <T> Either<ClientResponse, T> putJSON(String urlPath, Object requestEntity, Class<T> responseType) {
        WebResource resource = resource(urlPath);
        try {
            return Either.right(
                    resource
                            .accept(MediaType.APPLICATION_JSON_TYPE)
                            .entity(requestEntity, MediaType.APPLICATION_JSON_TYPE)
                            .put(responseType));
        } catch (final UniformInterfaceException e) {
            log.debug("Error when PUTing JSON to '" + urlPath + "'", e);
            return Either.left(e.getResponse());
        }
    }

    public Either<ClientResponse, Unit> deleteWithNoContent(String urlPath) {
        WebResource resource = resource(urlPath);
        try {
            // No Accept header is set and no body is read. The result becomes a left only if
            // delete throws.
            resource
                    .type(MediaType.APPLICATION_JSON_TYPE)
                    .delete();
            // The right side holds Unit.
            return ServiceResult.ok();
        } catch (final UniformInterfaceException e) {
            log.debug("Error when DELing to '" + urlPath + "'", e);
            return Either.left(e.getResponse());
        }
    }

    public <T> Either<ClientResponse, T> deleteJSON(String urlPath, Class<T> responseType) {
        WebResource resource = resource(urlPath);
        try {
            return Either.right(resource.accept(MediaType.APPLICATION_JSON_TYPE).delete(responseType));
        } catch (final UniformInterfaceException e) {
            log.debug("Error when DELing JSON to '" + urlPath + "'", e);
            return Either.left(e.getResponse());
        }
    }

    /**
     * Mutates and returns this same instance, so chaining works but every holder of the object
     * sees the new user. Option.option maps a null user to none, which is how asAnonymous removes
     * credentials.
     */
    public RestClient as(String user, Option<String> password) {
        this.asUser = Option.option(user);
        this.withPassword = password;
        return this;
    }

    public RestClient asAdmin() {
        return as("admin", Option.<String>none());
    }

    public RestClient asSydadmin() {
        return as("sysadmin", Option.<String>none());
    }

    public RestClient asPatricia() {
        return as("patricia", Option.<String>none());
    }

    public RestClient asAshton() {
        return as("ashton", Option.<String>none());
    }

    public RestClient asWaldo() {
        return as("waldo", Option.<String>none());
    }

    public RestClient asRonald() {
        return as("ronald", Option.<String>none());
    }

    public RestClient asAnonymous() {
        return as(null, Option.<String>none());
    }


    private String urlEncode(String url) {
        // Only percent signs are escaped: "a%b" becomes "a%25b". Every other character is passed
        // to queryParam unchanged.
        return StringUtils.replace(url, "%", "%25");
    }

}
