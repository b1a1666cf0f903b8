/*
 * An in-memory HTTP server on the loopback address that imitates the automation REST API and its
 * test backdoors under REST_PATH, so what it answers shows nothing about how the real server
 * behaves. Each request goes through handle, which accepts only a listed user whose os_password
 * query parameter equals their os_username, and then through dispatch, which matches "METHOD path"
 * against the routes in the order they were added and passes the parsed JSON body to the first
 * match. Rule sets, revisions, executions and action results are kept in fields that the
 * synchronized handle guards, and they are lost when the server stops.
 */
package it.com.tormevex.servicedesk.plugins.automation.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Stand-in for the automation server and its test backdoors, which these machines don't have: a
 * plain in-memory server on localhost that answers the calls of the REST clients under one REST
 * path. Everything it holds is lost when it stops.
 */
public class StandInAutomationServer {
    public static final String REST_PATH = "/rest/automation/1";
    private static final List<String> USERS = Arrays.asList("admin", "sysadmin", "patricia", "ashton", "waldo", "ronald", "powerad");

    private static final Map<String, List<Map<String, Object>>> MODULES = new HashMap<String, List<Map<String, Object>>>();

    static {
        MODULES.put("whenHandlers", Arrays.asList(module("issue-created-when-handler", "Issue created", "provides", "issue", "reporter"),
                module("comment-added-when-handler", "Comment added", "provides", "issue", "comment")));
        MODULES.put("ifConditions", Arrays.asList(module("issue-matches-if-condition", "Issue matches", "requires", "issue"),
                module("comment-is-public-if-condition", "Comment is public", "requires", "comment")));
        MODULES.put("thenActions", Arrays.asList(module("add-comment-then-action", "Add comment", "requires", "issue"),
                module("transition-issue-then-action", "Transition issue", "requires", "issue")));
    }

    private static final String BLUEPRINT_KEY = "comment-on-create-blueprint";

    private final ObjectMapper mapper = new ObjectMapper();
    private final List<Route> routes = new ArrayList<Route>();
    private final HttpServer server;
    private final String baseUrl;

    private final Map<String, List<Object>> results = new HashMap<String, List<Object>>();
    private final Map<Long, Map<String, Object>> executions = new LinkedHashMap<Long, Map<String, Object>>();
    private final Map<String, Long> projectIds = new HashMap<String, Long>();
    private final Map<String, String> projectRunAsUsers = new HashMap<String, String>();
    private final Map<Long, RuleSet> ruleSets = new TreeMap<Long, RuleSet>();
    private final Map<Object, Long> componentIds = new IdentityHashMap<Object, Long>();
    private long lastId;
    private boolean issueLinkingActive;

