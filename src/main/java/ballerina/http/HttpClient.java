/*
 * Builds an HTTP client object for the Ballerina runtime. Each request method casts its message to
 * the Request type where it has one and passes the call to the matching http_client native
 * function. If the strand yields inside that call, the method's locals are saved into a per-method
 * frame pushed onto $strand.frames, and they are read back when the runtime enters the method
 * again. The promise methods call the action classes directly. __init fills the config and url
 * fields and then passes this object to client_endpoint.createSimpleHttpClient. call, get(String)
 * and set expose the methods and fields to the runtime by name.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.actions.httpclient.GetNextPromise;
import org.ballerinalang.net.http.actions.httpclient.GetPromisedResponse;
import org.ballerinalang.net.http.actions.httpclient.GetResponse;
import org.ballerinalang.net.http.actions.httpclient.HasPromise;
import org.ballerinalang.net.http.actions.httpclient.RejectPromise;

/**
 * Extends AbstractObjectValue so that the runtime reaches the fields through get and set, and the
 * methods through call with a name string. The two fields below, each paired with a lock, are the
 * whole state of the object.
 */
public class HttpClient extends AbstractObjectValue implements ObjectValue {

    /**
     * Client configuration as a MapValue. __init writes it twice through set: first a fresh
     * default ClientEndpointConfig, then the value it picks from its argument. It is read back by
     * get("config").
     */
    MapValue config;
    /**
     * Lock paired with config; being final, each instance keeps the same BLock for its whole life.
     */
    public final BLock $lockconfig = new BLock();

    /**
     * Target address, stored by __init exactly as passed in its url argument and returned by
     * get("url").
     */
    String url;
    /**
     * Lock paired with url, fixed for the life of the instance like $lockconfig.
     */
    public final BLock $lockurl = new BLock();

