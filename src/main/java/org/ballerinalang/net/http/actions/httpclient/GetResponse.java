package org.ballerinalang.net.http.actions.httpclient;

import ballerina.http.http_client;
import java.util.concurrent.CompletableFuture;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Waits for the response of a submitted request: the Response, or the error that came instead.
 */
public class GetResponse {

    public static Object getResponse(Strand strand, ObjectValue client, ObjectValue handle) {
        return ((CompletableFuture<?>) ((AbstractObjectValue) handle).getNativeData(http_client.RESPONSE)).join();
    }
}
