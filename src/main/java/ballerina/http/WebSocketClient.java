/*
 * Wraps a connector object held in the conn field and forwards the operations pushText,
 * pushBinary, ping, pong, close and ready to it by name. It also keeps per-client state: an id,
 * open and secure flags, a response, a url, a config map and a string-keyed attributes map.
 * Callers usually arrive through call, which unpacks an argument array of value and is-set flag
 * pairs, while get and set read and write the state fields by name. __init must run before
 * anything else, because it gives every field its starting value, creates and initialises the
 * connector, stores url and config, and then calls initEndpoint. Each method that can suspend
 * saves its locals and a state number in its own frame object on the strand, and when re-entered
 * it restores them and continues from that state.
 */
package ballerina.http;

import ballerina.lang_map.map;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.websocketclientendpoint.InitEndpoint;

/**
 * {@code [Class] WebSocketClient}
 * This is the Endpoint for the client connector implementation in Ballerina.
 *
 */
public class WebSocketClient extends AbstractObjectValue implements org.ballerinalang.jvm.values.ObjectValue {

    /**
     * Connection id, set to an empty string by __init and returned unchanged by getConnectionId.
     */
    String id;
    /**
     * Every field has its own final BLock, created with the instance and named by prefixing $lock
     * to the field name.
     */
    public final BLock $lockid = new BLock();
    /**
     * Holds either null or whatever value is stored under "negotiatedSubProtocol". __init starts
     * it at null, and getNegotiatedSubProtocol returns it as it stands.
     */
    Object negotiatedSubProtocol;
    public final BLock $locknegotiatedSubProtocol = new BLock();
    /**
     * Starts false in __init. Because get boxes this primitive, isSecure's Boolean cast never sees
     * null.
     */
    boolean secure;
    public final BLock $locksecure = new BLock();
    /**
     * Starts false in __init and is read back by isOpen. Nothing in this class sets it to true.
     */
    boolean open;
    public final BLock $lockopen = new BLock();
    /**
     * Starts null in __init and is handed back untouched by getHttpResponse.
     */
    Object response;
    public final BLock $lockresponse = new BLock();
    /**
     * Map whose values may be of any type. __init gives each client a fresh one, and setAttribute,
     * getAttribute and removeAttribute all act on this same instance.
     */
    MapValue attributes;
    public final BLock $lockattributes = new BLock();
    /**
     * Target of every forwarded operation. Each forwarding method reads it through get("conn") on
     * first entry and keeps it in a local, so a resumed call reuses that same object even if the
     * field has changed since.
     */
    ObjectValue conn;
    public final BLock $lockconn = new BLock();
    /**
     * Set twice by __init: first to an empty string, then to the url argument.
     */
    String url;
    public final BLock $lockurl = new BLock();
    /**
     * Holds either a new default WebSocketClientEndpointConfig or the config argument cast to a
     * map, depending on what __init was passed.
     */
    MapValue config;
    public final BLock $lockconfig = new BLock();

    /**
     * Passes the strand and this client to InitEndpoint.initEndpoint. It runs only after __init
     * has stored config, because __init makes the call("initEndpoint") that leads here as its last
     * step.
     */
    public void initEndpoint(Strand strand) {
        InitEndpoint.initEndpoint(strand, this);
    }

