package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Sets up a listener's server side; the port is bound at start, so services can register first.
 */
public class InitEndpoint {

    public static Object initEndpoint(ObjectValue listener) {
        ((AbstractObjectValue) listener).addNativeData(ServerConnector.CONNECTOR, new ServerConnector(listener));
        return null;
    }
}
