package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Attaches a service to a listener under its base path.
 */
public class Register {

    public static Object register(ObjectValue listener, ObjectValue service, Object name) {
        ServerConnector.of(listener).register(service, name);
        return null;
    }
}
