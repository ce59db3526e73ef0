/*
 * Checks listener-level Basic authentication and scope authorization end to end, and where the
 * auth filters are placed in the filter chain. listenerAuth builds the auth config: two users on
 * one provider, a BasicAuthHandler over it, authorization switched on and scope "admin" required.
 * The first test serves one protected and one opted-out resource and checks the status for each
 * kind of credential. The second checks the filter order that __init writes into the config's
 * filters array, and that an out-of-range position makes __init throw.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.auth.InboundBasicAuthProvider;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class ListenerAuthTest extends TestSupport {

    /**
     * Builds the provider's entry for one user: the password and an array of that user's scopes.
     */
    static MapValue user(String password, String... scopes) {
        MapValue user = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        user.put("password", password);
        user.put("scopes", strings(scopes));
        return user;
    }

    /** A ListenerAuth with a BasicAuthHandler over the stand-in provider, authorization on, scope "admin" required. */
    static MapValue listenerAuth() {
        MapValue users = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        // Both users share a password, so only alice's "admin" scope separates the 200 from the
        // 403 below.
        users.put("alice", user("secret", "admin"));
        users.put("bob", user("secret", "guest"));
        ObjectValue provider = new InboundBasicAuthProvider(InboundBasicAuthProvider.TYPE);
        // The provider is initialised with the users map, and the handler is then initialised with
        // that provider.
        provider.call(strand, "__init", new Object[]{users, true});
        ObjectValue handler = new BasicAuthHandler((BObjectType) ___init.$type$BasicAuthHandler);
        handler.call(strand, "__init", new Object[]{provider, true});
        ArrayValue handlers = new ArrayValue(new BArrayType(___init.$type$InboundAuthHandler, -1), -1);
        handlers.add(0, handler);
        MapValue auth = new ListenerAuth(___init.$type$ListenerAuth);
        auth.put("authHandlers", handlers);
        auth.put("enableAuthzFilter", true);
        auth.put("scopes", strings("admin"));
        return auth;
    }

    /**
     * The Authorization header is set only when one is given, so a null argument sends a request
     * with no credentials.
     */
    static Object getWith(ObjectValue client, String path, String authorization) {
        ObjectValue request = (ObjectValue) request(null);
        if (authorization != null) {
            request.call(strand, "setHeader", new Object[]{"Authorization", true, authorization, true});
        }
        return client.call(strand, "get", new Object[]{path, true, request, true});
    }

    static String basic(String user, String password) {
        // For example, basic("alice", "secret") Base64-encodes "alice:secret" after the "Basic "
        // prefix.
        return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void authenticationAndScopesDecideTheAnswer() {
        int port = freePort();
        MapValue config = new ServiceEndpointConfiguration(___init.$type$ServiceEndpointConfiguration);
        config.put("auth", listenerAuth());
        Service service = new Service("vault").answering("secret", "GET", "/secret", "the secret")
                .answering("open", "GET", "/open", "open to all");
        MapValue off = new ServiceResourceAuth(___init.$type$ServiceResourceAuth);
        off.put("enabled", false);
        ((MapValue) service.type().resources.get("open").get("ballerina/http:HttpResourceConfig")).put("auth", off);
        ObjectValue listener = listener(port, config, service);
        try {
            ObjectValue client = client("http://127.0.0.1:" + port, null);
            // No header or a wrong password gives 401. Bob authenticates but lacks "admin", which
            // gives 403. Only alice reaches the body.
            assertEquals(401L, status(getWith(client, "/vault/secret", null)));
            assertEquals(401L, status(getWith(client, "/vault/secret", basic("alice", "wrong"))));
            assertEquals(403L, status(getWith(client, "/vault/secret", basic("bob", "secret"))));
            Object allowed = getWith(client, "/vault/secret", basic("alice", "secret"));
            assertEquals(200L, status(allowed));
            assertEquals("the secret", text(allowed));
            assertEquals("open to all", text(getWith(client, "/vault/open", null)));
            // A Bearer header is not accepted by the Basic handler, so the request counts as
            // unauthenticated.
            assertEquals(401L, status(getWith(client, "/vault/secret", "Bearer some-token")));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            listener.call(strand, "__stop", new Object[0]);
        }
    }

    @Test
    void positionPlacesTheAuthFiltersAmongTheUsersAndOutOfRangeFailsInit() {
        MapValue config = new ServiceEndpointConfiguration(___init.$type$ServiceEndpointConfiguration);
        ArrayValue filters = (ArrayValue) config.get("filters");
        ListenerTest.GateFilter first = new ListenerTest.GateFilter(true);
        ListenerTest.GateFilter second = new ListenerTest.GateFilter(true);
        filters.add(0, first);
        filters.add(1, second);
        MapValue auth = listenerAuth();
        auth.put("position", 1L);
        config.put("auth", auth);
        ObjectValue listener = new Listener((BObjectType) ___init.$type$Listener);
        // __init rewrites the same filters array the config holds, which is why the assertions
        // below read it directly.
        listener.call(strand, "__init", new Object[]{(long) freePort(), true, config, true});
        // Position 1 counts among the user's filters: the attribute filter is put at the front and
        // authn/authz go after the first user filter, giving [attribute, first, authn, authz,
        // second].
        assertTrue(filters.getRefValue(0) instanceof AttributeFilter);
        assertEquals(first, filters.getRefValue(1));
        assertTrue(filters.getRefValue(2) instanceof AuthnFilter);
        assertTrue(filters.getRefValue(3) instanceof AuthzFilter);
        assertEquals(second, filters.getRefValue(4));

        MapValue outOfRange = new ServiceEndpointConfiguration(___init.$type$ServiceEndpointConfiguration);
        MapValue badAuth = listenerAuth();
        // This config has no user filters, so position 3 lies beyond the list and __init throws.
        badAuth.put("position", 3L);
        outOfRange.put("auth", badAuth);
        ErrorValue error = assertThrows(ErrorValue.class, () -> new Listener((BObjectType) ___init.$type$Listener)
                .call(strand, "__init", new Object[]{(long) freePort(), true, outOfRange, true}));
        assertTrue(error.getReason().startsWith("Position of the auth filters"));
    }
}