    /**
     * Sends the message through http_client.nativePost and returns whatever that call returns. The
     * body is a resumable state machine: state 0 sets up and casts, state 1 makes the native call,
     * and states 2 to 7 finish. The path$isSet and message$isSet flags are saved and restored with
     * the frame, but nothing here tests them, so both arguments are used as passed.
     */
    public Object post(Strand $strand, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            // An empty channel list is registered with the strand on every entry, including the
            // entry that resumes after a yield.
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            // Cancellation is tested before any frame is restored, so a cancelled strand neither
            // pops nor pushes a frame. The thrown error still passes through the catch below,
            // which calls stopObservation.
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            // Working slots for the call: $temp$0 holds the receiver, $temp$1 the path, $temp$3
            // the raw message, $temp$2 the message after the Request cast and $temp$4 the native
            // result. They are declared outside the switch so that both the restore block and the
            // save block can reach them.
            ObjectValue $temp$0 = null;
            String $temp$1 = null;
            ObjectValue $temp$2 = null;
            Object $temp$3 = null;
            Object $temp$4 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                // The frames array works as a stack indexed by resumeIndex, and the pre-decrement
                // pops the frame pushed last. With resumeIndex 1 it reads frames[0] and leaves the
                // index at 0. The Java cast throws ClassCastException if the top frame belongs to
                // another method, so suspended calls must resume in reverse order of suspension.
                HttpClient_postFrame $frame = (HttpClient_postFrame) $strand.frames[--$strand.resumeIndex];
                // The restore order mirrors the save block. _2 and _3 hold the arguments, _syn0
                // and _syn1 their set flags, and _4 to _8 the five temps in order. A new local
                // needs the same frame field in both blocks.
                path = $frame._2;
                path$isSet = $frame._syn0;
                message = $frame._3;
                message$isSet = $frame._syn1;
                $temp$0 = $frame._4;
                $temp$1 = $frame._5;
                $temp$2 = $frame._6;
                $temp$3 = $frame._7;
                $temp$4 = $frame._8;
                $state$variable = $frame.state;
            }
            // $result is assigned only after the native call finishes without a yield, so a
            // suspended call hands null back to its caller.
            Object $result = null;
            switch ($state$variable) {
                case 0:
                    // Observation starts only in state 0. A resumed call enters at state 1 and
                    // keeps the observation opened on first entry, which is closed once, either at
                    // the final return or in the catch.
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "post");
                    $temp$0 = this;
                    $temp$1 = path;
                    $temp$3 = message;
                    // checkCast turns the message into a ___init.$type$Request value, stored as an
                    // ObjectValue. Anything it throws skips the native call and goes through the
                    // catch. There is no break, so state 0 runs straight on into state 1.
                    $temp$2 = (ObjectValue) TypeChecker.checkCast($temp$3, ___init.$type$Request);
                case 1:
                    // The state is set to 1 before the native call, so a yield inside that call is
                    // saved as state 1. Re-entry then repeats only this step, not the setup or the
                    // cast.
                    $state$variable = 1;
                    // On re-entry after the native call blocked, its result is waiting in
                    // $strand.returnValue. The flag is cleared and that value is used instead of
                    // calling nativePost a second time.
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$4 = $strand.returnValue;
                    } else {
                        $temp$4 = http_client.nativePost($strand, $temp$0, true, $temp$1, true, $temp$2, true);
                    }
                    // After a yield, break leaves the switch for the frame-saving code with
                    // $result still null. Otherwise the native result falls through into the
                    // finishing cases.
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$4;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // States 2 through 7 all end here, closing the observation before returning
                    // the native result.
                    ObserveUtils.stopObservation($strand);
                    return $result;
                // Any state outside 0 to 7 goes straight to saving a frame with that state
                // unchanged.
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_postFrame $frame = new HttpClient_postFrame();
            $frame._2 = path;
            $frame._syn0 = path$isSet;
            $frame._3 = message;
            $frame._syn1 = message$isSet;
            $frame._4 = $temp$0;
            $frame._5 = $temp$1;
            $frame._6 = $temp$2;
            $frame._7 = $temp$3;
            $frame._8 = $temp$4;
            $frame.state = $state$variable;
            // The post-increment pushes the frame. With resumeIndex 0 the frame lands in frames[0]
            // and the index becomes 1, the value the restore test checks on the next entry.
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Same state machine as post, with http_client.nativeHead as the native step. Here the message
     * is optional: two extra slots, $temp$0 and $temp$1, carry its null default. Every other slot
     * sits two places later than in post: the receiver is in $temp$2, the result in $temp$6, and
     * the frame fields run from _4 to _10.
     */
    public Object head(Strand $strand, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            Object $temp$0 = null;
            Object $temp$1 = null;
            ObjectValue $temp$2 = null;
            String $temp$3 = null;
            ObjectValue $temp$4 = null;
            Object $temp$5 = null;
            Object $temp$6 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                // Pops this method's frame exactly as post does; the two extra temps go to _9 and
                // _10.
                HttpClient_headFrame $frame = (HttpClient_headFrame) $strand.frames[--$strand.resumeIndex];
                path = $frame._2;
                path$isSet = $frame._syn0;
                message = $frame._3;
                message$isSet = $frame._syn1;
                $temp$0 = $frame._4;
                $temp$1 = $frame._5;
                $temp$2 = $frame._6;
                $temp$3 = $frame._7;
                $temp$4 = $frame._8;
                $temp$5 = $frame._9;
                $temp$6 = $frame._10;
                $state$variable = $frame.state;
            }
            Object $result = null;
            // default value for the optional message
            if (!message$isSet) {
                $temp$1 = null;
                $temp$0 = $temp$1;
                message = $temp$0;
            }
            switch ($state$variable) {
                case 0:
                    // Observation is opened under the same module string as the other request
                    // methods, with the method name as the second part.
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "head");
                    $temp$2 = this;
                    $temp$3 = path;
                    $temp$5 = message;
                    // An omitted message reaches this checkCast as null.
                    $temp$4 = (ObjectValue) TypeChecker.checkCast($temp$5, ___init.$type$Request);
                case 1:
                    $state$variable = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$6 = $strand.returnValue;
                    } else {
                        // nativeHead receives the receiver, the path and the cast request, each
                        // followed by true as its set flag.
                        $temp$6 = http_client.nativeHead($strand, $temp$2, true, $temp$3, true, $temp$4, true);
                    }
                    // A yield here saves state 1, so the next entry takes the returnValue branch
                    // above instead of sending the request again.
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$6;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_headFrame $frame = new HttpClient_headFrame();
            $frame._2 = path;
            $frame._syn0 = path$isSet;
            $frame._3 = message;
            $frame._syn1 = message$isSet;
            $frame._4 = $temp$0;
            $frame._5 = $temp$1;
            $frame._6 = $temp$2;
            $frame._7 = $temp$3;
            $frame._8 = $temp$4;
            $frame._9 = $temp$5;
            $frame._10 = $temp$6;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Same flow as post, with http_client.nativePut in state 1. Slots and frame fields match post
     * exactly: arguments in _2 and _3, temps in _4 to _8.
     */
    public Object put(Strand $strand, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            ObjectValue $temp$0 = null;
            String $temp$1 = null;
            ObjectValue $temp$2 = null;
            Object $temp$3 = null;
            Object $temp$4 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                HttpClient_putFrame $frame = (HttpClient_putFrame) $strand.frames[--$strand.resumeIndex];
                path = $frame._2;
                path$isSet = $frame._syn0;
                message = $frame._3;
                message$isSet = $frame._syn1;
                $temp$0 = $frame._4;
                $temp$1 = $frame._5;
                $temp$2 = $frame._6;
                $temp$3 = $frame._7;
                $temp$4 = $frame._8;
                $state$variable = $frame.state;
            }
            Object $result = null;
            switch ($state$variable) {
                case 0:
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "put");
                    $temp$0 = this;
                    $temp$1 = path;
                    $temp$3 = message;
                    // Whatever checkCast raises for an incompatible message skips nativePut and
                    // lands in the catch, which stops the observation opened two lines above.
                    $temp$2 = (ObjectValue) TypeChecker.checkCast($temp$3, ___init.$type$Request);
                case 1:
                    $state$variable = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$4 = $strand.returnValue;
                    } else {
                        // The native result is returned unchanged once the call completes, so
                        // callers see whatever nativePut produces.
                        $temp$4 = http_client.nativePut($strand, $temp$0, true, $temp$1, true, $temp$2, true);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$4;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_putFrame $frame = new HttpClient_putFrame();
            $frame._2 = path;
            $frame._syn0 = path$isSet;
            $frame._3 = message;
            $frame._syn1 = message$isSet;
            $frame._4 = $temp$0;
            $frame._5 = $temp$1;
            $frame._6 = $temp$2;
            $frame._7 = $temp$3;
            $frame._8 = $temp$4;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Like post, but takes the httpVerb string first and passes it to http_client.nativeExecute
     * between the receiver and the path. The extra argument shifts the frame: _2 holds httpVerb,
     * _3 the path and _4 the message, with _syn0 to _syn2 as their flags and the temps in _5 to
     * _10.
     */
    public Object execute(Strand $strand, String httpVerb, boolean httpVerb$isSet, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            ObjectValue $temp$0 = null;
            String $temp$1 = null;
            String $temp$2 = null;
            ObjectValue $temp$3 = null;
            Object $temp$4 = null;
            Object $temp$5 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                HttpClient_executeFrame $frame = (HttpClient_executeFrame) $strand.frames[--$strand.resumeIndex];
                httpVerb = $frame._2;
                httpVerb$isSet = $frame._syn0;
                path = $frame._3;
                path$isSet = $frame._syn1;
                message = $frame._4;
                message$isSet = $frame._syn2;
                $temp$0 = $frame._5;
                $temp$1 = $frame._6;
                $temp$2 = $frame._7;
                $temp$3 = $frame._8;
                $temp$4 = $frame._9;
                $temp$5 = $frame._10;
                $state$variable = $frame.state;
            }
            Object $result = null;
            switch ($state$variable) {
                case 0:
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "execute");
                    $temp$0 = this;
                    $temp$1 = httpVerb;
                    $temp$2 = path;
                    $temp$4 = message;
                    // Only the message is cast. httpVerb and path reach the native call as plain
                    // strings in $temp$1 and $temp$2.
                    $temp$3 = (ObjectValue) TypeChecker.checkCast($temp$4, ___init.$type$Request);
                case 1:
                    $state$variable = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$5 = $strand.returnValue;
                    } else {
                        // Four value/flag pairs are passed: receiver, httpVerb, path and request,
                        // each flag given as true.
                        $temp$5 = http_client.nativeExecute($strand, $temp$0, true, $temp$1, true, $temp$2, true, $temp$3, true);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$5;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_executeFrame $frame = new HttpClient_executeFrame();
            $frame._2 = httpVerb;
            $frame._syn0 = httpVerb$isSet;
            $frame._3 = path;
            $frame._syn1 = path$isSet;
            $frame._4 = message;
            $frame._syn2 = message$isSet;
            $frame._5 = $temp$0;
            $frame._6 = $temp$1;
            $frame._7 = $temp$2;
            $frame._8 = $temp$3;
            $frame._9 = $temp$4;
            $frame._10 = $temp$5;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Same layout and flow as post, calling http_client.nativePatch in state 1.
     */
    public Object patch(Strand $strand, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            ObjectValue $temp$0 = null;
            String $temp$1 = null;
            ObjectValue $temp$2 = null;
            Object $temp$3 = null;
            Object $temp$4 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                HttpClient_patchFrame $frame = (HttpClient_patchFrame) $strand.frames[--$strand.resumeIndex];
                path = $frame._2;
                path$isSet = $frame._syn0;
                message = $frame._3;
                message$isSet = $frame._syn1;
                $temp$0 = $frame._4;
                $temp$1 = $frame._5;
                $temp$2 = $frame._6;
                $temp$3 = $frame._7;
                $temp$4 = $frame._8;
                $state$variable = $frame.state;
            }
            Object $result = null;
            switch ($state$variable) {
                case 0:
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "patch");
                    $temp$0 = this;
                    $temp$1 = path;
                    $temp$3 = message;
                    $temp$2 = (ObjectValue) TypeChecker.checkCast($temp$3, ___init.$type$Request);
                case 1:
                    $state$variable = 1;
                    // This branch returns the stored result without calling nativePatch again. It
                    // is taken on an entry where the strand is marked blocked on an external call,
                    // which happens after the native call in this same state.
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$4 = $strand.returnValue;
                    } else {
                        $temp$4 = http_client.nativePatch($strand, $temp$0, true, $temp$1, true, $temp$2, true);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$4;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_patchFrame $frame = new HttpClient_patchFrame();
            $frame._2 = path;
            $frame._syn0 = path$isSet;
            $frame._3 = message;
            $frame._syn1 = message$isSet;
            $frame._4 = $temp$0;
            $frame._5 = $temp$1;
            $frame._6 = $temp$2;
            $frame._7 = $temp$3;
            $frame._8 = $temp$4;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Optional-message variant like head, calling http_client.nativeDelete. Its slot and frame
     * layout is identical to head.
     */
    public Object delete(Strand $strand, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            Object $temp$0 = null;
            Object $temp$1 = null;
            ObjectValue $temp$2 = null;
            String $temp$3 = null;
            ObjectValue $temp$4 = null;
            Object $temp$5 = null;
            Object $temp$6 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                HttpClient_deleteFrame $frame = (HttpClient_deleteFrame) $strand.frames[--$strand.resumeIndex];
                path = $frame._2;
                path$isSet = $frame._syn0;
                message = $frame._3;
                message$isSet = $frame._syn1;
                $temp$0 = $frame._4;
                $temp$1 = $frame._5;
                $temp$2 = $frame._6;
                $temp$3 = $frame._7;
                $temp$4 = $frame._8;
                $temp$5 = $frame._9;
                $temp$6 = $frame._10;
                $state$variable = $frame.state;
            }
            Object $result = null;
            // default value for the optional message
            if (!message$isSet) {
                $temp$1 = null;
                $temp$0 = $temp$1;
                message = $temp$0;
            }
            switch ($state$variable) {
                case 0:
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "delete");
                    $temp$2 = this;
                    $temp$3 = path;
                    $temp$5 = message;
                    $temp$4 = (ObjectValue) TypeChecker.checkCast($temp$5, ___init.$type$Request);
                case 1:
                    $state$variable = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$6 = $strand.returnValue;
                    } else {
                        // The request goes out only on a non-resumed pass through state 1; a
                        // resumed pass reads the result from the strand instead.
                        $temp$6 = http_client.nativeDelete($strand, $temp$2, true, $temp$3, true, $temp$4, true);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$6;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_deleteFrame $frame = new HttpClient_deleteFrame();
            $frame._2 = path;
            $frame._syn0 = path$isSet;
            $frame._3 = message;
            $frame._syn1 = message$isSet;
            $frame._4 = $temp$0;
            $frame._5 = $temp$1;
            $frame._6 = $temp$2;
            $frame._7 = $temp$3;
            $frame._8 = $temp$4;
            $frame._9 = $temp$5;
            $frame._10 = $temp$6;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Optional-message variant calling http_client.nativeGet, with the head layout. Its parameter
     * list separates it, by Java overloading, from get(String), the field reader near the end of
     * the class.
     */
    public Object get(Strand $strand, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            Object $temp$0 = null;
            Object $temp$1 = null;
            ObjectValue $temp$2 = null;
            String $temp$3 = null;
            ObjectValue $temp$4 = null;
            Object $temp$5 = null;
            Object $temp$6 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                HttpClient_getFrame $frame = (HttpClient_getFrame) $strand.frames[--$strand.resumeIndex];
                path = $frame._2;
                path$isSet = $frame._syn0;
                message = $frame._3;
                message$isSet = $frame._syn1;
                $temp$0 = $frame._4;
                $temp$1 = $frame._5;
                $temp$2 = $frame._6;
                $temp$3 = $frame._7;
                $temp$4 = $frame._8;
                $temp$5 = $frame._9;
                $temp$6 = $frame._10;
                $state$variable = $frame.state;
            }
            Object $result = null;
            // default value for the optional message
            if (!message$isSet) {
                $temp$1 = null;
                $temp$0 = $temp$1;
                message = $temp$0;
            }
            switch ($state$variable) {
                case 0:
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "get");
                    $temp$2 = this;
                    $temp$3 = path;
                    $temp$5 = message;
                    // The cast happens once, in state 0, and its result survives a yield in frame
                    // field _8.
                    $temp$4 = (ObjectValue) TypeChecker.checkCast($temp$5, ___init.$type$Request);
                case 1:
                    $state$variable = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$6 = $strand.returnValue;
                    } else {
                        // The result is held in $temp$6 and frame field _10 until the strand has
                        // finished yielding.
                        $temp$6 = http_client.nativeGet($strand, $temp$2, true, $temp$3, true, $temp$4, true);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$6;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_getFrame $frame = new HttpClient_getFrame();
            $frame._2 = path;
            $frame._syn0 = path$isSet;
            $frame._3 = message;
            $frame._syn1 = message$isSet;
            $frame._4 = $temp$0;
            $frame._5 = $temp$1;
            $frame._6 = $temp$2;
            $frame._7 = $temp$3;
            $frame._8 = $temp$4;
            $frame._9 = $temp$5;
            $frame._10 = $temp$6;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Optional-message variant calling http_client.nativeOptions, with the same slots and frame
     * fields as head.
     */
    public Object options(Strand $strand, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            Object $temp$0 = null;
            Object $temp$1 = null;
            ObjectValue $temp$2 = null;
            String $temp$3 = null;
            ObjectValue $temp$4 = null;
            Object $temp$5 = null;
            Object $temp$6 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                HttpClient_optionsFrame $frame = (HttpClient_optionsFrame) $strand.frames[--$strand.resumeIndex];
                path = $frame._2;
                path$isSet = $frame._syn0;
                message = $frame._3;
                message$isSet = $frame._syn1;
                $temp$0 = $frame._4;
                $temp$1 = $frame._5;
                $temp$2 = $frame._6;
                $temp$3 = $frame._7;
                $temp$4 = $frame._8;
                $temp$5 = $frame._9;
                $temp$6 = $frame._10;
                $state$variable = $frame.state;
            }
            Object $result = null;
            // default value for the optional message
            if (!message$isSet) {
                // The same null default as head, so options may be called with a path alone.
                $temp$1 = null;
                $temp$0 = $temp$1;
                message = $temp$0;
            }
            switch ($state$variable) {
                case 0:
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "options");
                    $temp$2 = this;
                    $temp$3 = path;
                    $temp$5 = message;
                    $temp$4 = (ObjectValue) TypeChecker.checkCast($temp$5, ___init.$type$Request);
                case 1:
                    $state$variable = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$6 = $strand.returnValue;
                    } else {
                        $temp$6 = http_client.nativeOptions($strand, $temp$2, true, $temp$3, true, $temp$4, true);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$6;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_optionsFrame $frame = new HttpClient_optionsFrame();
            $frame._2 = path;
            $frame._syn0 = path$isSet;
            $frame._3 = message;
            $frame._syn1 = message$isSet;
            $frame._4 = $temp$0;
            $frame._5 = $temp$1;
            $frame._6 = $temp$2;
            $frame._7 = $temp$3;
            $frame._8 = $temp$4;
            $frame._9 = $temp$5;
            $frame._10 = $temp$6;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Passes an already typed request object to http_client.nativeForward. Because request is
     * declared ObjectValue, there is no cast step. Only four temps exist: $temp$0 the receiver,
     * $temp$1 the path, $temp$2 the request and $temp$3 the result, and the frame ends at _7.
     */
    public Object forward(Strand $strand, String path, boolean path$isSet, ObjectValue request, boolean request$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            ObjectValue $temp$0 = null;
            String $temp$1 = null;
            ObjectValue $temp$2 = null;
            Object $temp$3 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                HttpClient_forwardFrame $frame = (HttpClient_forwardFrame) $strand.frames[--$strand.resumeIndex];
                path = $frame._2;
                path$isSet = $frame._syn0;
                request = $frame._3;
                request$isSet = $frame._syn1;
                $temp$0 = $frame._4;
                $temp$1 = $frame._5;
                $temp$2 = $frame._6;
                $temp$3 = $frame._7;
                $state$variable = $frame.state;
            }
            Object $result = null;
            switch ($state$variable) {
                case 0:
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "forward");
                    $temp$0 = this;
                    $temp$1 = path;
                    // Copied as is. On this path the only type check is the Java cast to
                    // ObjectValue that call() applies to $args[2].
                    $temp$2 = request;
                case 1:
                    $state$variable = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$3 = $strand.returnValue;
                    } else {
                        // A blocked re-entry takes its result from $strand.returnValue above, so
                        // nativeForward is called once per completed forward.
                        $temp$3 = http_client.nativeForward($strand, $temp$0, true, $temp$1, true, $temp$2, true);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$3;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_forwardFrame $frame = new HttpClient_forwardFrame();
            $frame._2 = path;
            $frame._syn0 = path$isSet;
            $frame._3 = request;
            $frame._syn1 = request$isSet;
            $frame._4 = $temp$0;
            $frame._5 = $temp$1;
            $frame._6 = $temp$2;
            $frame._7 = $temp$3;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Same shape as execute: httpVerb, path and the cast message are passed to
     * http_client.nativeSubmit. The frame layout matches execute field for field.
     */
    public Object submit(Strand $strand, String httpVerb, boolean httpVerb$isSet, String path, boolean path$isSet, Object message, boolean message$isSet) {
        try {
            ChannelDetails[] $channels = new ChannelDetails[]{};
            $strand.updateChannelDetails($channels);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

            ObjectValue $temp$0 = null;
            String $temp$1 = null;
            String $temp$2 = null;
            ObjectValue $temp$3 = null;
            Object $temp$4 = null;
            Object $temp$5 = null;
            int $state$variable = 0;
            // resume from a suspended frame
            if ($strand.resumeIndex > 0) {
                HttpClient_submitFrame $frame = (HttpClient_submitFrame) $strand.frames[--$strand.resumeIndex];
                httpVerb = $frame._2;
                httpVerb$isSet = $frame._syn0;
                path = $frame._3;
                path$isSet = $frame._syn1;
                message = $frame._4;
                message$isSet = $frame._syn2;
                $temp$0 = $frame._5;
                $temp$1 = $frame._6;
                $temp$2 = $frame._7;
                $temp$3 = $frame._8;
                $temp$4 = $frame._9;
                $temp$5 = $frame._10;
                $state$variable = $frame.state;
            }
            Object $result = null;
            switch ($state$variable) {
                case 0:
                    ObserveUtils.startCallableObservation($strand, "ballerina/http/HttpClient", "submit");
                    $temp$0 = this;
                    $temp$1 = httpVerb;
                    $temp$2 = path;
                    $temp$4 = message;
                    $temp$3 = (ObjectValue) TypeChecker.checkCast($temp$4, ___init.$type$Request);
                case 1:
                    $state$variable = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        $temp$5 = $strand.returnValue;
                    } else {
                        // The argument order is receiver, httpVerb, path, request, each followed
                        // by true, the same as nativeExecute.
                        $temp$5 = http_client.nativeSubmit($strand, $temp$0, true, $temp$1, true, $temp$2, true, $temp$3, true);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    $result = $temp$5;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation($strand);
                    return $result;
                default:
                    break;
            }
            // suspend: save the locals so the call can be resumed
            HttpClient_submitFrame $frame = new HttpClient_submitFrame();
            $frame._2 = httpVerb;
            $frame._syn0 = httpVerb$isSet;
            $frame._3 = path;
            $frame._syn1 = path$isSet;
            $frame._4 = message;
            $frame._syn2 = message$isSet;
            $frame._5 = $temp$0;
            $frame._6 = $temp$1;
            $frame._7 = $temp$2;
            $frame._8 = $temp$3;
            $frame._9 = $temp$4;
            $frame._10 = $temp$5;
            $frame.state = $state$variable;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Fetches a response for the handle through GetResponse.getResponse and returns it. There is
     * no frame or state here: if the strand blocks inside that call, call() returns
     * $strand.returnValue on re-entry without entering this method. Observation uses an empty
     * module string instead of the one the request methods pass.
     */
    public Object getResponse(Strand $strand, ObjectValue handle, boolean handle$isSet) {
        try {
            ObserveUtils.startCallableObservation($strand, "", "getResponse");
            Object $result = GetResponse.getResponse($strand, this, handle);
            ObserveUtils.stopObservation($strand);
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Passes this client and the promised response to HasPromise.hasPromise and returns its
     * primitive boolean. The set flag is not consulted.
     */
    public boolean hasPromise(Strand $strand, ObjectValue promisedResponse, boolean promisedResponse$isSet) {
        try {
            ObserveUtils.startCallableObservation($strand, "", "hasPromise");
            boolean $result = HasPromise.hasPromise($strand, this, promisedResponse);
            ObserveUtils.stopObservation($strand);
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Returns what GetNextPromise.getNextPromise yields for this client and the promised response,
     * wrapped in the same start/stop observation pair.
     */
    public Object getNextPromise(Strand $strand, ObjectValue promisedResponse, boolean promisedResponse$isSet) {
        try {
            ObserveUtils.startCallableObservation($strand, "", "getNextPromise");
            Object $result = GetNextPromise.getNextPromise($strand, this, promisedResponse);
            ObserveUtils.stopObservation($strand);
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Delegates to GetPromisedResponse.getPromisedResponse; a blocked re-entry is answered from
     * $strand.returnValue by call() rather than here.
     */
    public Object getPromisedResponse(Strand $strand, ObjectValue promisedResponse, boolean promisedResponse$isSet) {
        try {
            ObserveUtils.startCallableObservation($strand, "", "getPromisedResponse");
            Object $result = GetPromisedResponse.getPromisedResponse($strand, this, promisedResponse);
            ObserveUtils.stopObservation($strand);
            return $result;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * void delegate to RejectPromise.rejectPromise. After a blocked call, call() returns null on
     * re-entry without calling this method again.
     */
    public void rejectPromise(Strand $strand, ObjectValue promisedResponse, boolean promisedResponse$isSet) {
        try {
            ObserveUtils.startCallableObservation($strand, "", "rejectPromise");
            RejectPromise.rejectPromise($strand, this, promisedResponse);
            ObserveUtils.stopObservation($strand);
            return;
        } catch (Throwable e) {
            ObserveUtils.stopObservation($strand);
            throw e;
        }
    }

    /**
     * Fills the config and url fields, then passes this object and
     * ___init.globalHttpClientConnPool to client_endpoint.createSimpleHttpClient. It has no try
     * block and no observation, and it returns nothing, so a suspension only pushes its frame. Two
     * labeled blocks route the states: leaving the switch goes to the field assignments, break
     * createClient skips to the native call, and break initialization skips to frame saving.
     */
    public void __init(Strand $strand, String url, boolean url$isSet, Object config, boolean config$isSet) {
        ChannelDetails[] $channels = new ChannelDetails[]{};
        $strand.updateChannelDetails($channels);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // There are 28 slots. The ones that carry meaning are $temp$5 (the chosen config), $temp$6
        // (the config argument), $temp$10 (whether it equals null), $temp$12 (whether it has the
        // ClientEndpointConfig type), $temp$24 (this) and $temp$25 (the pool).
        Object $temp$0 = null;
        Object $temp$1 = null;
        MapValue $temp$2 = null;
        ObjectValue $temp$3 = null;
        String $temp$4 = null;
        MapValue $temp$5 = null;
        Object $temp$6 = null;
        Object $temp$7 = null;
        Object $temp$8 = null;
        Object $temp$9 = null;
        boolean $temp$10 = false;
        MapValue $temp$11 = null;
        boolean $temp$12 = false;
        Object $temp$13 = null;
        MapValue $temp$14 = null;
        MapValue $temp$15 = null;
        Object $temp$16 = null;
        MapValue $temp$17 = null;
        MapValue $temp$18 = null;
        ObjectValue $temp$19 = null;
        String $temp$20 = null;
        String $temp$21 = null;
        ObjectValue $temp$22 = null;
        String $temp$23 = null;
        ObjectValue $temp$24 = null;
        MapValue $temp$25 = null;
        Object $temp$26 = null;
        Object $temp$27 = null;
        int $state$variable = 0;
        // resume from a suspended frame
        if ($strand.resumeIndex > 0) {
            // Arguments come back from _2 and _3 with flags _syn0 and _syn1, and temps from _4
            // through _31, one field per temp in order.
            HttpClient___initFrame $frame = (HttpClient___initFrame) $strand.frames[--$strand.resumeIndex];
            url = $frame._2;
            url$isSet = $frame._syn0;
            config = $frame._3;
            config$isSet = $frame._syn1;
            $temp$0 = $frame._4;
            $temp$1 = $frame._5;
            $temp$2 = $frame._6;
            $temp$3 = $frame._7;
            $temp$4 = $frame._8;
            $temp$5 = $frame._9;
            $temp$6 = $frame._10;
            $temp$7 = $frame._11;
            $temp$8 = $frame._12;
            $temp$9 = $frame._13;
            $temp$10 = $frame._14;
            $temp$11 = $frame._15;
            $temp$12 = $frame._16;
            $temp$13 = $frame._17;
            $temp$14 = $frame._18;
            $temp$15 = $frame._19;
            $temp$16 = $frame._20;
            $temp$17 = $frame._21;
            $temp$18 = $frame._22;
            $temp$19 = $frame._23;
            $temp$20 = $frame._24;
            $temp$21 = $frame._25;
            $temp$22 = $frame._26;
            $temp$23 = $frame._27;
            $temp$24 = $frame._28;
            $temp$25 = $frame._29;
            $temp$26 = $frame._30;
            $temp$27 = $frame._31;
            $state$variable = $frame.state;
        }
        // default value for the optional config
        if (!config$isSet) {
            $temp$1 = null;
            $temp$0 = $temp$1;
            config = $temp$0;
        }
        initialization: {
            createClient: {
                switch ($state$variable) {
                    case 0:
                        // The config field first receives a fresh default ClientEndpointConfig
                        // through set, which runs checkFieldUpdate. The field is written again
                        // further down with the value picked from the argument.
                        $temp$2 = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
                        $temp$3 = this;
                        $temp$4 = "config";
                        $temp$3.set($temp$4, $temp$2);
                        $temp$7 = config;
                        $temp$6 = $temp$7;
                        $temp$8 = $temp$6;
                        $temp$9 = null;
                        // TypeChecker.isEqual compares the argument with null, and the result is
                        // kept in $temp$10 so that state 1 can branch on it. An omitted config was
                        // already replaced by null above, so it takes the default branch.
                        $temp$10 = TypeChecker.isEqual($temp$8, $temp$9);
                    case 1:
                        // no config given: use a fresh default one
                        if ($temp$10) {
                            $temp$11 = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
                            $temp$5 = $temp$11;
                            // This break leaves the whole switch, not just the if, and lands on
                            // the field assignments below with $temp$5 holding the new default.
                            break;
                        }
                        $temp$13 = $temp$6;
                        // checkIsType tests, without casting, whether the argument has the
                        // ClientEndpointConfig type. States 4 and 5 enter at the test of that
                        // result.
                        $temp$12 = TypeChecker.checkIsType($temp$13, ___init.$type$ClientEndpointConfig);
                    case 4:
                    case 5:
                        // Only a value that passed the type test is cast to MapValue and copied
                        // into $temp$5. Otherwise this break goes to the assignments with $temp$5
                        // as it stood.
                        if (!$temp$12) {
                            break;
                        }
                        $temp$16 = $temp$6;
                        $temp$15 = (MapValue) $temp$16;
                        $temp$14 = $temp$15;
                        $temp$17 = $temp$14;
                        // The value moves through $temp$16, $temp$15, $temp$14 and $temp$17 before
                        // reaching $temp$5, then falls into the break of the group below.
                        $temp$5 = $temp$17;
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        // States 2, 3 and 6 to 9 continue at the field assignments after the
                        // switch.
                        break;
                    case 10:
                    case 11:
                        // States 10 and 11 skip the assignments and go straight to the native
                        // call. 11 is the state saved when createSimpleHttpClient yields, so
                        // re-entry does not set config or url again.
                        break createClient;
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        // States 12 to 17 end the initializer at once, without a frame.
                        return;
                    default:
                        // Any other state jumps to frame saving, keeping its value in the frame.
                        break initialization;
                }
                // config is overwritten with the chosen value and url with the argument. Both go
                // through set, so each passes checkFieldUpdate and the MapValue or String cast
                // there.
                $temp$18 = $temp$5;
                $temp$19 = this;
                $temp$20 = "config";
                $temp$19.set($temp$20, $temp$18);
                $temp$21 = url;
                $temp$22 = this;
                $temp$23 = "url";
                $temp$22.set($temp$23, $temp$21);
                $temp$24 = this;
                // The client is created with the value ___init.globalHttpClientConnPool holds at
                // this moment.
                $temp$25 = ___init.globalHttpClientConnPool;
                $temp$26 = null;
            }
            // State 11 is recorded before the call, so a yield inside createSimpleHttpClient
            // resumes through case 11.
            $state$variable = 11;
            if ($strand.isBlockedOnExtern()) {
                // On re-entry the blocked flag is only cleared; returnValue is not read, since
                // this step produces no value.
                $strand.blockedOnExtern = false;
            } else {
                client_endpoint.createSimpleHttpClient($strand, $temp$24, true, $temp$25, true);
            }
            // A yield goes to frame saving; otherwise initialization is complete and the method
            // returns.
            if ($strand.isYielded()) {
                break initialization;
            }
            return;
        }
        // suspend: save the locals so the call can be resumed
        HttpClient___initFrame $frame = new HttpClient___initFrame();
        $frame._2 = url;
        $frame._syn0 = url$isSet;
        $frame._3 = config;
        $frame._syn1 = config$isSet;
        $frame._4 = $temp$0;
        $frame._5 = $temp$1;
        $frame._6 = $temp$2;
        $frame._7 = $temp$3;
        $frame._8 = $temp$4;
        $frame._9 = $temp$5;
        $frame._10 = $temp$6;
        $frame._11 = $temp$7;
        $frame._12 = $temp$8;
        $frame._13 = $temp$9;
        $frame._14 = $temp$10;
        $frame._15 = $temp$11;
        $frame._16 = $temp$12;
        $frame._17 = $temp$13;
        $frame._18 = $temp$14;
        $frame._19 = $temp$15;
        $frame._20 = $temp$16;
        $frame._21 = $temp$17;
        $frame._22 = $temp$18;
        $frame._23 = $temp$19;
        $frame._24 = $temp$20;
        $frame._25 = $temp$21;
        $frame._26 = $temp$22;
        $frame._27 = $temp$23;
        $frame._28 = $temp$24;
        $frame._29 = $temp$25;
        $frame._30 = $temp$26;
        $frame._31 = $temp$27;
        $frame.state = $state$variable;
        // Pushes at resumeIndex and then increments it, the same stack discipline as the request
        // methods.
        $strand.frames[$strand.resumeIndex++] = $frame;
    }

    /**
     * Passes the object type to AbstractObjectValue. Both fields stay null until __init or set
     * assigns them.
     */
    public HttpClient(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand $strand, String $funcName, Object[] $args) {
        switch ($funcName) {
            case "__init":
                // __init is void, so null is returned to the runtime after it runs.
                this.__init(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    $args[2], (Boolean) $args[3]
                );
                return null;
            case "delete":
                return this.delete(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    $args[2], (Boolean) $args[3]
                );
            // execute and submit read three pairs, six entries in all, with the httpVerb string
            // first.
            case "execute":
                return this.execute(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    (String) $args[2], (Boolean) $args[3], $args[4],
                    (Boolean) $args[5]
                );
            case "options":
                return this.options(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    $args[2], (Boolean) $args[3]
                );
            case "submit":
                return this.submit(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    (String) $args[2], (Boolean) $args[3], $args[4],
                    (Boolean) $args[5]
                );
            case "forward":
                // forward is the only request method whose body argument is cast here, to
                // ObjectValue. The others take $args[2] on as an Object.
                return this.forward(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    (ObjectValue) $args[2], (Boolean) $args[3]
                );
            case "get":
                return this.get(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    $args[2], (Boolean) $args[3]
                );
            case "put":
                return this.put(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    $args[2], (Boolean) $args[3]
                );
            case "head":
                return this.head(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    $args[2], (Boolean) $args[3]
                );
            case "post":
                return this.post(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    $args[2], (Boolean) $args[3]
                );
            case "rejectPromise":
                // The promise methods keep no frame, so a blocked strand is handled at dispatch.
                // The flag is cleared, and since rejectPromise returns nothing, null is returned
                // without calling it again.
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                    return null;
                }
                this.rejectPromise(
                    $strand, (ObjectValue) $args[0], (Boolean) $args[1]
                );
                return null;
            case "patch":
                return this.patch(
                    $strand, (String) $args[0], (Boolean) $args[1],
                    $args[2], (Boolean) $args[3]
                );
            case "getNextPromise":
                // On re-entry the result left in $strand.returnValue is returned directly and
                // getNextPromise is not called again. getPromisedResponse, hasPromise and
                // getResponse below use the same guard.
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                    return $strand.returnValue;
                }
                return this.getNextPromise(
                    $strand, (ObjectValue) $args[0], (Boolean) $args[1]
                );
            case "getPromisedResponse":
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                    return $strand.returnValue;
                }
                return this.getPromisedResponse(
                    $strand, (ObjectValue) $args[0], (Boolean) $args[1]
                );
            case "hasPromise":
                // A first call's primitive boolean is autoboxed for the Object return. On re-entry
                // the Object in returnValue is returned as it is.
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                    return $strand.returnValue;
                }
                return this.hasPromise(
                    $strand, (ObjectValue) $args[0], (Boolean) $args[1]
                );
            case "getResponse":
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                    return $strand.returnValue;
                }
                return this.getResponse(
                    $strand, (ObjectValue) $args[0], (Boolean) $args[1]
                );
            default:
                break;
        }
        // Any name not matched above ends here, naming the requested member in the message.
        throw new BLangRuntimeException("No such field or method: " + $funcName);
    }

    @Override
    public Object get(String $fieldName) {
        switch ($fieldName) {
            case "config":
                return this.config;
            case "url":
                return this.url;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + $fieldName);
    }

    @Override
    public void set(String $fieldName, Object $fieldValue) {
        // checkFieldUpdate from the base class runs first for every name, including names the
        // switch below rejects.
        checkFieldUpdate($fieldName, $fieldValue);
        switch ($fieldName) {
            case "config":
                // A value that is not a MapValue fails this cast with a ClassCastException, after
                // checkFieldUpdate has already accepted it.
                this.config = (MapValue) $fieldValue;
                return;
            case "url":
                // A non-String value fails this cast; null passes and clears the url.
                this.url = (String) $fieldValue;
                return;
            default:
                break;
        }
        // Unknown field names end here, after checkFieldUpdate has run for them.
        throw new BLangRuntimeException("No such field or method: " + $fieldName);
    }
}
