package example;

import ballerina.http.Listener;
import ballerina.http.___init;
import ballerina.http.http;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Does the host's part: initialises the module on a new strand and prints what it built, then
 * serves GreetingService on a Listener at the port of the "port" setting (default 9090) until stopped.
 */
public class Main {

    public static void main(String[] args) throws InterruptedException {
        Strand strand = new Strand(new Scheduler(4, false));
        Object result = http.ballerina_http__init_0(strand);
        if (result != null) {
            throw (RuntimeException) result;
        }
        System.out.println("Global connection pool: " + ___init.globalHttpClientConnPool);
        System.out.println("Annotation entries: " + ___init.$annotation_data.size());

        long port = Long.getLong("port", 9090);
        ObjectValue listener = new Listener((BObjectType) ___init.$type$Listener);
        listener.call(strand, "__init", new Object[]{port, true, null, false});
        listener.call(strand, "__attach", new Object[]{new GreetingService(), true, null, false});
        Object started = listener.call(strand, "__start", new Object[0]);
        if (started != null) {
            throw (RuntimeException) started;
        }
        System.out.println("Serving http://localhost:" + port + "/greeting/hello and POST /greeting/echo");
        Thread.currentThread().join();
    }
}
