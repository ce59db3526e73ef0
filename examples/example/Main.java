package example;

import ballerina.http.___init;
import ballerina.http.http;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Does the host's part: initialises the module on a new strand and prints what it built.
 */
public class Main {

    public static void main(String[] args) {
        Object result = http.ballerina_http__init_0(new Strand(new Scheduler(4, false)));
        if (result != null) {
            throw (RuntimeException) result;
        }
        System.out.println("Global connection pool: " + ___init.globalHttpClientConnPool);
        System.out.println("Annotation entries: " + ___init.$annotation_data.size());
    }
}
