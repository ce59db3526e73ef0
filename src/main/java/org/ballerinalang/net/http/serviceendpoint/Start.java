package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Binds the listener's host and port and starts serving; an error when the port can't be bound.
 */
public class Start {

    public static Object start(ObjectValue listener) {
        return ServerConnector.of(listener).start();
    }
}
