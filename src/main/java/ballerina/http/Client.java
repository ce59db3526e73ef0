/*
 * Builds a client whose __init creates an inner client and stores it in httpClient, and call
 * forwards each action to that inner client. Actions that carry a message go through withRequest,
 * which builds a Request from the message first; forward and the promise actions pass their
 * arguments unchanged. __init must run before any action, because httpClient stays null until it
 * does.
 */
package ballerina.http;

import java.util.Arrays;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The module's HTTP client endpoint. Its httpClient is an HttpClient for the url, wrapped in a
 * RedirectClient when the config asks to follow redirects; every action is handed on to it, with a
 * message first made into a Request.
 */
public class Client extends AbstractObjectValue implements ObjectValue {
    String url;
    MapValue config;
    /**
     * Holds either the plain HttpClient or the RedirectClient wrapping it; null until __init runs.
     */
    ObjectValue httpClient;

    public Client(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand, String url, boolean urlIsSet, Object config, boolean configIsSet) {
        // A null config gets a fresh default ClientEndpointConfig, and this one map instance is
        // stored, passed to the plain client and passed to the redirect wrapper.
        MapValue clientConfig = config == null ? new ClientEndpointConfig(___init.$type$ClientEndpointConfig) : (MapValue) config;
        this.set("url", url);
        this.set("config", clientConfig);
        ObjectValue simpleClient = new HttpClient((BObjectType) ___init.$type$HttpClient);
        simpleClient.call(strand, "__init", new Object[]{url, true, clientConfig, true});
        Object followRedirects = clientConfig.get("followRedirects");
        // Redirects are followed only when followRedirects has the FollowRedirects type and its
        // enabled entry is true; otherwise the plain client is stored.
        if (TypeChecker.checkIsType(followRedirects, ___init.$type$FollowRedirects)
                && (Boolean) ((MapValue) followRedirects).get("enabled")) {
            ObjectValue redirectClient = new RedirectClient((BObjectType) ___init.$type$RedirectClient);
            // The redirect client gets the already initialised plain client as its last argument,
            // each argument followed by its true flag.
            redirectClient.call(strand, "__init", new Object[]{url, true, clientConfig, true, followRedirects, true,
                    simpleClient, true});
            this.set("httpClient", redirectClient);
        } else {
            this.set("httpClient", simpleClient);
        }
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "post":
            case "head":
            case "put":
            case "patch":
            case "delete":
            case "get":
            case "options":
                // For these seven actions the message sits at index 2.
                return withRequest(strand, name, args, 2);
            case "execute":
            case "submit":
                // For execute and submit the message sits at index 4, after two earlier
                // value-and-flag pairs.
                return withRequest(strand, name, args, 4);
            case "forward":
            case "getResponse":
            case "hasPromise":
            case "getNextPromise":
            case "getPromisedResponse":
            case "rejectPromise":
                // These actions get exactly the arguments they came with.
                return httpClient.call(strand, name, args);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /** Hands the action on with the message at the given place made into a Request. */
    private Object withRequest(Strand strand, String name, Object[] args, int messageIndex) {
        // copyOf sizes the array to end right after the message flag, so later arguments are
        // dropped and missing ones become null. Example: get with two arguments gives [a0, a1,
        // null, null]; the null message is then built into a Request and its flag set to true.
        Object[] handed = Arrays.copyOf(args, messageIndex + 2);
        // Only the copy is written, so the caller's argument array is left unchanged.
        handed[messageIndex] = http_commons.buildRequest(strand, handed[messageIndex], true);
        handed[messageIndex + 1] = true;
        return httpClient.call(strand, name, handed);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "url":
                return url;
            case "config":
                return config;
            case "httpClient":
                return httpClient;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "url":
                url = (String) value;
                return;
            case "config":
                config = (MapValue) value;
                return;
            case "httpClient":
                httpClient = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
