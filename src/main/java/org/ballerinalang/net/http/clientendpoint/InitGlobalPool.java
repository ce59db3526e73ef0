package org.ballerinalang.net.http.clientendpoint;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Sets up the global client connection pool. The clients' transport is the JDK's HTTP client, whose
 * connection pool reads its idle-connection limit from a system property, so the pool settings go there.
 */
public class InitGlobalPool {

    public static void initGlobalPool(Strand strand, AbstractObjectValue connectionManager, MapValue poolConfig) {
        long maxIdleConnections = TypeChecker.anyToInt(poolConfig.get("maxIdleConnections"));
        if (maxIdleConnections >= 0) {
            System.setProperty("jdk.httpclient.connectionPoolSize", String.valueOf(maxIdleConnections));
        }
    }
}
