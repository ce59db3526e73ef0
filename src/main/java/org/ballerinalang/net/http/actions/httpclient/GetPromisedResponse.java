/*
 * Blocks the calling thread until the promise's response future completes, then returns its value;
 * join throws instead if that future failed or was cancelled, as RejectPromise does.
 */
package org.ballerinalang.net.http.actions.httpclient;

import ballerina.http.http_client;
import java.util.concurrent.CompletableFuture;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Waits for the response that the server pushes for a promise.
 */
public class GetPromisedResponse {

    public static Object getPromisedResponse(Strand strand, ObjectValue client, ObjectValue promise) {
        return ((CompletableFuture<?>) ((AbstractObjectValue) promise).getNativeData(http_client.RESPONSE)).join();
    }
}
