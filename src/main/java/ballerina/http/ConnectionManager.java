/*
 * Provides an object value with one field, poolConfig, plus a BLock field beside it. Field reads,
 * writes and method calls are dispatched by name string through get, set and call. __init creates
 * a PoolConfiguration, stores it through set, reads it back through get, and then calls
 * initGlobalPool through call. That method hands the config to InitGlobalPool. If that call yields
 * the strand, __init saves its locals in a frame and can later resume at state 1.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.clientendpoint.InitGlobalPool;

public class ConnectionManager extends AbstractObjectValue implements ObjectValue {

    public final BLock $lockpoolConfig = new BLock();
    /**
     * Package-private field, reached by the name "poolConfig" through get and set; it is null
     * until __init stores a value.
     */
    MapValue poolConfig;

    /**
     * Passes this object and the pool config to InitGlobalPool.initGlobalPool on the caller's
     * strand.
     */
    public void initGlobalPool(Strand strand, MapValue poolConfig, boolean startCleanup) {
        InitGlobalPool.initGlobalPool(strand, (AbstractObjectValue) this, poolConfig);

    }

    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is checked before the pool config is created or stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue connectionManagerObject = null;
        ObjectValue $self$ = null;
        String store$0 = null;
        ObjectValue $caller$ = null;
        MapValue connectionManagerObject1 = null;
        ObjectValue $self$1 = null;
        String field$0 = null;
        Object call$0 = null;
        Object call$1 = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (strand.resumeIndex > 0) {
            // Pops the latest frame by pre-decrementing resumeIndex and restores every local
            // together with the state.
            ConnectionManager___initFrame POP_FRAME = (ConnectionManager___initFrame) strand.frames[--strand.resumeIndex];
            connectionManagerObject = POP_FRAME._2;
            $self$ = POP_FRAME._3;
            store$0 = POP_FRAME._4;
            $caller$ = POP_FRAME._5;
            connectionManagerObject1 = POP_FRAME._6;
            $self$1 = POP_FRAME._7;
            field$0 = POP_FRAME._8;
            call$0 = POP_FRAME._9;
            call$1 = POP_FRAME._10;
            state = POP_FRAME.state;
        }
        switch (state) {
            case 0:

                // The PoolConfiguration is built with its record type from ___init.
                connectionManagerObject = new PoolConfiguration(___init.$type$PoolConfiguration);

                $self$ = this;
                store$0 = "poolConfig";
                // Stored through set rather than by direct assignment, so checkFieldUpdate runs on
                // it.
                $self$.set(store$0,
                        connectionManagerObject
                );

                $caller$ = this;

                $self$1 = this;
                field$0 = "poolConfig";
                // Read back through get and cast to MapValue, so the call below receives the exact
                // value that set accepted.
                connectionManagerObject1 = (MapValue) $self$1.get(field$0);

                call$0 = null;
            // Resume point for the call: state is set to 1 first, so a save after a yield records
            // 1 and re-entry lands here again. On that repeat call, call sees isBlockedOnExtern,
            // clears the flag and returns without running initGlobalPool twice.
            case 1:
                state = 1;
                // Argument order must match the casts in call: index 0 is the MapValue config and
                // index 1 is the Boolean flag.
                Object[] callArgs = new Object[2];
                callArgs[0] = connectionManagerObject1;
                callArgs[1] = true;
                $caller$.call(strand, "initGlobalPool", callArgs);
                // Suspend if the call yielded the strand
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:

                return;

            default:
                // Unknown states also leave the switch and save a frame.
                break;
        }

        // Save the state so the strand can resume here later
        ConnectionManager___initFrame PUSH_FRAME = new ConnectionManager___initFrame();
        PUSH_FRAME._2 = connectionManagerObject;
        PUSH_FRAME._3 = $self$;
        PUSH_FRAME._4 = store$0;
        PUSH_FRAME._5 = $caller$;
        PUSH_FRAME._6 = connectionManagerObject1;
        PUSH_FRAME._7 = $self$1;
        PUSH_FRAME._8 = field$0;
        PUSH_FRAME._9 = call$0;
        PUSH_FRAME._10 = call$1;
        PUSH_FRAME.state = state;
        strand.frames[strand.resumeIndex++] = PUSH_FRAME;

    }

    /**
     * The constructor does not run __init; poolConfig stays null until "__init" is invoked through
     * call.
     */
    public ConnectionManager(BObjectType type) {
        super(type);

    }

    @Override
    public Object call(Strand strand, String name, Object[] paramNames) {
        // Dispatches by method name; any name other than the two cases throws
        // BLangRuntimeException.
        switch (name) {
            case "__init": {
                __init(strand);
                return null;
            }
            case "initGlobalPool": {
                // Return path for a strand resumed after blocking on the external call: the flag
                // is cleared and the method returns null without calling initGlobalPool again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                // A parameter of the wrong type fails here with a ClassCastException.
                initGlobalPool(strand, (MapValue) paramNames[0], (Boolean) paramNames[1]);

                return null;
            }
            default:
                throw new BLangRuntimeException("No such field or method: "
                        + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "poolConfig": {
                return this.poolConfig;
            }
            default:
                throw new BLangRuntimeException("No such field or method: "
                        + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name switch, so it sees every name, including ones the
        // switch then rejects.
        checkFieldUpdate(name, value);
        switch (name) {
            case "poolConfig": {
                // A value that is not a MapValue fails this cast with a ClassCastException.
                this.poolConfig = (MapValue) value;
                break;
            }
            default:
                throw new BLangRuntimeException("No such field or method: "
                        + name);
        }
    }
}
