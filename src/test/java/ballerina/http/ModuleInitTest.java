/*
 * Checks that the module's init function fills the static state on ___init, and that a default
 * ClientEndpointConfig record carries its field defaults. The first test runs init itself and
 * expects null back. It then checks that the connection manager's "poolConfig" is the same map as
 * the global pool, and probes the annotation table. The second test builds a fresh record and
 * reads the values in it and in its nested records.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

class ModuleInitTest {

    @Test
    void moduleInitBuildsConnectionManagerPoolAndAnnotations() {
        assertNull(http.ballerina_http__init_0(new Strand(new Scheduler(4, false))));
        assertTrue(___init.connectionManager instanceof ConnectionManager);
        assertEquals(___init.connectionManager.get("poolConfig"), ___init.globalHttpClientConnPool);
        assertEquals(100L, ___init.globalHttpClientConnPool.get("maxIdleConnections"));
        assertEquals(77, ___init.$annotation_data.size());
        // Keys take the form "Type.method", and the "$returns$" entry maps annotation names to
        // their values for that method's return.
        MapValue returns = (MapValue) ((MapValue) ___init.$annotation_data.get("BasicAuthHandler.canProcess")).get("$returns$");
        assertEquals(true, returns.get("ballerina/lang.annotations:tainted"));
    }

    @Test
    void clientEndpointConfigCarriesItsDefaultsWithNestedRecords() {
        MapValue config = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
        assertEquals("1.1", config.get("httpVersion"));
        assertEquals(60000L, config.get("timeoutInMillis"));
        assertEquals("AUTO", config.get("compression"));
        // followRedirects has no default, so it reads as null; RedirectTest's client puts a
        // FollowRedirects record here when it wants redirects followed.
        assertNull(config.get("followRedirects"));
        assertEquals("AUTO", ((MapValue) config.get("http1Settings")).get("keepAlive"));
        assertEquals(false, ((MapValue) config.get("http2Settings")).get("http2PriorKnowledge"));
        MapValue cache = (MapValue) config.get("cache");
        assertEquals(true, cache.get("enabled"));
        assertEquals("CACHE_CONTROL_AND_VALIDATORS", cache.get("policy"));
    }
}
