package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Stops serving and closes the listener's port.
 */
public class GracefulStop {

    public static Object gracefulStop(ObjectValue listener) {
        ServerConnector.of(listener).stop();
        return null;
    }
}
