package org.ballerinalang.net.http.actions.httpclient;

import ballerina.http.http_client;
import ballerina.http.http_commons;
import java.util.Queue;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Takes the next push promise of a submitted request, in the order the server sent them.
 */
public class GetNextPromise {

    public static Object getNextPromise(Strand strand, ObjectValue client, ObjectValue handle) {
        if (!HasPromise.hasPromise(strand, client, handle)) {
            return http_commons.createHttpError("GenericClientError", "No push promise is waiting", null);
        }
        return ((Queue<?>) ((AbstractObjectValue) handle).getNativeData(http_client.PROMISES)).poll();
    }
}
