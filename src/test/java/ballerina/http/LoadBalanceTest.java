/*
 * Tests the load-balancing client against two live listeners, A and B, whose single resource
 * answers "<name> <method> <body>". loadBalancer builds a client over the given ports in order,
 * with a failover flag and an optional rule object. The tests cover the default rotation, skipping
 * a dead target with failover on, the aggregated error when every target fails, and a
 * caller-supplied rule that always returns the last client.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadBalanceTest extends TestSupport {
    /**
     * Ports are picked once at class load and bound by start before any test runs.
     */
    static int portA = freePort();
    static int portB = freePort();
    static List<ObjectValue> listeners = new ArrayList<>();

    static Service target(String name) {
        return new Service("lb").resource("any", "", "/any", (strand, caller, request) -> caller.call(strand, "respond",
                new Object[]{name + " " + request.get("method") + " " + text(request), true}));
    }

    @BeforeAll
    static void start() {
        listeners.add(listener(portA, null, target("A")));
        listeners.add(listener(portB, null, target("B")));
    }

    @AfterAll
    static void stop() {
        listeners.forEach(listener -> listener.call(strand, "__stop", new Object[0]));
    }

    /**
     * Targets keep the order of the ports given; a null rule leaves the client's default choice in
     * place, which the tests show to be round robin.
     */
    static ObjectValue loadBalancer(boolean failover, Object rule, int... ports) {
        MapValue config = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
        ArrayValue targets = new ArrayValue(new BArrayType(___init.$type$TargetService, -1), -1);
        for (int port : ports) {
            MapValue target = new TargetService(___init.$type$TargetService);
            target.put("url", "http://127.0.0.1:" + port);
            targets.add(targets.size(), target);
        }
        config.put("targets", targets);
        config.put("failover", failover);
        config.put("lbRule", rule);
        ObjectValue client = new LoadBalanceClient((BObjectType) ___init.$type$LoadBalanceClient);
        client.call(strand, "__init", new Object[]{config, true});
        return client;
    }

    static Object get(ObjectValue client) {
        // Sends no request object; the false flag marks the request argument as not given.
        return client.call(strand, "get", new Object[]{"/lb/any", true, null, false});
    }

    @Test
    void roundRobinAlternatesAndCarriesBodies() {
        ObjectValue client = loadBalancer(true, null, portA, portB);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            seen.add(text(get(client)));
        }
        // The rotation starts at the first target and alternates: A, B, A, B.
        assertEquals(List.of("A GET ", "B GET ", "A GET ", "B GET "), seen);
        // The same rotation continues across verbs: after four gets, post goes to A and execute
        // goes to B.
        assertEquals("A POST data", text(client.call(strand, "post", new Object[]{"/lb/any", true, "data", true})));
        assertEquals("B PUT more", text(client.call(strand, "execute", new Object[]{"PUT", true, "/lb/any", true, "more", true})));
    }

    @Test
    void failoverSkipsADownTargetAndReportsWhenAllAreDown() {
        int down = freePort();
        ObjectValue client = loadBalancer(true, null, down, portB);
        // With failover on, each get that lands on the dead first target moves on to B.
        for (int i = 0; i < 3; i++) {
            assertEquals("B GET ", text(get(client)));
        }
        // When both targets are dead, the error reason names all endpoints as failed, and its
        // "cause" detail holds the underlying error.
        ErrorValue allDown = (ErrorValue) get(loadBalancer(true, null, down, freePort()));
        assertEquals("{ballerina/http}AllLoadBalanceEndpointsFailedError", allDown.getReason());
        assertTrue(((MapValue) allDown.getDetails()).get("cause") instanceof ErrorValue);

        // With failover off, the dead target's error is returned directly.
        assertTrue(get(loadBalancer(false, null, down, portB)) instanceof ErrorValue);
    }

    /** A user's rule that always picks the last client. */
    static class LastRule extends UserObject {
        /**
         * call ignores the method name and returns the last element of the clients array in its
         * first argument.
         */
        LastRule() {
            super(new BObjectType("LastRule", ___init.$type$LoadBalancerRule));
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            ArrayValue clients = (ArrayValue) args[0];
            return clients.getRefValue(clients.size() - 1);
        }
    }

    @Test
    void aCallersOwnRuleIsUsed() {
        ObjectValue client = loadBalancer(false, new LastRule(), portA, portB);
        // B answers both times, so the custom rule replaces the round robin.
        assertEquals("B GET ", text(get(client)));
        assertEquals("B GET ", text(get(client)));
    }
}
