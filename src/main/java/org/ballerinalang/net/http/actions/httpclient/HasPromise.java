package org.ballerinalang.net.http.actions.httpclient;

import ballerina.http.http_client;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.LockSupport;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Says whether a push promise of a submitted request is waiting. Until the response has arrived a
 * promise may still come, so it waits for either; after that no further promise can come.
 */
public class HasPromise {

    public static boolean hasPromise(Strand strand, ObjectValue client, ObjectValue handle) {
        AbstractObjectValue future = (AbstractObjectValue) handle;
        Queue<?> promises = (Queue<?>) future.getNativeData(http_client.PROMISES);
        CompletableFuture<?> response = (CompletableFuture<?>) future.getNativeData(http_client.RESPONSE);
        while (promises.isEmpty() && !response.isDone()) {
            LockSupport.parkNanos(1_000_000);
        }
        return !promises.isEmpty();
    }
}
