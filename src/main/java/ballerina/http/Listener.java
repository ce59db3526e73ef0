/*
 * Wraps a port and an endpoint config as an object the runtime drives by name: call maps each
 * method name onto a service_endpoint function and returns that function's result. __init has to
 * run first. It stores port and config through set, adds the filters to that config, then
 * initialises the endpoint and throws any error returned. get and set reach only port and config.
 */
package ballerina.http;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The HTTP listener: serves the services attached to it on a port. Its work goes through the
 * service_endpoint functions; the lifecycle names and the names WebSocketListener calls lead there.
 */
public class Listener extends AbstractObjectValue implements ObjectValue {
    long port;
    MapValue config;

    public Listener(BObjectType type) {
        super(type);
    }

    /** A nil config gets the defaults; the auth and attribute filters join it before the endpoint is set up. */
    public void __init(Strand strand, long port, boolean portIsSet, Object config, boolean configIsSet) {
        // Going through set runs checkFieldUpdate and anyToInt, and the filter calls below read
        // this.config, so config must be stored before them.
        this.set("port", port);
        this.set("config", config == null ? new ServiceEndpointConfiguration(___init.$type$ServiceEndpointConfiguration) : config);
        service_endpoint.addAuthFilters(strand, this.config, true);
        service_endpoint.addAttributeFilter(strand, this.config, true);
        // The endpoint reports failure as a returned error value; throwing it ends __init with
        // port and config already stored.
        Object result = service_endpoint.externInitEndpoint(strand, this, true);
        if (result instanceof ErrorValue) {
            throw (ErrorValue) result;
        }
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                // anyToInt turns the boxed port argument into a long; args[1] and args[3] are the
                // is-set flags.
                __init(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "__start":
            case "start":
                return service_endpoint.externStart(strand, this, true);
            case "__stop":
            // Both stop names and plain stop lead to the graceful stop; call has no other stop
            // path.
            case "__gracefulStop":
            case "stop":
                return service_endpoint.externGracefulStop(strand, this, true);
            case "__attach":
            case "register":
                // args[1] is skipped and true is passed for every is-set flag, so flags sent by
                // the caller have no effect here.
                return service_endpoint.externRegister(strand, this, true, (ObjectValue) args[0], true, args[2], true);
            case "__detach":
                return service_endpoint.externDetach(strand, this, true, (ObjectValue) args[0], true);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "port":
                return port;
            case "config":
                return config;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "port":
                port = TypeChecker.anyToInt(value);
                return;
            case "config":
                config = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