    public static void main(final String[] args) throws IOException {
        final StandInAutomationServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 2990);
        System.out.println("Stand-in automation server at " + server.getBaseUrl() + REST_PATH);
    }

    /**
     * Port 0 takes a free port.
     */
    public static StandInAutomationServer start(final int port) throws IOException {
        return new StandInAutomationServer(port);
    }

    private StandInAutomationServer(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        addRoutes();
        addSettingRoutes();
        server.createContext(REST_PATH, this::handle);
        server.start();
    }

    /**
     * The URL that a RestClient takes as its base, without the REST path.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized boolean isIssueLinkingActive() {
        return issueLinkingActive;
    }

    private void addRoutes() {
        route("POST /ruleset", call -> saveRuleSet(call, null, (String) call.body.get("projectKey")));
        route("GET /ruleset/{}", call -> ruleSetBody(ruleSet(call.id(0))));
        route("PUT /ruleset/{}", call -> {
            final RuleSet ruleSet = ruleSet(call.id(0));
            return saveRuleSet(call, ruleSet, ruleSet.projectKey);
        });
        route("DELETE /ruleset/{}", call -> {
            ruleSets.remove(ruleSet(call.id(0)).id);
            return new byte[0];
        });
        route("GET /ruleset/get-all/{}", call -> {
            final List<Object> list = new ArrayList<Object>();
            for (final RuleSet ruleSet : ruleSets.values()) {
                if (ruleSet.projectKey.equals(call.args.get(0))) {
                    list.add(proxyBody(ruleSet.active()));
                }
            }
            return map("ruleSets", list);
        });
        route("POST /delete-all/{}", call -> {
            ruleSets.values().removeIf(ruleSet -> ruleSet.projectKey.equals(call.args.get(0)));
            return null;
        });

        route("POST /rulesetdao/create/withmodulekey", call -> createWithRule(call, null));
        route("POST /rulesetdao/create/withemptycomponentdata", call -> createWithRule(call, new LinkedHashMap<String, Object>()));
        route("POST /rulesetdao/create/withsimpleRule", call -> createWithRule(call, call.body.get("data")));
        route("PUT /rulesetdao/update/withSimpleRule", call -> {
            final RuleSet ruleSet = ruleSet(((Number) call.body.get("id")).longValue());
            return proxyBody(addRevision(ruleSet, (String) call.body.get("name"), ruleSet.active().description,
                    Arrays.asList(simpleRule(call.body, call.body.get("data"))), call.user));
        });
        route("GET /rulesetdao/allIds", call -> map("ids", new ArrayList<Long>(ruleSets.keySet())));
        route("GET /rulesetdao/allRevisionIds", call -> {
            final List<Long> ids = new ArrayList<Long>();
            for (final RuleSet ruleSet : ruleSets.values()) {
                ids.add(ruleSet.active().id);
            }
            return map("ids", ids);
        });
        route("GET /rulesetdao/revision/{}", call -> {
            for (final RuleSet ruleSet : ruleSets.values()) {
                for (final Revision revision : ruleSet.revisions) {
                    if (revision.id == call.id(0)) {
                        return proxyBody(revision);
                    }
                }
            }
            throw new Status(404, null);
        });
        route("GET /rulesetdao/active/{}", call -> proxyBody(ruleSet(call.id(0)).active()));
        route("DELETE /rulesetdao/{}", call -> {
            ruleSets.remove(ruleSet(call.id(0)).id);
            return null;
        });

        route("POST /trigger/{}/{}", call -> {
            for (final RuleSet ruleSet : ruleSets.values()) {
                for (final Map<String, Object> rule : maps(ruleSet.active().rules)) {
                    if (isTriggered(rule, call.args.get(0), call.args.get(1))) {
                        run(ruleSet, rule, call.body.get("messageData"));
                    }
                }
            }
            return null;
        });
        route("POST /reset", call -> {
            results.clear();
            return null;
        });
        route("GET /results/{}", call -> map("results", results.getOrDefault(call.args.get(0), new ArrayList<Object>())));
        route("GET /action-triggered/{}", call -> results.containsKey(call.args.get(0)));
        route("GET /audit/ruleset/{}", call -> {
            final List<Object> summaries = new ArrayList<Object>();
            for (final Map<String, Object> execution : ruleSet(call.id(0)).executions) {
                final Map<String, Object> summary = new LinkedHashMap<String, Object>(execution);
                summary.remove("ifThenExecutions");
                summaries.add(summary);
            }
            return summaries;
        });
        route("GET /audit/execution/{}", call -> {
            final Map<String, Object> execution = executions.get(call.id(0));
            if (execution == null) {
                throw new Status(404, null);
            }
            return execution;
        });
    }

    private void addSettingRoutes() {
        route("GET /ruleset/blueprint/{}/project/{}", call -> {
            if (!BLUEPRINT_KEY.equals(call.args.get(0))) {
                throw new Status(404, null);
            }
            return map("name", "Comment on new issues", "description", "Adds a comment to each issue that is created.",
                    "rules", Arrays.asList(simpleRule(map("whenHandlerModuleKey", "issue-created-when-handler",
                            "ifConditionModuleKey", "issue-matches-if-condition", "thenActionModuleKey", "add-comment-then-action"),
                            new LinkedHashMap<String, Object>())),
                    "metadata", metadata(call.args.get(1), call.user),
                    "validation", validation(),
                    "help", map("title", "Comment on new issues", "description", "Tells the reporter that the issue arrived.",
                            "detailAsHtml", "<p>When an issue is created and matches, a comment is added to it.</p>"));
        });
        route("GET /components/if", call -> map("ifConditions", MODULES.get("ifConditions")));
        route("GET /components/when", call -> map("whenHandlers", MODULES.get("whenHandlers")));
        route("GET /components/then", call -> map("thenActions", MODULES.get("thenActions")));

        route("GET /project/{}/runAsUser", call -> runAsUserSetting(call.args.get(0)));
        route("PUT /project/{}/runAsUser", call -> {
            final Object userKey = call.body.get("userKey");
            if (!USERS.contains(userKey)) {
                throw new Status(400, null);
            }
            projectRunAsUsers.put(call.args.get(0), (String) userKey);
            return runAsUserSetting(call.args.get(0));
        });
        route("DELETE /project/{}/runAsUser", call -> {
            projectRunAsUsers.remove(call.args.get(0));
            return null;
        });
        route("PUT /project/{}/runAsUser/defaultToCurrentUserIfEmpty", call -> {
            projectRunAsUsers.putIfAbsent(call.args.get(0), call.user);
            return runAsUserSetting(call.args.get(0));
        });

        route("POST /activate", call -> setIssueLinking(true));
        route("POST /deactivate", call -> setIssueLinking(false));
    }

    private Map<String, Object> runAsUserSetting(final String projectKey) {
        projectId(projectKey);
        final String userKey = projectRunAsUsers.get(projectKey);
        return map("runAsUser", userKey == null ? null : map("userKey", userKey));
    }

    private Object setIssueLinking(final boolean active) {
        issueLinkingActive = active;
        System.out.println("Issue linking is " + (active ? "on" : "off"));
        return null;
    }

    private static boolean isTriggered(final Map<String, Object> rule, final String moduleKey, final String whenId) {
        for (final Map<String, Object> whenHandler : children(rule, "when", "whenHandlers")) {
            final Map<?, ?> data = (Map<?, ?>) whenHandler.get("data");
            if (moduleKey.equals(whenHandler.get("moduleKey")) && data != null && whenId.equals(data.get("whenId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one rule: every condition passes, and each then action with an actionId receives the
     * message. The execution is recorded as the rule set's run-as user.
     */
    private void run(final RuleSet ruleSet, final Map<String, Object> rule, final Object messageData) {
        final long start = System.currentTimeMillis();
        final String user = runAsUser(ruleSet.projectKey, ruleSet.active().savedBy);
        final List<Object> ifThenExecutions = new ArrayList<Object>();
        for (final Map<String, Object> ifThen : maps(rule.get("ifThens"))) {
            final List<Object> conditionExecutions = new ArrayList<Object>();
            for (final Map<String, Object> condition : children(ifThen, "if", "ifConditions")) {
                conditionExecutions.add(execution(start, user, "configId", componentIds.get(condition)));
            }
            final List<Object> actionExecutions = new ArrayList<Object>();
            for (final Map<String, Object> action : children(ifThen, "then", "thenActions")) {
                final Map<?, ?> data = (Map<?, ?>) action.get("data");
                if (data != null && data.get("actionId") != null) {
                    results.computeIfAbsent((String) data.get("actionId"), key -> new ArrayList<Object>()).add(map("messageData", messageData));
                }
                actionExecutions.add(execution(start, user, "configId", componentIds.get(action)));
            }
            ifThenExecutions.add(execution(start, user,
                    "ifExecution", execution(start, user, "ifConditionExecutions", conditionExecutions),
                    "thenExecution", execution(start, user, "thenActionExecutions", actionExecutions)));
        }
        final long id = ++lastId;
        final Map<String, Object> execution = execution(start, user, "id", id, "ruleId", componentIds.get(rule), "ifThenExecutions", ifThenExecutions);
        executions.put(id, execution);
        ruleSet.executions.add(execution);
    }

    private static Map<String, Object> execution(final long start, final String user, final Object... keysAndValues) {
        final Map<String, Object> execution = map(keysAndValues);
        execution.putAll(map("startTime", start, "finishTime", System.currentTimeMillis(), "executedBy", user,
                "outcome", map("outcome", "SUCCESS", "message", "Ran without errors.", "hasError", false)));
        return execution;
    }

    /**
     * A rule set of one simple rule; null data leaves the components' data out.
     */
    private Object createWithRule(final Call call, final Object data) {
        final RuleSet ruleSet = newRuleSet((String) call.body.get("projectKey"));
        return proxyBody(addRevision(ruleSet, (String) call.body.get("name"), null, Arrays.asList(simpleRule(call.body, data)), call.user));
    }

    /**
     * One when handler and one if-then of one if condition and one then action, of the request's
     * module keys.
     */
    private Map<String, Object> simpleRule(final Map<String, Object> request, final Object data) {
        return map("when", map("whenHandlers", Arrays.asList(component("whenHandlers", request.get("whenHandlerModuleKey"), data)),
                        "validation", validation()),
                "ifThens", Arrays.asList(map(
                        "if", map("ifConditions", Arrays.asList(component("ifConditions", request.get("ifConditionModuleKey"), data)),
                                "validation", validation()),
                        "then", map("thenActions", Arrays.asList(component("thenActions", request.get("thenActionModuleKey"), data)),
                                "validation", validation()),
                        "validation", validation())),
                "validation", validation());
    }

    /**
     * A component of one of the stand-in's modules, or of a module key that it does not know.
     */
    private Map<String, Object> component(final String kind, final Object moduleKey, final Object data) {
        final Map<String, Object> component = map("moduleKey", moduleKey);
        for (final Map<String, Object> module : MODULES.get(kind)) {
            if (module.get("moduleKey").equals(moduleKey)) {
                component.putAll(module);
                component.put("label", module.get("name"));
            }
        }
        if (data != null) {
            component.put("data", data);
        }
        component.put("validation", validation());
        return component;
    }

    private static Map<String, Object> module(final String moduleKey, final String name, final String contextKey, final String... context) {
        return map("moduleKey", moduleKey, "name", name, "iconClass", moduleKey + "-icon", "webFormModule", moduleKey + "-form",
                contextKey, Arrays.asList(context));
    }

    private Map<String, Object> proxyBody(final Revision revision) {
        return map("id", revision.ruleSet.id, "revisionId", revision.id, "projectKey", revision.ruleSet.projectKey, "name", revision.name);
    }

    private Object saveRuleSet(final Call call, final RuleSet existing, final String projectKey) {
        final String name = (String) call.body.get("name");
        final String description = (String) call.body.get("description");
        final Object rules = call.body.get("rules");
        if (StringUtils.isBlank(name)) {
            throw new Status(400, map("id", existing == null ? null : existing.id, "name", name, "description", description,
                    "rules", rules, "metadata", metadata(projectKey, call.user),
                    "validation", validation("name", "The rule set name must not be blank.")));
        }
        final RuleSet ruleSet = existing != null ? existing : newRuleSet(projectKey);
        addRevision(ruleSet, name, description, rules, call.user);
        return ruleSetBody(ruleSet);
    }

    private RuleSet newRuleSet(final String projectKey) {
        projectId(projectKey);
        final RuleSet ruleSet = new RuleSet(++lastId, projectKey);
        ruleSets.put(ruleSet.id, ruleSet);
        return ruleSet;
    }

    /**
     * Saves a new active revision and gives its rules and their components ids of their own.
     */
    private Revision addRevision(final RuleSet ruleSet, final String name, final String description, final Object rules, final String user) {
        final Revision revision = new Revision(++lastId, ruleSet, name, description, rules, user);
        for (final Map<String, Object> rule : maps(rules)) {
            componentIds.put(rule, ++lastId);
            for (final Map<String, Object> component : components(rule)) {
                componentIds.put(component, ++lastId);
            }
        }
        ruleSet.revisions.add(revision);
        return revision;
    }

    private Map<String, Object> ruleSetBody(final RuleSet ruleSet) {
        final Revision revision = ruleSet.active();
        return map("id", ruleSet.id, "name", revision.name, "description", revision.description,
                "link", map("href", baseUrl + REST_PATH + "/ruleset/" + ruleSet.id, "rel", "self"),
                "rules", revision.rules, "metadata", metadata(ruleSet.projectKey, revision.savedBy),
                "validation", validation(), "activeRevisionId", revision.id);
    }

    private Map<String, Object> metadata(final String projectKey, final String savedBy) {
        final String projectRunAsUser = projectRunAsUsers.get(projectKey);
        return map("projectContext", map("projectId", projectId(projectKey)),
                "projectRunAsUser", projectRunAsUser == null ? null : map("userKey", projectRunAsUser),
                "runAsUserContext", map("userKey", runAsUser(projectKey, savedBy)));
    }

    /**
     * A rule set runs as its project's run-as user when one is set, else as the user who last
     * saved it.
     */
    private String runAsUser(final String projectKey, final String savedBy) {
        return projectRunAsUsers.getOrDefault(projectKey, savedBy);
    }

    private long projectId(final String projectKey) {
        return projectIds.computeIfAbsent(projectKey, key -> 10000L + projectIds.size());
    }

    private RuleSet ruleSet(final long id) {
        final RuleSet ruleSet = ruleSets.get(id);
        if (ruleSet == null) {
            throw new Status(404, null);
        }
        return ruleSet;
    }

    /**
     * The when handlers, if conditions and then actions of one rule, in that order.
     */
    private List<Map<String, Object>> components(final Map<String, Object> rule) {
        final List<Map<String, Object>> components = new ArrayList<Map<String, Object>>();
        components.addAll(children(rule, "when", "whenHandlers"));
        for (final Map<String, Object> ifThen : maps(rule.get("ifThens"))) {
            components.addAll(children(ifThen, "if", "ifConditions"));
            components.addAll(children(ifThen, "then", "thenActions"));
        }
        return components;
    }

    /**
     * The list under a block of a rule or of an if-then, such as the when block's whenHandlers.
     */
    private static List<Map<String, Object>> children(final Map<String, Object> node, final String block, final String list) {
        return maps(((Map<?, ?>) node.get(block)).get(list));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(final Object list) {
        return list == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) list;
    }

    private static Map<String, Object> validation(final Object... fieldAndMessage) {
        final Map<String, Object> fieldErrors = new LinkedHashMap<String, Object>();
        for (int i = 0; i < fieldAndMessage.length; i += 2) {
            fieldErrors.put((String) fieldAndMessage[i], Arrays.asList(fieldAndMessage[i + 1]));
        }
        return map("globalErrors", new ArrayList<Object>(), "fieldErrors", fieldErrors);
    }

    private static Map<String, Object> map(final Object... keysAndValues) {
        final Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private void route(final String pattern, final Handler handler) {
        routes.add(new Route(Pattern.compile(pattern.replace("{}", "([^/]+)")), handler));
    }

    private synchronized void handle(final HttpExchange exchange) throws IOException {
        final String path = exchange.getRequestURI().getPath().substring(REST_PATH.length());
        final Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        final String user = query.get("os_username");
        int status;
        byte[] out = null;
        try {
            if (!USERS.contains(user) || !user.equals(query.get("os_password"))) {
                throw new Status(401, null);
            }
            final Object body = dispatch(exchange.getRequestMethod() + " " + path, user, exchange.getRequestBody());
            status = body == null ? 204 : 200;
            out = body instanceof byte[] ? (byte[]) body : body == null ? null : mapper.writeValueAsBytes(body);
        } catch (final Status e) {
            status = e.code;
            out = e.body == null ? null : mapper.writeValueAsBytes(e.body);
        } catch (final RuntimeException e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " " + user + " " + status);
        if (out != null && out.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, out == null || out.length == 0 ? -1 : out.length);
        if (out != null && out.length > 0) {
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        }
        exchange.close();
    }

    @SuppressWarnings("unchecked")
    private Object dispatch(final String call, final String user, final InputStream in) throws IOException {
        for (final Route route : routes) {
            final Matcher matcher = route.pattern.matcher(call);
            if (matcher.matches()) {
                final List<String> args = new ArrayList<String>();
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    args.add(matcher.group(i));
                }
                final byte[] bytes = in.readAllBytes();
                final Map<String, Object> body = bytes.length == 0 || new String(bytes, StandardCharsets.UTF_8).isBlank()
                        ? new LinkedHashMap<String, Object>() : mapper.readValue(bytes, Map.class);
                return route.handler.handle(new Call(user, args, body));
            }
        }
        throw new Status(404, null);
    }

    private static Map<String, String> query(final String rawQuery) {
        final Map<String, String> query = new HashMap<String, String>();
        if (rawQuery != null) {
            for (final String pair : rawQuery.split("&")) {
                final String[] keyAndValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyAndValue[0], StandardCharsets.UTF_8),
                        keyAndValue.length > 1 ? URLDecoder.decode(keyAndValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private interface Handler {
        /**
         * Returns the body to answer with 200, or null to answer 204.
         */
        Object handle(Call call);
    }

    private static final class Route {
        final Pattern pattern;
        final Handler handler;

        Route(final Pattern pattern, final Handler handler) {
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private static final class Call {
        final String user;
        final List<String> args;
        final Map<String, Object> body;

        Call(final String user, final List<String> args, final Map<String, Object> body) {
            this.user = user;
            this.args = args;
            this.body = body;
        }

        /**
         * A path argument that is no number names nothing here.
         */
        long id(final int index) {
            try {
                return Long.parseLong(args.get(index));
            } catch (final NumberFormatException e) {
                throw new Status(404, null);
            }
        }
    }

    private static final class Status extends RuntimeException {
        final int code;
        final Object body;

        Status(final int code, final Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private static final class RuleSet {
        final long id;
        final String projectKey;
        final List<Revision> revisions = new ArrayList<Revision>();
        final List<Map<String, Object>> executions = new ArrayList<Map<String, Object>>();

        RuleSet(final long id, final String projectKey) {
            this.id = id;
            this.projectKey = projectKey;
        }

        Revision active() {
            return revisions.get(revisions.size() - 1);
        }
    }

    private static final class Revision {
        final long id;
        final RuleSet ruleSet;
        final String name;
        final String description;
        final Object rules;
        final String savedBy;

        Revision(final long id, final RuleSet ruleSet, final String name, final String description, final Object rules, final String savedBy) {
            this.id = id;
            this.ruleSet = ruleSet;
            this.name = name;
            this.description = description;
            this.rules = rules;
            this.savedBy = savedBy;
        }
    }
}