    /**
     * Forwards a text frame to conn. The flow is shared with pushBinary, ping, pong, close and
     * ready: restore any saved frame, apply defaults, then run the switch on state. State 0 starts
     * an observation and looks up conn. State 1 makes the call. If the call yields, the locals are
     * saved and null is returned; otherwise the observation is stopped and the result is returned.
     */
    public Object pushText(Strand strand, Object data, boolean dataSet, boolean finalFrame, boolean finalFrameSet) {
        try {
            // Runs on first entry and on every resume. The strand gets an empty ChannelDetails
            // array, and a cancelled strand makes the method throw a cancelled-future error before
            // any state is read.
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            boolean _4 = false;
            ObjectValue _5 = null;
            ObjectValue _6 = null;
            String _7 = null;
            Object _8 = null;
            boolean _9 = false;
            Object _10 = null;
            int state = 0;
            // A positive resumeIndex means a frame was pushed when a call last yielded.
            // Pre-decrementing pops the top frame, so frames come back in reverse push order. If
            // the top frame belongs to a different method, the cast throws ClassCastException.
            if (strand.resumeIndex > 0) {
                WebSocketClient_pushTextFrame frame = (WebSocketClient_pushTextFrame) strand.frames[--strand.resumeIndex];
                data = frame._2;
                dataSet = frame._syn0;
                finalFrame = frame._3;
                finalFrameSet = frame._syn1;
                _4 = frame._4;
                _5 = frame._5;
                _6 = frame._6;
                _7 = frame._7;
                _8 = frame._8;
                _9 = frame._9;
                _10 = frame._10;
                state = frame.state;
            }
            Object _01 = null;
            // A missing finalFrame defaults to true. This also runs on resume, where the restored
            // finalFrame is already true if it was defaulted, so repeating it changes nothing.
            if (!finalFrameSet) {
                _4 = true;
                finalFrame = _4;
            }
            // Cases fall through on purpose. State 0 does the one-time setup, state 1 makes the
            // call that may yield, and states 2 to 7 only finish. Any other state skips the switch
            // entirely and is saved again unchanged.
            switch (state) {
                case 0:
                    // Started only in case 0, so a resumed call, which enters at state 1, does not
                    // open a second observation.
                    ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketClient", "pushText");
                    _6 = this;
                    _7 = "conn";
                    // Reads the connector once through get, with the field name held in a local.
                    // If the field holds something that is not an ObjectValue, the cast throws and
                    // the catch below stops the observation.
                    _5 = (ObjectValue) _6.get(_7);
                    _8 = data;
                    _9 = finalFrame;
                case 1:
                    state = 1;
                    // Every argument is passed with a true is-set flag, so the connector's own
                    // defaults never apply. For example, pushText(s, true, false, false) first
                    // defaults finalFrame to true and then sends {s, true, true, true}.
                    _10 = _5.call(strand, "pushText", new Object[] { _8, true, _9, true });
                    // state was set to 1 before the call, so breaking here saves a frame that
                    // re-enters at case 1 and repeats the call, without repeating the setup.
                    if (strand.isYielded()) {
                        break;
                    }
                    _01 = _10;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // Reached either by falling through after a completed call, or directly when a
                    // restored state is between 2 and 7. In both cases the observation is closed
                    // before returning.
                    ObserveUtils.stopObservation(strand);
                    return _01;
            }
            // Reached only after a break, meaning a yield or a state outside the switch cases.
            // Every parameter, its is-set flag and every local is copied so the next entry can
            // rebuild the same situation.
            WebSocketClient_pushTextFrame frame = new WebSocketClient_pushTextFrame();
            frame._2 = data;
            frame._syn0 = dataSet;
            frame._3 = finalFrame;
            frame._syn1 = finalFrameSet;
            frame._4 = _4;
            frame._5 = _5;
            frame._6 = _6;
            frame._7 = _7;
            frame._8 = _8;
            frame._9 = _9;
            frame._10 = _10;
            frame.state = state;
            // Pushes at the current resumeIndex and then increments it. This mirrors the
            // pre-decrement pop above, so the frames array works as a stack.
            strand.frames[strand.resumeIndex++] = frame;
            // On suspension _01 is still null, so the caller receives null and has to check
            // whether the strand yielded.
            return _01;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Same flow as pushText, but the payload is an ArrayValue forwarded under the name pushBinary.
     */
    public Object pushBinary(Strand strand, ArrayValue data, boolean dataSet, boolean finalFrame,
            boolean finalFrameSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            boolean _4 = false;
            ObjectValue _5 = null;
            ObjectValue _6 = null;
            String _7 = null;
            ArrayValue _8 = null;
            boolean _9 = false;
            Object _10 = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                WebSocketClient_pushBinaryFrame frame = (WebSocketClient_pushBinaryFrame) strand.frames[--strand
                        .resumeIndex];
                data = frame._2;
                dataSet = frame._syn0;
                finalFrame = frame._3;
                finalFrameSet = frame._syn1;
                _4 = frame._4;
                _5 = frame._5;
                _6 = frame._6;
                _7 = frame._7;
                _8 = frame._8;
                _9 = frame._9;
                _10 = frame._10;
                state = frame.state;
            }
            Object _02 = null;
            // Like pushText, an omitted finalFrame becomes true before the call, so the connector
            // always receives an explicit value.
            if (!finalFrameSet) {
                _4 = true;
                finalFrame = _4;
            }
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketClient", "pushBinary");
                    _6 = this;
                    _7 = "conn";
                    _5 = (ObjectValue) _6.get(_7);
                    _8 = data;
                    _9 = finalFrame;
                case 1:
                    state = 1;
                    // Argument layout {payload, true, finalFrame, true}. For example,
                    // pushBinary(bytes, true, false, true) sends {bytes, true, false, true}.
                    _10 = _5.call(strand, "pushBinary", new Object[] { _8, true, _9, true });
                    if (strand.isYielded()) {
                        break;
                    }
                    _02 = _10;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation(strand);
                    return _02;
            }
            WebSocketClient_pushBinaryFrame frame = new WebSocketClient_pushBinaryFrame();
            frame._2 = data;
            frame._syn0 = dataSet;
            frame._3 = finalFrame;
            frame._syn1 = finalFrameSet;
            frame._4 = _4;
            frame._5 = _5;
            frame._6 = _6;
            frame._7 = _7;
            frame._8 = _8;
            frame._9 = _9;
            frame._10 = _10;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return _02;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Forwards a ping payload to conn. There is no default to apply, so the flow runs restore,
     * observation, lookup and call.
     */
    public Object ping(Strand strand, ArrayValue data, boolean dataSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            ObjectValue _3 = null;
            ObjectValue _4 = null;
            String _5 = null;
            ArrayValue _6 = null;
            Object _7 = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                WebSocketClient_pingFrame frame = (WebSocketClient_pingFrame) strand.frames[--strand.resumeIndex];
                data = frame._2;
                dataSet = frame._syn0;
                _3 = frame._3;
                _4 = frame._4;
                _5 = frame._5;
                _6 = frame._6;
                _7 = frame._7;
                state = frame.state;
            }
            Object _0 = null;
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketClient", "ping");
                    _4 = this;
                    _5 = "conn";
                    _3 = (ObjectValue) _4.get(_5);
                    _6 = data;
                case 1:
                    state = 1;
                    // The payload is sent with a true flag whatever dataSet says, because dataSet
                    // only reaches the saved frame.
                    _7 = _3.call(strand, "ping", new Object[] { _6, true });
                    if (strand.isYielded()) {
                        break;
                    }
                    _0 = _7;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation(strand);
                    return _0;
            }
            WebSocketClient_pingFrame frame = new WebSocketClient_pingFrame();
            frame._2 = data;
            frame._syn0 = dataSet;
            frame._3 = _3;
            frame._4 = _4;
            frame._5 = _5;
            frame._6 = _6;
            frame._7 = _7;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return _0;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Same flow as ping, forwarded to conn under the name pong.
     */
    public Object pong(Strand strand, ArrayValue data, boolean dataSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            ObjectValue _3 = null;
            ObjectValue _4 = null;
            String _5 = null;
            ArrayValue _6 = null;
            Object _7 = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                WebSocketClient_pongFrame frame = (WebSocketClient_pongFrame) strand.frames[--strand.resumeIndex];
                data = frame._2;
                dataSet = frame._syn0;
                _3 = frame._3;
                _4 = frame._4;
                _5 = frame._5;
                _6 = frame._6;
                _7 = frame._7;
                state = frame.state;
            }
            Object _0 = null;
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketClient", "pong");
                    _4 = this;
                    _5 = "conn";
                    _3 = (ObjectValue) _4.get(_5);
                    _6 = data;
                case 1:
                    state = 1;
                    // Layout {payload, true}, as in ping.
                    _7 = _3.call(strand, "pong", new Object[] { _6, true });
                    if (strand.isYielded()) {
                        break;
                    }
                    _0 = _7;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation(strand);
                    return _0;
            }
            WebSocketClient_pongFrame frame = new WebSocketClient_pongFrame();
            frame._2 = data;
            frame._syn0 = dataSet;
            frame._3 = _3;
            frame._4 = _4;
            frame._5 = _5;
            frame._6 = _6;
            frame._7 = _7;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return _0;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Forwards a close to conn. Each of the three optional arguments gets a default when its flag
     * is false, and these defaults are applied again on every resume.
     */
    public Object close(Strand strand, Object statusCode, boolean statusCodeSet, Object reason, boolean reasonSet,
            long timeoutInSeconds, boolean timeoutSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object _7 = null;
            long _8 = 0;
            Object _9 = null;
            Object _10 = null;
            long _11 = 0;
            ObjectValue _12 = null;
            ObjectValue _13 = null;
            String _14 = null;
            Object _15 = null;
            Object _16 = null;
            long _17 = 0;
            Object _18 = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                WebSocketClient_closeFrame frame = (WebSocketClient_closeFrame) strand.frames[--strand.resumeIndex];
                statusCode = frame._2;
                statusCodeSet = frame._syn0;
                reason = frame._5;
                reasonSet = frame._syn1;
                timeoutInSeconds = frame._8;
                timeoutSet = frame._syn2;
                _7 = frame._3;
                _8 = frame._4;
                _9 = frame._6;
                _10 = frame._7;
                _11 = frame._9;
                _12 = frame._10;
                _13 = frame._11;
                _14 = frame._12;
                _15 = frame._13;
                _16 = frame._14;
                _17 = frame._15;
                _18 = frame._16;
                state = frame.state;
            }
            Object _02 = null;
            // Boxes the literal 1000 as a long and check-casts it to the union of int and nil.
            // close(), with nothing set, therefore forwards statusCode 1000.
            if (!statusCodeSet) {
                _8 = 1000;
                _7 = _8;
                BType[] _t = new BType[] { BTypes.typeInt, BTypes.typeNull };
                _7 = TypeChecker.checkCast(_7, new BUnionType(_t));
                statusCode = _7;
            }
            // An omitted reason becomes null.
            if (!reasonSet) {
                _10 = null;
                _9 = _10;
                reason = _9;
            }
            // An omitted timeout becomes 60. With nothing set, the call becomes conn.close(1000,
            // null, 60), each value flagged as set.
            if (!timeoutSet) {
                _11 = 60;
                timeoutInSeconds = _11;
            }
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketClient", "close");
                    _13 = this;
                    _14 = "conn";
                    _12 = (ObjectValue) _13.get(_14);
                    _15 = statusCode;
                    _16 = reason;
                    _17 = timeoutInSeconds;
                case 1:
                    state = 1;
                    // All three values, defaulted or not, are passed with true flags, so the
                    // connector's defaults never take effect.
                    _18 = _12.call(strand, "close", new Object[] { _15, true, _16, true, _17, true });
                    if (strand.isYielded()) {
                        break;
                    }
                    _02 = _18;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation(strand);
                    return _02;
            }
            WebSocketClient_closeFrame frame = new WebSocketClient_closeFrame();
            frame._2 = statusCode;
            frame._syn0 = statusCodeSet;
            frame._5 = reason;
            frame._syn1 = reasonSet;
            frame._8 = timeoutInSeconds;
            frame._syn2 = timeoutSet;
            frame._3 = _7;
            frame._4 = _8;
            frame._6 = _9;
            frame._7 = _10;
            frame._9 = _11;
            frame._10 = _12;
            frame._11 = _13;
            frame._12 = _14;
            frame._13 = _15;
            frame._14 = _16;
            frame._15 = _17;
            frame._16 = _18;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return _02;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Forwards ready to conn with an empty argument array, using the same resume and observation
     * flow as the other forwarding methods.
     */
    public Object ready(Strand strand) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            ObjectValue _2 = null;
            ObjectValue _3 = null;
            String _4 = null;
            Object _5 = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                WebSocketClient_readyFrame frame = (WebSocketClient_readyFrame) strand.frames[--strand.resumeIndex];
                _2 = frame._2;
                _3 = frame._3;
                _4 = frame._4;
                _5 = frame._5;
                state = frame.state;
            }
            Object _0 = null;
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketClient", "ready");
                    _3 = this;
                    _4 = "conn";
                    _2 = (ObjectValue) _3.get(_4);
                case 1:
                    state = 1;
                    // Called with no arguments. On yield, the saved frame holds only the
                    // connector, the lookup locals and state 1.
                    _5 = _2.call(strand, "ready", new Object[] {});
                    if (strand.isYielded()) {
                        break;
                    }
                    _0 = _5;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation(strand);
                    return _0;
            }
            WebSocketClient_readyFrame frame = new WebSocketClient_readyFrame();
            frame._2 = _2;
            frame._3 = _3;
            frame._4 = _4;
            frame._5 = _5;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return _0;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Stores a value under key in the attributes map. This method has no observation and no try
     * block. The saved-frame restore keeps the same shape as the other methods, even though
     * nothing in this body yields.
     */
    public void setAttribute(Strand strand, String key, boolean keySet, Object value, boolean valueSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _5 = null;
        MapValue _6 = null;
        ObjectValue _7 = null;
        String _8 = null;
        String _9 = null;
        Object _10 = null;
        int state = 0;
        // Restores key, value and their flags from a previously pushed frame of this method's
        // type. When resumeIndex is zero, the arguments are used as given.
        if (strand.resumeIndex > 0) {
            WebSocketClient_setAttributeFrame frame = (WebSocketClient_setAttributeFrame) strand.frames[--strand
                    .resumeIndex];
            key = frame._2;
            keySet = frame._syn0;
            value = frame._3;
            valueSet = frame._syn1;
            _5 = frame._4;
            _6 = frame._5;
            _7 = frame._6;
            _8 = frame._7;
            _9 = frame._8;
            _10 = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Stores the value under key in the attributes map through
                // MapUtils.handleMapStore. The map is fetched through get, so the cast fails if
                // attributes holds a non-map.
                MapUtils.handleMapStore((MapValue) get("attributes"), key, value);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Reached only if a restored state is outside 0 to 5. The frame is pushed back
            // unchanged and the method returns without storing anything.
            default:
                WebSocketClient_setAttributeFrame frame = new WebSocketClient_setAttributeFrame();
                frame._2 = key;
                frame._syn0 = keySet;
                frame._3 = value;
                frame._syn1 = valueSet;
                frame._4 = _5;
                frame._5 = _6;
                frame._6 = _7;
                frame._7 = _8;
                frame._8 = _9;
                frame._9 = _10;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * Looks up key in the attributes map. Only a restored state outside 0 to 5 skips the lookup,
     * and in that case the frame is pushed again and null is returned.
     */
    public Object getAttribute(Strand strand, String key, boolean keySet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue _4 = null;
        ObjectValue _5 = null;
        String _6 = null;
        String _7 = null;
        Object _8 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketClient_getAttributeFrame frame = (WebSocketClient_getAttributeFrame) strand.frames[--strand
                    .resumeIndex];
            key = frame._2;
            keySet = frame._syn0;
            _4 = frame._3;
            _5 = frame._4;
            _6 = frame._5;
            _7 = frame._6;
            _8 = frame._7;
            state = frame.state;
        }
        Object attribute = null;
        switch (state) {
            case 0:
                // Reads the map fresh on every call, so the result reflects the latest
                // setAttribute or removeAttribute on the same client.
                attribute = ((MapValue) get("attributes")).get(key);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                WebSocketClient_getAttributeFrame frame = new WebSocketClient_getAttributeFrame();
                frame._2 = key;
                frame._syn0 = keySet;
                frame._3 = _4;
                frame._4 = _5;
                frame._5 = _6;
                frame._6 = _7;
                frame._7 = _8;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return attribute;
        }
        return attribute;
    }

    /**
     * Removes key from the attributes map through the map module's remove function and returns
     * what that call returns. Unlike the forwarding methods, it starts no observation and has no
     * catch.
     */
    public Object removeAttribute(Strand strand, String key, boolean keySet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _5 = null;
        MapValue _6 = null;
        ObjectValue _7 = null;
        String _8 = null;
        String _9 = null;
        Object _10 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketClient_removeAttributeFrame frame = (WebSocketClient_removeAttributeFrame) strand.frames[--strand
                    .resumeIndex];
            key = frame._2;
            keySet = frame._syn0;
            _5 = frame._3;
            _6 = frame._4;
            _7 = frame._5;
            _8 = frame._6;
            _9 = frame._7;
            _10 = frame._8;
            state = frame.state;
        }
        Object _01 = null;
        switch (state) {
            case 0:
                _7 = this;
                _8 = "attributes";
                // State 0 captures the map and the key into locals, so a resume at state 1 acts on
                // the same map even if the field has since been replaced.
                _6 = (MapValue) _7.get(_8);
                _9 = key;
            case 1:
                // State 1 either collects the result an extern call already left on the strand, or
                // calls map.remove with both arguments flagged as set.
                state = 1;
                // A resumed extern call has already left its result on the strand.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    _10 = strand.returnValue;
                } else {
                    _10 = map.remove(strand, _6, true, _9, true);
                }
                // On yield, a frame with state 1 is saved and null is returned. The next entry
                // then takes the blocked-on-extern branch above instead of calling remove again.
                if (strand.isYielded()) {
                    break;
                }
                _01 = _10;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return _01;
        }
        WebSocketClient_removeAttributeFrame frame = new WebSocketClient_removeAttributeFrame();
        frame._2 = key;
        frame._syn0 = keySet;
        frame._3 = _5;
        frame._4 = _6;
        frame._5 = _7;
        frame._6 = _8;
        frame._7 = _9;
        frame._8 = _10;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return _01;
    }

    /**
     * Returns the id field. With no yielding step, the only path that saves a frame is a restored
     * state outside 0 to 5.
     */
    public String getConnectionId(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String _1 = null;
        ObjectValue _2 = null;
        String _3 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketClient_getConnectionIdFrame frame = (WebSocketClient_getConnectionIdFrame) strand.frames[--strand
                    .resumeIndex];
            _1 = frame._2;
            _2 = frame._3;
            _3 = frame._4;
            state = frame.state;
        }
        String _0 = null;
        switch (state) {
            case 0:
                // get returns the field as an Object, and the String cast matches what set stores
                // under "id".
                _0 = (String) get("id");
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                WebSocketClient_getConnectionIdFrame frame = new WebSocketClient_getConnectionIdFrame();
                frame._2 = _1;
                frame._3 = _2;
                frame._4 = _3;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return _0;
        }
        return _0;
    }

    /**
     * Returns whatever was last stored under "negotiatedSubProtocol", which is null right after
     * __init.
     */
    public Object getNegotiatedSubProtocol(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _1 = null;
        ObjectValue _2 = null;
        String _3 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketClient_getNegotiatedSubProtocolFrame frame = (WebSocketClient_getNegotiatedSubProtocolFrame) strand.frames[--strand
                    .resumeIndex];
            _1 = frame._2;
            _2 = frame._3;
            _3 = frame._4;
            state = frame.state;
        }
        Object _0 = null;
        switch (state) {
            case 0:
                // No cast is applied, because the field itself has type Object.
                _0 = get("negotiatedSubProtocol");
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                WebSocketClient_getNegotiatedSubProtocolFrame frame = new WebSocketClient_getNegotiatedSubProtocolFrame();
                frame._2 = _1;
                frame._3 = _2;
                frame._4 = _3;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return _0;
        }
        return _0;
    }

    /**
     * Reports the secure flag, which __init sets to false.
     */
    public boolean isSecure(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean _1 = false;
        ObjectValue _2 = null;
        String _3 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketClient_isSecureFrame frame = (WebSocketClient_isSecureFrame) strand.frames[--strand.resumeIndex];
            _1 = frame._2;
            _2 = frame._3;
            _3 = frame._4;
            state = frame.state;
        }
        boolean _0 = false;
        switch (state) {
            case 0:
                // Unboxes the Boolean that get produced from the primitive field.
                _0 = (Boolean) get("secure");
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                WebSocketClient_isSecureFrame frame = new WebSocketClient_isSecureFrame();
                frame._2 = _1;
                frame._3 = _2;
                frame._4 = _3;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return _0;
        }
        return _0;
    }

    /**
     * Reports the open flag, which __init starts at false.
     */
    public boolean isOpen(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean _1 = false;
        ObjectValue _2 = null;
        String _3 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketClient_isOpenFrame frame = (WebSocketClient_isOpenFrame) strand.frames[--strand.resumeIndex];
            _1 = frame._2;
            _2 = frame._3;
            _3 = frame._4;
            state = frame.state;
        }
        boolean _0 = false;
        switch (state) {
            case 0:
                // Same unboxing as isSecure, applied to the open field.
                _0 = (Boolean) get("open");
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                WebSocketClient_isOpenFrame frame = new WebSocketClient_isOpenFrame();
                frame._2 = _1;
                frame._3 = _2;
                frame._4 = _3;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return _0;
        }
        return _0;
    }

    /**
     * Returns the response field as stored; it is null until something sets "response".
     */
    public Object getHttpResponse(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _1 = null;
        ObjectValue _2 = null;
        String _3 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketClient_getHttpResponseFrame frame = (WebSocketClient_getHttpResponseFrame) strand.frames[--strand
                    .resumeIndex];
            _1 = frame._2;
            _2 = frame._3;
            _3 = frame._4;
            state = frame.state;
        }
        Object _0 = null;
        switch (state) {
            case 0:
                // The field has type Object, so the value passes through uncast.
                _0 = get("response");
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                WebSocketClient_getHttpResponseFrame frame = new WebSocketClient_getHttpResponseFrame();
                frame._2 = _1;
                frame._3 = _2;
                frame._4 = _3;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return _0;
        }
        return _0;
    }

    /**
     * Sets up the client. It gives each field a starting value, creates the connector and calls
     * its __init, stores url, chooses a config, and finally calls initEndpoint. The two calls are
     * the only points where it can yield, and they save state 1 and state 13 respectively.
     */
    public void __init(Strand strand, String url, boolean urlSet, Object config, boolean configSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _4 = null;
        Object _5 = null;
        String _6 = null;
        ObjectValue _7 = null;
        String _8 = null;
        Object _9 = null;
        Object _10 = null;
        ObjectValue _11 = null;
        String _12 = null;
        boolean _13 = false;
        ObjectValue _14 = null;
        String _15 = null;
        boolean _16 = false;
        ObjectValue _17 = null;
        String _18 = null;
        Object _19 = null;
        Object _20 = null;
        ObjectValue _21 = null;
        String _22 = null;
        MapValue _23 = null;
        ObjectValue _24 = null;
        String _25 = null;
        ObjectValue _26 = null;
        ObjectValue _27 = null;
        ObjectValue _28 = null;
        Object _29 = null;
        ObjectValue _30 = null;
        ObjectValue _31 = null;
        String _32 = null;
        String _33 = null;
        ObjectValue _34 = null;
        String _35 = null;
        MapValue _36 = null;
        ObjectValue _37 = null;
        String _38 = null;
        String _39 = null;
        ObjectValue _40 = null;
        String _41 = null;
        MapValue _42 = null;
        Object _43 = null;
        Object _44 = null;
        Object _45 = null;
        Object _46 = null;
        boolean _47 = false;
        MapValue _48 = null;
        boolean _49 = false;
        Object _50 = null;
        MapValue _51 = null;
        MapValue _52 = null;
        Object _53 = null;
        MapValue _54 = null;
        MapValue _55 = null;
        ObjectValue _56 = null;
        String _57 = null;
        ObjectValue _58 = null;
        Object _59 = null;
        Object _60 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketClient___initFrame frame = (WebSocketClient___initFrame) strand.frames[--strand.resumeIndex];
            url = frame._2;
            urlSet = frame._syn0;
            config = frame._3;
            configSet = frame._syn1;
            _4 = frame._4;
            _5 = frame._5;
            _6 = frame._6;
            _7 = frame._7;
            _8 = frame._8;
            _9 = frame._9;
            _10 = frame._10;
            _11 = frame._11;
            _12 = frame._12;
            _13 = frame._13;
            _14 = frame._14;
            _15 = frame._15;
            _16 = frame._16;
            _17 = frame._17;
            _18 = frame._18;
            _19 = frame._19;
            _20 = frame._20;
            _21 = frame._21;
            _22 = frame._22;
            _23 = frame._23;
            _24 = frame._24;
            _25 = frame._25;
            _26 = frame._26;
            _27 = frame._27;
            _28 = frame._28;
            _29 = frame._29;
            _30 = frame._30;
            _31 = frame._31;
            _32 = frame._32;
            _33 = frame._33;
            _34 = frame._34;
            _35 = frame._35;
            _36 = frame._36;
            _37 = frame._37;
            _38 = frame._38;
            _39 = frame._39;
            _40 = frame._40;
            _41 = frame._41;
            _42 = frame._42;
            _43 = frame._43;
            _44 = frame._44;
            _45 = frame._45;
            _46 = frame._46;
            _47 = frame._47;
            _48 = frame._48;
            _49 = frame._49;
            _50 = frame._50;
            _51 = frame._51;
            _52 = frame._52;
            _53 = frame._53;
            _54 = frame._54;
            _55 = frame._55;
            _56 = frame._56;
            _57 = frame._57;
            _58 = frame._58;
            _59 = frame._59;
            _60 = frame._60;
            state = frame.state;
        }
        // An omitted config becomes null. Later, that null selects a fresh default config, just as
        // an explicitly passed null would.
        if (!configSet) {
            _5 = null;
            _4 = _5;
            config = _4;
        }
        // Resumable state machine: a yield leaves through "suspend" and saves the locals into a frame.
        suspend: {
            // Labelled blocks let a state jump past earlier steps: storeConfig skips the config
            // store, callInitEndpoint goes straight to the initEndpoint call, and done skips to
            // the return.
            done: {
                callInitEndpoint: {
                    storeConfig: {
                        switch (state) {
                            case 0:
                                // State 0 gives id, negotiatedSubProtocol, secure, open and
                                // response their starting values through set, so checkFieldUpdate
                                // runs for each of them.
                                _6 = "";
                                _7 = this;
                                _8 = "id";
                                _7.set(_8, _6);
                                _10 = null;
                                _9 = _10;
                                _11 = this;
                                _12 = "negotiatedSubProtocol";
                                _11.set(_12, _9);
                                _13 = false;
                                _14 = this;
                                _15 = "secure";
                                _14.set(_15, _13);
                                _16 = false;
                                _17 = this;
                                _18 = "open";
                                _17.set(_18, _16);
                                _20 = null;
                                _19 = _20;
                                _21 = this;
                                _22 = "response";
                                _21.set(_22, _19);
                                // Each client gets its own map whose values may be of any type.
                                // The attribute methods depend on it existing before they are
                                // called.
                                _23 = new MapValueImpl(new BMapType(BTypes.typeAny));
                                _24 = this;
                                _25 = "attributes";
                                _24.set(_25, _23);
                                // The connector is built with the type held in
                                // ___init.$type$WebSocketConnector. It is kept in locals and only
                                // stored into conn after its own __init returns without yielding.
                                _27 = new WebSocketConnector((BObjectType) ___init.$type$WebSocketConnector);
                                _26 = _27;
                                _28 = _26;
                                _29 = null;
                            case 1:
                                // Setting state to 1 before the call means a yield resumes at case
                                // 1 and calls the connector's __init again with the same object.
                                // The field setup from case 0 is not repeated.
                                state = 1;
                                _28.call(strand, "__init", new Object[] {});
                                if (strand.isYielded()) {
                                    break suspend;
                                }
                                _30 = _26;
                                _31 = this;
                                _32 = "conn";
                                // From here on conn is set, so the forwarding methods can reach
                                // the connector.
                                _31.set(_32, _30);
                                _33 = "";
                                _34 = this;
                                _35 = "url";
                                // url is first cleared and config given a default. This means both
                                // fields hold values even before the arguments are applied just
                                // below.
                                _34.set(_35, _33);
                                _36 = new WebSocketClientEndpointConfig(___init.$type$WebSocketClientEndpointConfig);
                                _37 = this;
                                _38 = "config";
                                _37.set(_38, _36);
                                _39 = url;
                                _40 = this;
                                _41 = "url";
                                // Overwrites the placeholder url with the argument.
                                _40.set(_41, _39);
                                _44 = config;
                                _43 = _44;
                                _45 = _43;
                                _46 = null;
                                // True when config is null, either because it was omitted or
                                // because null was passed explicitly.
                                _47 = TypeChecker.isEqual(_45, _46);
                            case 2:
                            case 3:
                                // A null config is replaced by a freshly built
                                // WebSocketClientEndpointConfig. The unlabelled break leaves the
                                // switch and goes on to store it.
                                if (_47) {
                                    _48 = new WebSocketClientEndpointConfig(
                                            ___init.$type$WebSocketClientEndpointConfig);
                                    _42 = _48;
                                    break;
                                }
                                _50 = _43;
                                // For a non-null config, checks whether it belongs to the type
                                // held in ___init.$type$WebSocketClientEndpointConfig.
                                _49 = TypeChecker.checkIsType(_50, ___init.$type$WebSocketClientEndpointConfig);
                            case 6:
                            case 7:
                                if (!_49) {
                                    break;
                                }
                                _53 = _43;
                                // When the type check passes, the config is cast to MapValue and
                                // chosen as the value to store.
                                _52 = (MapValue) _53;
                                _51 = _52;
                                _54 = _51;
                                _42 = _54;
                            // States 4, 5 and 8 to 11 just leave the switch and go on to store
                            // whatever _42 holds.
                            case 4:
                            case 5:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                break;
                            // State 12 skips the config store and goes straight to the
                            // initEndpoint call, using _58 from the restored frame.
                            case 12:
                                break storeConfig;
                            // State 13, which is saved when initEndpoint yields, also jumps to
                            // that call. There, call("initEndpoint") finds the blocked-on-extern
                            // flag and clears it without running initEndpoint a second time.
                            case 13:
                                break callInitEndpoint;
                            // State 14 skips straight to the return, and states 15 to 19 return
                            // immediately.
                            case 14:
                                break done;
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                                return;
                            default:
                                // Any other state goes directly to saving a frame, with the locals
                                // exactly as they were restored.
                                break suspend;
                        }
                        // Writes the chosen config through set and keeps this in _58 as the target
                        // for the initEndpoint call.
                        _55 = _42;
                        _56 = this;
                        _57 = "config";
                        _56.set(_57, _55);
                        _58 = this;
                        _59 = null;
                    }
                }
                // Setting state to 13 before the call is what allows a yield inside initEndpoint
                // to resume at case 13.
                state = 13;
                // Dispatches through call rather than invoking initEndpoint directly, so that the
                // blocked-on-extern check in call can handle the resume.
                _58.call(strand, "initEndpoint", new Object[] {});
                if (strand.isYielded()) {
                    break suspend;
                }
            }
            // Normal completion. Only the two yield breaks and the default case reach the frame
            // save below.
            return;
        }
        // Saves every parameter, flag and local, including ones whose values are already final,
        // together with state, as one frame pushed onto the strand.
        WebSocketClient___initFrame frame = new WebSocketClient___initFrame();
        frame._2 = url;
        frame._syn0 = urlSet;
        frame._3 = config;
        frame._syn1 = configSet;
        frame._4 = _4;
        frame._5 = _5;
        frame._6 = _6;
        frame._7 = _7;
        frame._8 = _8;
        frame._9 = _9;
        frame._10 = _10;
        frame._11 = _11;
        frame._12 = _12;
        frame._13 = _13;
        frame._14 = _14;
        frame._15 = _15;
        frame._16 = _16;
        frame._17 = _17;
        frame._18 = _18;
        frame._19 = _19;
        frame._20 = _20;
        frame._21 = _21;
        frame._22 = _22;
        frame._23 = _23;
        frame._24 = _24;
        frame._25 = _25;
        frame._26 = _26;
        frame._27 = _27;
        frame._28 = _28;
        frame._29 = _29;
        frame._30 = _30;
        frame._31 = _31;
        frame._32 = _32;
        frame._33 = _33;
        frame._34 = _34;
        frame._35 = _35;
        frame._36 = _36;
        frame._37 = _37;
        frame._38 = _38;
        frame._39 = _39;
        frame._40 = _40;
        frame._41 = _41;
        frame._42 = _42;
        frame._43 = _43;
        frame._44 = _44;
        frame._45 = _45;
        frame._46 = _46;
        frame._47 = _47;
        frame._48 = _48;
        frame._49 = _49;
        frame._50 = _50;
        frame._51 = _51;
        frame._52 = _52;
        frame._53 = _53;
        frame._54 = _54;
        frame._55 = _55;
        frame._56 = _56;
        frame._57 = _57;
        frame._58 = _58;
        frame._59 = _59;
        frame._60 = _60;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Passes the object type to the base class. Fields stay at Java defaults (null or false) until
     * __init runs.
     */
    public WebSocketClient(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name. Arguments come as value and is-set flag pairs: for example,
     * "close" expects {statusCode, flag, reason, flag, timeout, flag}. Wrong element types fail
     * with ClassCastException, and a short array fails with an index error.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                // __init returns nothing, so this case returns null to the caller.
                __init(strand, (String) args[0], (boolean) args[1], args[2], (boolean) args[3]);
                return null;
            case "isOpen":
                return isOpen(strand);
            case "getConnectionId":
                return getConnectionId(strand);
            case "getNegotiatedSubProtocol":
                return getNegotiatedSubProtocol(strand);
            case "initEndpoint":
                // When the strand is resuming after initEndpoint yielded, the flag is cleared and
                // null is returned without calling InitEndpoint again. Any other call runs
                // initEndpoint.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                initEndpoint(strand);
                return null;
            case "isSecure":
                return isSecure(strand);
            case "ping":
                return ping(strand, (ArrayValue) args[0], (boolean) args[1]);
            case "pong":
                return pong(strand, (ArrayValue) args[0], (boolean) args[1]);
            case "getAttribute":
                return getAttribute(strand, (String) args[0], (boolean) args[1]);
            case "close":
                // The timeout arrives as any value and is converted with TypeChecker.anyToInt
                // before close receives it as a long.
                return close(strand, args[0], (boolean) args[1], args[2], (boolean) args[3], TypeChecker.anyToInt(args[4]),
                        (boolean) args[5]);
            case "ready":
                return ready(strand);
            case "pushBinary":
                return pushBinary(strand, (ArrayValue) args[0], (boolean) args[1], (boolean) args[2], (boolean) args[3]);
            case "setAttribute":
                setAttribute(strand, (String) args[0], (boolean) args[1], args[2], (boolean) args[3]);
                return null;
            case "pushText":
                return pushText(strand, args[0], (boolean) args[1], (boolean) args[2], (boolean) args[3]);
            case "getHttpResponse":
                return getHttpResponse(strand);
            case "removeAttribute":
                return removeAttribute(strand, (String) args[0], (boolean) args[1]);
        }
        // Any name not listed above, including field names, throws a BLangRuntimeException.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Returns a field by name, boxing the boolean fields. An unknown name throws, so every name
     * the methods above pass to get has to appear here.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "config":
                return (Object) (config);
            case "secure":
                return (Object) (secure);
            case "negotiatedSubProtocol":
                return negotiatedSubProtocol;
            case "response":
                return response;
            case "id":
                return (Object) (id);
            case "url":
                return (Object) (url);
            case "conn":
                return (Object) (conn);
            case "open":
                return (Object) (open);
            case "attributes":
                return (Object) (attributes);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Writes a field by name after checkFieldUpdate. The cast in each case makes a wrongly typed
     * value throw ClassCastException, and null passed for "secure" or "open" throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public void set(String name, Object value) {
        // Runs before the switch, so whatever it checks happens ahead of any write, including
        // writes for names that are then rejected below.
        checkFieldUpdate(name, value);
        switch (name) {
            case "config":
                config = (MapValue) value;
                return;
            case "secure":
                secure = (boolean) value;
                return;
            case "negotiatedSubProtocol":
                negotiatedSubProtocol = value;
                return;
            case "response":
                response = value;
                return;
            case "id":
                id = (String) value;
                return;
            case "url":
                url = (String) value;
                return;
            case "conn":
                conn = (ObjectValue) value;
                return;
            case "open":
                open = (boolean) value;
                return;
            case "attributes":
                attributes = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

}
