/*
 * Holds one integer field for an object value and lets the runtime reach it by name. The
 * constructor only records the type. The runtime then calls call with "__init", which runs __init
 * on a strand and sets the field to zero through set, so that write gets the same update check as
 * any other write. get and set dispatch on the field name. call dispatches on the method name. All
 * three throw a runtime exception for any other name.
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

public class HttpFuture extends AbstractObjectValue implements ObjectValue {
    /**
     * Backing store for the "value" field. get reads it, and set writes it after converting the
     * incoming object with TypeChecker.anyToInt.
     */
    long value;

    public final BLock $lockvalue = new BLock();

    /**
     * Runs as a resumable state machine. If the strand holds a saved frame, it pops that frame and
     * restores its locals and state. Otherwise it starts at state 0.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand stops before any field is touched, and the caller gets a
        // cancelled-future error.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        long _2 = 0;
        ObjectValue _3 = null;
        String _4 = null;
        Object _5 = null;

        int state = 0;

        // resumeIndex counts the frames pushed by earlier suspensions. Pre-decrementing before the
        // read pops the top frame, so nested suspensions unwind in reverse order.
        if (strand.resumeIndex > 0) {
            HttpFuture___initFrame frame = (HttpFuture___initFrame) strand.frames[--strand.resumeIndex];

            _2 = frame._2;
            _3 = frame._3;
            _4 = frame._4;
            _5 = frame._5;

            state = frame.state;
        }

        Object result0 = null;
        label_loop:
        while (true) {
            switch (state) {
                case 0:
                    // The write goes through set rather than the field, so checkFieldUpdate sees
                    // it. It then falls through to state 1, which ends the loop.
                    this.set("value", 0L);

                    state = 1;
                case 1:
                    break label_loop;
                case 2:
                    state = 3;
                case 3:
                    break label_loop;
                case 4:
                    break label_loop;
                case 5:
                    break label_loop;
                default:
                    // Unknown state: store the locals in a frame so the strand can resume here
                    HttpFuture___initFrame frame = new HttpFuture___initFrame();

                    frame._2 = _2;
                    frame._3 = _3;
                    frame._4 = _4;
                    frame._5 = _5;

                    frame.state = state;

                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }

        state = 5; return;
    }

    public HttpFuture(BObjectType type) {
        super(type);
    }


    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            // Only "__init" can be called here, and it returns null because __init produces no
            // result.
            case "__init": this.__init(strand); return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "value":
                return value;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object val) {
        // The check runs before the name switch, so an update it rejects throws before the name is
        // looked up.
        this.checkFieldUpdate(name, val);
        switch (name) {
            case "value":
                this.value = TypeChecker.anyToInt(val);
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
