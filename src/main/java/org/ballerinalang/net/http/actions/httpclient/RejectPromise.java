/*
 * Cancels the promise's response future, so a later join on it throws CancellationException; the
 * cancel has no effect if the response has already completed.
 */
package org.ballerinalang.net.http.actions.httpclient;

import ballerina.http.http_client;
import java.util.concurrent.CompletableFuture;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Refuses a push promise: its pushed response is dropped.
 */
public class RejectPromise {

    public static void rejectPromise(Strand strand, ObjectValue client, ObjectValue promise) {
        ((CompletableFuture<?>) ((AbstractObjectValue) promise).getNativeData(http_client.RESPONSE)).cancel(true);
    }
}
