package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Removes a service from a listener: its paths are no longer served.
 */
public class Detach {

    public static Object detach(ObjectValue listener, ObjectValue service) {
        ServerConnector.of(listener).detach(service);
        return null;
    }
}
