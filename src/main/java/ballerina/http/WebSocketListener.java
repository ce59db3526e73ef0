/*
 * Wraps an inner Listener object and forwards the listener lifecycle to it. __init builds that
 * Listener, runs its __init with the given port and config, and only then stores it in the
 * httpEndpoint field. __start, __stop and __attach read the field back through get and call the
 * inner start, stop and register methods, returning their results. All four share a resumable
 * pattern: a cancellation check, restoring locals and state from a frame popped off strand.frames,
 * a switch that runs from the saved state, and, when the inner call yields, a frame pushed back
 * before returning. __init must finish before the others, since they call methods on the object
 * held in httpEndpoint.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * WebSocket connection listener implementation.
 */
public class WebSocketListener extends AbstractObjectValue implements ObjectValue {

    /**
     * When hasConfig is false, config is replaced with nil before the switch. Port and config are
     * then handed unchanged to the inner Listener's __init.
     */
    public void __init(Strand strand, long port, boolean hasPort,
                       Object config, boolean hasConfig) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before the inner Listener is created, so a cancelled strand builds nothing.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object defaultConfig = null;
        Object nilConfig = null;
        ObjectValue httpEndpoint = null;
        ObjectValue newListener = null;
        ObjectValue receiver = null;
        long portArg = 0L;
        Object configArg = null;
        Object initResult = null;
        ObjectValue object12 = null;
        ObjectValue object13 = null;
        String name14 = null;
        Object result15 = null;
        int state = 0;
        // Restore the saved locals when the strand resumes.
        if (strand.resumeIndex > 0) {
            // Pops the frame that this method pushed when it last yielded. The parameters are
            // overwritten with the saved values, so a resume ignores the arguments it was called
            // with.
            WebSocketListener___initFrame frame = (WebSocketListener___initFrame) strand.frames[--strand.resumeIndex];
            port = frame._2;
            hasPort = frame._syn0;
            config = frame._3;
            hasConfig = frame._syn1;
            defaultConfig = frame._4;
            nilConfig = frame._5;
            httpEndpoint = frame._6;
            newListener = frame._7;
            receiver = frame._8;
            portArg = frame._9;
            configArg = frame._10;
            initResult = frame._11;
            object12 = frame._12;
            object13 = frame._13;
            name14 = frame._14;
            result15 = frame._15;
            state = frame.state;
        }
        Object ignoredValue = null;
        // An omitted config argument defaults to nil.
        if (!hasConfig) {
            // Runs after the restore too. Because hasConfig was restored along with config, the
            // outcome matches the first pass.
            nilConfig = null;
            defaultConfig = nilConfig;
            config = defaultConfig;
        }
        switch (state) {
            case 0:
                {
                    // Creates the inner Listener using the type held in ___init.$type$Listener.
                    // Case 0 runs only on a first entry, so a resume reuses the restored receiver
                    // instead of building another.
                    newListener = new Listener((BObjectType) ___init.$type$Listener);
                    httpEndpoint = newListener;
                    receiver = httpEndpoint;
                    portArg = port;
                    configArg = config;
                    initResult = null;
                    int block = 0;
                }
            case 1:
                {
                    // State is set to 1 before the call. A yield then saves a frame that re-enters
                    // this case on resume and calls __init on the restored receiver again.
                    state = 1;
                    // Arguments alternate between a value and a presence flag: port with true,
                    // then config with true. The inner __init therefore always treats both as
                    // supplied.
                    Object[] args = new Object[4];
                    args[0] = portArg;
                    args[1] = true;
                    args[2] = configArg;
                    args[3] = true;
                    receiver.call(strand, "__init", args);
                    // On a yield, the break skips the field store and falls to the frame save
                    // after the switch.
                    if (strand.isYielded()) {
                        break;
                    }
                    // The new Listener is stored only after its __init returns without yielding,
                    // so a suspended call does not yet set httpEndpoint.
                    WebSocketListener.this.set("httpEndpoint", httpEndpoint);
                    Object ignoredResult = null;
                }
            // After a completed case 1, control falls through case 2 into the return in case 3, so
            // a finished __init never reaches the frame save.
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    int next = 6;
                    int last = 7;
                    return;
                }
            case 4:
                {
                    int block = 4;
                }
            case 5:
                {
                    int block = 5;
                    int next = 6;
                    int last = 7;
                    return;
                }
            case 6:
                {
                    int block = 6;
                    int last = 7;
                    return;
                }
            case 7:
                {
                    int block = 7;
                    return;
                }
            default:
                break;
        }
        // Save the locals so the strand can resume here.
        WebSocketListener___initFrame frame = new WebSocketListener___initFrame();
        // Reached only by a yield from case 1 or a state outside 0 to 7. In the yield case the
        // saved state is 1.
        frame._2 = port;
        frame._syn0 = hasPort;
        frame._3 = config;
        frame._syn1 = hasConfig;
        frame._4 = defaultConfig;
        frame._5 = nilConfig;
        frame._6 = httpEndpoint;
        frame._7 = newListener;
        frame._8 = receiver;
        frame._9 = portArg;
        frame._10 = configArg;
        frame._11 = initResult;
        frame._12 = object12;
        frame._13 = object13;
        frame._14 = name14;
        frame._15 = result15;
        frame.state = state;
        // Post-increment push; the next entry's pre-decrement pop takes this frame first.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The inner Listener. __init stores it through set, and the other methods read it back through
     * get.
     */
    ObjectValue httpEndpoint;

    /**
     * Forwards to the inner object's start and returns its result. If the call yields, returnValue
     * is still null, so the method returns null with a frame saved; the real result is returned
     * when case 1 runs again on resume.
     */
    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue httpEndpoint = null;
        ObjectValue owner = null;
        String fieldName = null;
        Object result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes.
        if (strand.resumeIndex > 0) {
            WebSocketListener___startFrame frame = (WebSocketListener___startFrame) strand.frames[--strand.resumeIndex];
            httpEndpoint = frame._2;
            owner = frame._3;
            fieldName = frame._4;
            result = frame._5;
            state = frame.state;
        }
        Object returnValue = null;
        switch (state) {
            case 0:
                {
                    owner = this;
                    fieldName = "httpEndpoint";
                    // The cast requires the stored value to be an ObjectValue. A null field here
                    // makes the start call below throw NullPointerException.
                    httpEndpoint = (ObjectValue) owner.get(fieldName);
                    int block = 0;
                }
            case 1:
                state = 1;
                // State is already 1, so a yield saves a frame that resumes by repeating this
                // call.
                result = httpEndpoint.call(strand, "start", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // Falls through case 2 into the return in case 3, so a completed start returns its
                // result directly.
                returnValue = result;
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    int next = 6;
                    int last = 7;
                    return returnValue;
                }
            case 4:
                {
                    int block = 4;
                }
            case 5:
                {
                    int block = 5;
                    int next = 6;
                    int last = 7;
                    return returnValue;
                }
            case 6:
                {
                    int block = 6;
                    int last = 7;
                    return returnValue;
                }
            case 7:
                {
                    int block = 7;
                    return returnValue;
                }
            default:
                break;
        }
        // Save the locals so the strand can resume here.
        WebSocketListener___startFrame frame = new WebSocketListener___startFrame();
        frame._2 = httpEndpoint;
        frame._3 = owner;
        frame._4 = fieldName;
        frame._5 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Delegates to the inner listener's stop and returns its result: nil, or the error it gave.
     */
    public Object __stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before the field is read, so a cancelled strand never reaches the inner stop.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue httpEndpoint = null;
        ObjectValue owner = null;
        String fieldName = null;
        Object result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes.
        if (strand.resumeIndex > 0) {
            WebSocketListener___stopFrame frame = (WebSocketListener___stopFrame) strand.frames[--strand.resumeIndex];
            httpEndpoint = frame._2;
            owner = frame._3;
            fieldName = frame._4;
            result = frame._5;
            state = frame.state;
        }
        Object returnValue = null;
        switch (state) {
            case 0:
                {
                    owner = this;
                    fieldName = "httpEndpoint";
                    // Read through get, so the field must already hold an ObjectValue. A null
                    // field makes the stop call throw NullPointerException.
                    httpEndpoint = (ObjectValue) owner.get(fieldName);
                    result = null;
                    int block = 0;
                }
            case 1:
                {
                    state = 1;
                    // If this call yields, the break leaves returnValue null and leads to the
                    // frame save with state 1.
                    result = httpEndpoint.call(strand, "stop", new Object[0]);
                    if (strand.isYielded()) {
                        break;
                    }
                    // After a completed stop, fall-through reaches the return in case 3 with this
                    // result.
                    returnValue = result;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    int next = 6;
                    int last = 7;
                    return returnValue;
                }
            case 4:
                {
                    int block = 4;
                }
            case 5:
                {
                    int block = 5;
                    int next = 6;
                    int last = 7;
                    return returnValue;
                }
            case 6:
                {
                    int block = 6;
                    int last = 7;
                    return returnValue;
                }
            case 7:
                {
                    int block = 7;
                    return returnValue;
                }
            default:
                break;
        }
        // Save the locals so the strand can resume here.
        WebSocketListener___stopFrame frame = new WebSocketListener___stopFrame();
        frame._2 = httpEndpoint;
        frame._3 = owner;
        frame._4 = fieldName;
        frame._5 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Registers a service on the inner listener under the given name, passing register's result
     * back unchanged, or null with a saved frame if the strand yields.
     */
    public Object __attach(Strand strand, ObjectValue service,
                           boolean hasService, Object name, boolean hasName) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object defaultName = null;
        Object nilName = null;
        ObjectValue httpEndpoint = null;
        ObjectValue owner = null;
        String fieldName = null;
        ObjectValue serviceArg = null;
        Object nameArg = null;
        Object result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes.
        if (strand.resumeIndex > 0) {
            // Restores the parameters as well as the locals, so the service and name used on
            // resume are the saved ones.
            WebSocketListener___attachFrame frame = (WebSocketListener___attachFrame) strand.frames[--strand.resumeIndex];
            service = frame._2;
            hasService = frame._syn0;
            name = frame._3;
            hasName = frame._syn1;
            defaultName = frame._4;
            nilName = frame._5;
            httpEndpoint = frame._6;
            owner = frame._7;
            fieldName = frame._8;
            serviceArg = frame._9;
            nameArg = frame._10;
            result = frame._11;
            state = frame.state;
        }
        Object returnValue = null;
        // An omitted name argument defaults to nil.
        if (!hasName) {
            // Runs after any restore too, using the restored hasName, so the name chosen on resume
            // matches the first pass.
            nilName = null;
            defaultName = nilName;
            name = defaultName;
        }
        switch (state) {
            case 0:
                {
                    owner = this;
                    fieldName = "httpEndpoint";
                    httpEndpoint = (ObjectValue) owner.get(fieldName);
                    serviceArg = service;
                    nameArg = name;
                    int block = 0;
                }
            case 1:
                {
                    state = 1;
                    // Same value-and-flag pairing as __init: service with true, then name with
                    // true, passed to the inner register method.
                    Object[] args = new Object[4];
                    args[0] = serviceArg;
                    args[1] = true;
                    args[2] = nameArg;
                    args[3] = true;
                    result = httpEndpoint.call(strand, "register", args);
                    // A yield leaves returnValue null and saves state 1, so the register call is
                    // repeated on resume.
                    if (strand.isYielded()) {
                        break;
                    }
                    returnValue = result;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    int next = 6;
                    int last = 7;
                    return returnValue;
                }
            case 4:
                {
                    int block = 4;
                }
            case 5:
                {
                    int block = 5;
                    int next = 6;
                    int last = 7;
                    return returnValue;
                }
            case 6:
                {
                    int block = 6;
                    int last = 7;
                    return returnValue;
                }
            case 7:
                {
                    int block = 7;
                    return returnValue;
                }
            default:
                break;
        }
        // Save the locals so the strand can resume here.
        WebSocketListener___attachFrame frame = new WebSocketListener___attachFrame();
        // Parameters are saved too, because a resume overwrites the incoming arguments with these
        // values.
        frame._2 = service;
        frame._syn0 = hasService;
        frame._3 = name;
        frame._syn1 = hasName;
        frame._4 = defaultName;
        frame._5 = nilName;
        frame._6 = httpEndpoint;
        frame._7 = owner;
        frame._8 = fieldName;
        frame._9 = serviceArg;
        frame._10 = nameArg;
        frame._11 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Only httpEndpoint is readable; any other name, including method names, throws
     * BLangRuntimeException. Before __init stores the field it is null, and that null is returned.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "httpEndpoint":
                return (Object) httpEndpoint;

        }
        throw new BLangRuntimeException(
                "No such field or method: " + fieldName);
    }

    public void set(String fieldName, Object value) {
        // Called before the switch, so it sees every name and value, including names that then
        // throw.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "httpEndpoint":
                // A value that is not an ObjectValue fails this cast with ClassCastException; null
                // passes it.
                httpEndpoint = ((ObjectValue) value);
                return;

        }
        throw new BLangRuntimeException(
                "No such field or method: " + fieldName);
    }

    /**
     * Only records the type; httpEndpoint stays null until __init stores the inner Listener.
     */
    public WebSocketListener(BObjectType type) {
        super(type);
    }

    /**
     * One lock per instance, named after the httpEndpoint field.
     */
    public final BLock $lockhttpEndpoint = new BLock();

    /**
     * Dispatches by method name. Optional arguments arrive as a value followed by a Boolean
     * presence flag, so __init reads port, flag, config, flag and __attach reads service, flag,
     * name, flag. The flags are unboxed, so a null flag throws NullPointerException.
     */
    public java.lang.Object call(Strand strand, java.lang.String name,
                                 java.lang.Object[] args) {
        switch (name) {
            case "__init":
                // anyToInt converts the port argument to a long; __init has no result, so null is
                // returned.
                __init(strand, TypeChecker.anyToInt(args[0]), ((Boolean) args[1]),
                        args[2], ((Boolean) args[3]));
                return null;
            case "__stop":
                return __stop(strand);
            case "__attach":
                return __attach(strand, (ObjectValue) args[0],
                        ((Boolean) args[1]), args[2], ((Boolean) args[3]));
            case "__start":
                return __start(strand);
        }
        // Any name other than the four lifecycle methods is rejected.
        throw new BLangRuntimeException(
                "No such field or method: " + name);
    }
}
