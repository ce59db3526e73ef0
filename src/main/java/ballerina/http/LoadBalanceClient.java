/*
 * Exposes an HTTP client object that hands every request to a load-balancing helper, with each
 * method written as a resumable state machine on a Strand. __init fills the fields from a config
 * map: the failover flag, the client array from createLoadBalanceHttpClientArray, and a rule
 * object that comes from the config or is a new round-robin rule. The verb methods pass this
 * object to performLoadBalanceAction or performLoadBalanceExecuteAction. When a callee yields, a
 * method pushes its locals as a frame on strand.frames and returns; on its next entry it pops that
 * frame and jumps to the saved state. call, get and set give the runtime name-based access.
 */
package ballerina.http;

import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The BObjectType given to the constructor goes straight to AbstractObjectValue. Every field write
 * made through set first passes the superclass's checkFieldUpdate.
 */
public class LoadBalanceClient extends AbstractObjectValue implements ObjectValue {
    /**
     * The whole config map handed to __init. __init reads its failover and lbRule entries from the
     * map it receives, so this field and those reads see the same map.
     */
    MapValue loadBalanceClientConfig;
    /**
     * Each field is paired with a public final BLock named after it, so the lock object tied to a
     * field can never be swapped for another.
     */
    public final BLock $lockloadBalanceClientConfig = new BLock();
    /**
     * Holds whatever createLoadBalanceHttpClientArray returned in __init. It is written only when
     * that result did not pass the error type check, so after a failed __init it keeps its Java
     * default of null.
     */
    ArrayValue loadBalanceClientsArray;
    public final BLock $lockloadBalanceClientsArray = new BLock();
    /**
     * Either the config's lbRule value, when that value passes the LoadBalancerRule type check, or
     * a new LoadBalancerRoundRobinRule whose own __init returned without yielding.
     */
    ObjectValue lbRule;
    public final BLock $locklbRule = new BLock();
    /**
     * Copy of the config's boolean failover entry, stored by __init through set rather than by
     * direct assignment.
     */
    boolean failover;
    public final BLock $lockfailover = new BLock();

    /**
     * Sends a POST: http_commons.buildRequest turns the message into a request object, then
     * performLoadBalanceAction gets this client, the path, that request and the POST method type.
     * The state local marks where to continue: 0 is a fresh call, 1 re-enters at buildRequest, 3
     * re-enters at performLoadBalanceAction. The method returns that call's result, or null when
     * the strand yielded and a frame was saved instead.
     */
    public Object post(Strand strand, String path, boolean pathIsSet, Object message, boolean messageIsSet) {
        try {
            // Resets the strand's channel details to an empty array on every entry, including
            // re-entry after a yield.
            strand.updateChannelDetails(new ChannelDetails[0]);
            // The cancel check sits inside the try, so the cancelled-future error also goes
            // through the catch and its stopObservation before it leaves the method.
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            ObjectValue request = null;
            Object payload = null;
            ObjectValue builtRequest = null;
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            Object methodType = null;
            String method = null;
            Object result = null;
            int state = 0;
            // Restore locals and state when the strand resumes after a yield.
            if (strand.resumeIndex > 0) {
                // Pre-decrementing resumeIndex pops the top frame. The cast expects the top frame
                // to be one this method pushed, which holds as long as every method on the strand
                // pushes after its callee and pops before calling it again.
                LoadBalanceClient_postFrame frame = (LoadBalanceClient_postFrame) strand.frames[--strand.resumeIndex];
                path = frame._2;
                pathIsSet = frame._syn0;
                message = frame._3;
                messageIsSet = frame._syn1;
                request = frame._4;
                payload = frame._5;
                builtRequest = frame._6;
                target = frame._7;
                requestPath = frame._8;
                requestArg = frame._9;
                methodType = frame._10;
                method = frame._11;
                result = frame._12;
                state = frame.state;
            }
            // returned stays null on the yield path, so a caller whose callee yielded gets null
            // until the strand is resumed and the method finishes.
            Object returned = null;
            // No step ends in a break, so entering at any state runs every later step in order.
            // Break is reached only when a callee reports that the strand yielded. Example: a
            // fresh call enters case 0, falls through to build the request, then falls through to
            // the load-balance call.
            switch (state) {
                case 0:
                    {
                        // This runs only in state 0. A resumed call therefore starts no second
                        // observation, and the single matching stopObservation runs on the final
                        // return or in the catch.
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "post");
                        payload = message;
                    }
                case 1:
                    {
                        // state is set before the call, so if buildRequest yields the saved frame
                        // holds 1. On re-entry the switch skips case 0 and runs buildRequest again
                        // with the restored payload, without restarting observation.
                        state = 1;
                        builtRequest = http_commons.buildRequest(strand, payload, true);
                        if (strand.isYielded()) {
                            break;
                        }
                        request = builtRequest;
                        // The client passes itself as the target, so performLoadBalanceAction
                        // works on this object and the fields __init stored on it.
                        target = this;
                        requestPath = path;
                        requestArg = request;
                        method = "POST";
                        // A one-member finite type is built around the literal. For example,
                        // "POST" is checked against the set {"POST"}, which contains exactly that
                        // string, and the checked value becomes the method type argument.
                        Set set = new LinkedHashSet<>();
                        set.add("POST");
                        methodType = TypeChecker.checkCast(method, new BFiniteType("$anonType$45", set));
                    }
                case 2:
                case 3:
                    // state becomes 3 before the call. If performLoadBalanceAction yields, the
                    // frame holds 3, and re-entry calls it again with the restored target, path,
                    // request and method type.
                    state = 3;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceAction(strand, target, true,
                            requestPath, true, requestArg, true, methodType, true);
                    // On a yield the switch is left with returned still null. Control then reaches
                    // the frame-saving code below, and null goes back to the caller for now.
                    if (strand.isYielded()) {
                        break;
                    }
                    // The result falls into case 4, which stops the observation and returns
                    // whatever performLoadBalanceAction produced.
                    returned = result;
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            // Save locals and state so the call can resume later.
            LoadBalanceClient_postFrame frame = new LoadBalanceClient_postFrame();
            frame._2 = path;
            frame._syn0 = pathIsSet;
            frame._3 = message;
            frame._syn1 = messageIsSet;
            frame._4 = request;
            frame._5 = payload;
            frame._6 = builtRequest;
            frame._7 = target;
            frame._8 = requestPath;
            frame._9 = requestArg;
            frame._10 = methodType;
            frame._11 = method;
            frame._12 = result;
            frame.state = state;
            // Storing at resumeIndex and then incrementing is the mirror of the pre-decrement pop
            // above, so on the next entry this frame is the one on top.
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            // Any throwable from the try, including the cancellation error and failures in
            // buildRequest or the load-balance call, stops the observation and is then rethrown
            // unchanged.
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * HEAD variant of the post flow, with one addition: when messageIsSet is false, the message is
     * replaced by nil before buildRequest sees it. The frame therefore carries two extra slots,
     * for body and body1.
     */
    public Object head(Strand strand, String path, boolean pathIsSet, Object message, boolean messageIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object body = null;
            Object body1 = null;
            ObjectValue request = null;
            Object payload = null;
            ObjectValue builtRequest = null;
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            Object methodType = null;
            String method = null;
            Object result = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_headFrame frame = (LoadBalanceClient_headFrame) strand.frames[--strand.resumeIndex];
                path = frame._2;
                pathIsSet = frame._syn0;
                message = frame._3;
                messageIsSet = frame._syn1;
                body = frame._4;
                body1 = frame._5;
                request = frame._6;
                payload = frame._7;
                builtRequest = frame._8;
                target = frame._9;
                requestPath = frame._10;
                requestArg = frame._11;
                methodType = frame._12;
                method = frame._13;
                result = frame._14;
                state = frame.state;
            }
            Object returned = null;
            // The message defaults to nil when it was not given.
            if (!messageIsSet) {
                // The reset runs on every entry, resumed ones included, because the restored
                // messageIsSet is the same flag. It only affects the result in state 0, where
                // payload is taken from message.
                body1 = null;
                body = body1;
                message = body;
            }
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "head");
                        // payload gets the message after any nil default. Later states read
                        // payload from the frame, not message, so a resumed buildRequest sees the
                        // same value as the first attempt.
                        payload = message;
                    }
                case 1:
                    {
                        state = 1;
                        builtRequest = http_commons.buildRequest(strand, payload, true);
                        if (strand.isYielded()) {
                            break;
                        }
                        request = builtRequest;
                        target = this;
                        requestPath = path;
                        requestArg = request;
                        // Besides the nil default, the HEAD literal and its one-member finite type
                        // are the only things that change the request compared with post.
                        method = "HEAD";
                        Set set = new LinkedHashSet<>();
                        set.add("HEAD");
                        methodType = TypeChecker.checkCast(method, new BFiniteType("$anonType$50", set));
                    }
                case 2:
                case 3:
                    state = 3;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceAction(strand, target, true,
                            requestPath, true, requestArg, true, methodType, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    returned = result;
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            LoadBalanceClient_headFrame frame = new LoadBalanceClient_headFrame();
            frame._2 = path;
            frame._syn0 = pathIsSet;
            frame._3 = message;
            frame._syn1 = messageIsSet;
            frame._4 = body;
            frame._5 = body1;
            frame._6 = request;
            frame._7 = payload;
            frame._8 = builtRequest;
            frame._9 = target;
            frame._10 = requestPath;
            frame._11 = requestArg;
            frame._12 = methodType;
            frame._13 = method;
            frame._14 = result;
            frame.state = state;
            // Because body and body1 take slots _4 and _5, the request, payload and later locals
            // sit two slots higher than in post's frame. The restore block reads the same
            // numbering back.
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * PATCH variant of the post flow. No default is applied to message, so the caller's value goes
     * to buildRequest as given whether messageIsSet is true or false.
     */
    public Object patch(Strand strand, String path, boolean pathIsSet, Object message, boolean messageIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            ObjectValue request = null;
            Object payload = null;
            ObjectValue builtRequest = null;
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            Object methodType = null;
            String method = null;
            Object result = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_patchFrame frame = (LoadBalanceClient_patchFrame) strand.frames[--strand.resumeIndex];
                path = frame._2;
                pathIsSet = frame._syn0;
                message = frame._3;
                messageIsSet = frame._syn1;
                request = frame._4;
                payload = frame._5;
                builtRequest = frame._6;
                target = frame._7;
                requestPath = frame._8;
                requestArg = frame._9;
                methodType = frame._10;
                method = frame._11;
                result = frame._12;
                state = frame.state;
            }
            Object returned = null;
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "patch");
                        payload = message;
                    }
                case 1:
                    {
                        state = 1;
                        // Resume point 1. A yield inside buildRequest saves state 1, so re-entry
                        // skips starting observation and rebuilds from the saved payload.
                        builtRequest = http_commons.buildRequest(strand, payload, true);
                        if (strand.isYielded()) {
                            break;
                        }
                        request = builtRequest;
                        target = this;
                        requestPath = path;
                        requestArg = request;
                        method = "PATCH";
                        Set set = new LinkedHashSet<>();
                        set.add("PATCH");
                        // The PATCH literal is checked against a finite type whose only member is
                        // that same string, and the result is passed on as methodType.
                        methodType = TypeChecker.checkCast(method, new BFiniteType("$anonType$49", set));
                    }
                case 2:
                case 3:
                    // Resume point 3. The arguments used here were all set in the previous step or
                    // restored from the frame, so this call can be repeated on re-entry without
                    // rebuilding the request.
                    state = 3;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceAction(strand, target, true,
                            requestPath, true, requestArg, true, methodType, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    returned = result;
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            LoadBalanceClient_patchFrame frame = new LoadBalanceClient_patchFrame();
            frame._2 = path;
            frame._syn0 = pathIsSet;
            frame._3 = message;
            frame._syn1 = messageIsSet;
            frame._4 = request;
            frame._5 = payload;
            frame._6 = builtRequest;
            frame._7 = target;
            frame._8 = requestPath;
            frame._9 = requestArg;
            frame._10 = methodType;
            frame._11 = method;
            frame._12 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * PUT variant of the post flow. Only the method literal and the observation name differ, and
     * the message is passed to buildRequest without any default.
     */
    public Object put(Strand strand, String path, boolean pathIsSet, Object message, boolean messageIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            ObjectValue request = null;
            Object payload = null;
            ObjectValue builtRequest = null;
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            Object methodType = null;
            String method = null;
            Object result = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_putFrame frame = (LoadBalanceClient_putFrame) strand.frames[--strand.resumeIndex];
                path = frame._2;
                pathIsSet = frame._syn0;
                message = frame._3;
                messageIsSet = frame._syn1;
                request = frame._4;
                payload = frame._5;
                builtRequest = frame._6;
                target = frame._7;
                requestPath = frame._8;
                requestArg = frame._9;
                methodType = frame._10;
                method = frame._11;
                result = frame._12;
                state = frame.state;
            }
            Object returned = null;
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "put");
                        payload = message;
                    }
                case 1:
                    {
                        state = 1;
                        // If the strand yields here, the frame records state 1, and the next entry
                        // repeats buildRequest with the same payload instead of starting over at
                        // case 0.
                        builtRequest = http_commons.buildRequest(strand, payload, true);
                        if (strand.isYielded()) {
                            break;
                        }
                        request = builtRequest;
                        target = this;
                        requestPath = path;
                        requestArg = request;
                        method = "PUT";
                        Set set = new LinkedHashSet<>();
                        set.add("PUT");
                        // The PUT literal is checked against a finite type containing just that
                        // string. This keeps methodType a member of a type that
                        // performLoadBalanceAction receives unchanged.
                        methodType = TypeChecker.checkCast(method, new BFiniteType("$anonType$48", set));
                    }
                case 2:
                case 3:
                    // The final yield point. A yield keeps returned null and saves state 3;
                    // otherwise the result is returned through case 4.
                    state = 3;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceAction(strand, target, true,
                            requestPath, true, requestArg, true, methodType, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    returned = result;
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            LoadBalanceClient_putFrame frame = new LoadBalanceClient_putFrame();
            frame._2 = path;
            frame._syn0 = pathIsSet;
            frame._3 = message;
            frame._syn1 = messageIsSet;
            frame._4 = request;
            frame._5 = payload;
            frame._6 = builtRequest;
            frame._7 = target;
            frame._8 = requestPath;
            frame._9 = requestArg;
            frame._10 = methodType;
            frame._11 = method;
            frame._12 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * OPTIONS variant which, like head, turns an unset message into nil before the request is
     * built.
     */
    public Object options(Strand strand, String path, boolean pathIsSet, Object message, boolean messageIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object body = null;
            Object body1 = null;
            ObjectValue request = null;
            Object payload = null;
            ObjectValue builtRequest = null;
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            Object methodType = null;
            String method = null;
            Object result = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_optionsFrame frame = (LoadBalanceClient_optionsFrame) strand.frames[--strand.resumeIndex];
                path = frame._2;
                pathIsSet = frame._syn0;
                message = frame._3;
                messageIsSet = frame._syn1;
                body = frame._4;
                body1 = frame._5;
                request = frame._6;
                payload = frame._7;
                builtRequest = frame._8;
                target = frame._9;
                requestPath = frame._10;
                requestArg = frame._11;
                methodType = frame._12;
                method = frame._13;
                result = frame._14;
                state = frame.state;
            }
            Object returned = null;
            // This runs after the restore block, so a resumed call sees the saved messageIsSet and
            // reaches the same message value as before the yield.
            if (!messageIsSet) {
                body1 = null;
                body = body1;
                message = body;
            }
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "options");
                        payload = message;
                    }
                case 1:
                    {
                        state = 1;
                        builtRequest = http_commons.buildRequest(strand, payload, true);
                        if (strand.isYielded()) {
                            break;
                        }
                        request = builtRequest;
                        target = this;
                        requestPath = path;
                        requestArg = request;
                        method = "OPTIONS";
                        Set set = new LinkedHashSet<>();
                        set.add("OPTIONS");
                        // OPTIONS is checked against its own one-member finite type. The type name
                        // is the only thing, besides the literal, that differs from the other
                        // verbs.
                        methodType = TypeChecker.checkCast(method, new BFiniteType("$anonType$47", set));
                    }
                case 2:
                case 3:
                    state = 3;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceAction(strand, target, true,
                            requestPath, true, requestArg, true, methodType, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    returned = result;
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            LoadBalanceClient_optionsFrame frame = new LoadBalanceClient_optionsFrame();
            frame._2 = path;
            frame._syn0 = pathIsSet;
            frame._3 = message;
            frame._syn1 = messageIsSet;
            frame._4 = body;
            frame._5 = body1;
            frame._6 = request;
            frame._7 = payload;
            frame._8 = builtRequest;
            frame._9 = target;
            frame._10 = requestPath;
            frame._11 = requestArg;
            frame._12 = methodType;
            frame._13 = method;
            frame._14 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Forwards an existing request object without building a new one. With no buildRequest step,
     * there are only two states: state 0 prepares the arguments and starts observation, and state
     * 1 is the single point where performLoadBalanceAction may yield.
     */
    public Object forward(Strand strand, String path, boolean pathIsSet, ObjectValue request,
            boolean requestIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            Object methodType = null;
            String method = null;
            Object result = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_forwardFrame frame = (LoadBalanceClient_forwardFrame) strand.frames[--strand.resumeIndex];
                path = frame._2;
                pathIsSet = frame._syn0;
                request = frame._3;
                requestIsSet = frame._syn1;
                target = frame._4;
                requestPath = frame._5;
                requestArg = frame._6;
                methodType = frame._7;
                method = frame._8;
                result = frame._9;
                state = frame.state;
            }
            Object returned = null;
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "forward");
                        // The caller's request object goes through as requestArg unchanged, so the
                        // load-balance call works on the same object the caller holds.
                        target = this;
                        requestPath = path;
                        requestArg = request;
                        // FORWARD is checked against a one-member finite type, like the verbs, and
                        // passed to the same performLoadBalanceAction.
                        method = "FORWARD";
                        Set set = new LinkedHashSet<>();
                        set.add("FORWARD");
                        methodType = TypeChecker.checkCast(method, new BFiniteType("$anonType$43", set));
                    }
                case 1:
                    // With one yielding call, state 1 is both the only resume point and the only
                    // value saved in the frame besides 0.
                    state = 1;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceAction(strand, target, true,
                            requestPath, true, requestArg, true, methodType, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    returned = result;
                case 2:
                case 3:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            LoadBalanceClient_forwardFrame frame = new LoadBalanceClient_forwardFrame();
            frame._2 = path;
            frame._syn0 = pathIsSet;
            frame._3 = request;
            frame._syn1 = requestIsSet;
            frame._4 = target;
            frame._5 = requestPath;
            frame._6 = requestArg;
            frame._7 = methodType;
            frame._8 = method;
            frame._9 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Sends a request with a verb chosen by the caller. The message is built into a request as in
     * post. The verb string then goes to performLoadBalanceExecuteAction as plain text, with no
     * finite-type check, instead of to performLoadBalanceAction.
     */
    public Object execute(Strand strand, String httpVerb, boolean httpVerbIsSet, String path, boolean pathIsSet,
            Object message, boolean messageIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            ObjectValue request = null;
            Object payload = null;
            ObjectValue builtRequest = null;
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            String method = null;
            Object result = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_executeFrame frame = (LoadBalanceClient_executeFrame) strand.frames[--strand.resumeIndex];
                httpVerb = frame._2;
                httpVerbIsSet = frame._syn0;
                path = frame._3;
                pathIsSet = frame._syn1;
                message = frame._4;
                messageIsSet = frame._syn2;
                request = frame._5;
                payload = frame._6;
                builtRequest = frame._7;
                target = frame._8;
                requestPath = frame._9;
                requestArg = frame._10;
                method = frame._11;
                result = frame._12;
                state = frame.state;
            }
            Object returned = null;
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "execute");
                        payload = message;
                    }
                case 1:
                    state = 1;
                    // Resume point 1. payload comes from message in case 0, or from the frame on
                    // re-entry.
                    builtRequest = http_commons.buildRequest(strand, payload, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    request = builtRequest;
                    target = this;
                    requestPath = path;
                    requestArg = request;
                    // httpVerb is passed through unchanged. For example, a call made with "PATCH"
                    // sends the string PATCH as the method, exactly as spelled by the caller.
                    method = httpVerb;
                case 2:
                case 3:
                    // Resume point 3. A yield here saves state 3, and the execute action is called
                    // again with the restored verb, path and request.
                    state = 3;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceExecuteAction(strand,
                            target, true, requestPath, true, requestArg, true, method, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    returned = result;
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            LoadBalanceClient_executeFrame frame = new LoadBalanceClient_executeFrame();
            // This frame has three IsSet slots, _syn0 to _syn2, because execute takes three
            // parameters: verb, path and message.
            frame._2 = httpVerb;
            frame._syn0 = httpVerbIsSet;
            frame._3 = path;
            frame._syn1 = pathIsSet;
            frame._4 = message;
            frame._syn2 = messageIsSet;
            frame._5 = request;
            frame._6 = payload;
            frame._7 = builtRequest;
            frame._8 = target;
            frame._9 = requestPath;
            frame._10 = requestArg;
            frame._11 = method;
            frame._12 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * DELETE variant which, like head and get, replaces an unset message with nil before the
     * request is built.
     */
    public Object delete(Strand strand, String path, boolean pathIsSet, Object message, boolean messageIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object body = null;
            Object body1 = null;
            ObjectValue request = null;
            Object payload = null;
            ObjectValue builtRequest = null;
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            Object methodType = null;
            String method = null;
            Object result = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_deleteFrame frame = (LoadBalanceClient_deleteFrame) strand.frames[--strand.resumeIndex];
                path = frame._2;
                pathIsSet = frame._syn0;
                message = frame._3;
                messageIsSet = frame._syn1;
                body = frame._4;
                body1 = frame._5;
                request = frame._6;
                payload = frame._7;
                builtRequest = frame._8;
                target = frame._9;
                requestPath = frame._10;
                requestArg = frame._11;
                methodType = frame._12;
                method = frame._13;
                result = frame._14;
                state = frame.state;
            }
            Object returned = null;
            // The default sits outside the switch, so it applies on both fresh and resumed
            // entries. It only changes anything before payload is taken in state 0.
            if (!messageIsSet) {
                body1 = null;
                body = body1;
                message = body;
            }
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "delete");
                        payload = message;
                    }
                case 1:
                    {
                        state = 1;
                        builtRequest = http_commons.buildRequest(strand, payload, true);
                        if (strand.isYielded()) {
                            break;
                        }
                        request = builtRequest;
                        target = this;
                        requestPath = path;
                        requestArg = request;
                        method = "DELETE";
                        Set set = new LinkedHashSet<>();
                        set.add("DELETE");
                        // DELETE is checked against its own single-member finite type and becomes
                        // the method type.
                        methodType = TypeChecker.checkCast(method, new BFiniteType("$anonType$46", set));
                    }
                case 2:
                case 3:
                    state = 3;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceAction(strand, target, true,
                            requestPath, true, requestArg, true, methodType, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    returned = result;
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            LoadBalanceClient_deleteFrame frame = new LoadBalanceClient_deleteFrame();
            frame._2 = path;
            frame._syn0 = pathIsSet;
            frame._3 = message;
            frame._syn1 = messageIsSet;
            frame._4 = body;
            frame._5 = body1;
            frame._6 = request;
            frame._7 = payload;
            frame._8 = builtRequest;
            frame._9 = target;
            frame._10 = requestPath;
            frame._11 = requestArg;
            frame._12 = methodType;
            frame._13 = method;
            frame._14 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * GET variant with the nil default for an unset message. call routes the name "get" here,
     * while the one-argument get(String) reads fields; Java tells the two apart by their parameter
     * lists.
     */
    public Object get(Strand strand, String path, boolean pathIsSet, Object message, boolean messageIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object body = null;
            Object body1 = null;
            ObjectValue request = null;
            Object payload = null;
            ObjectValue builtRequest = null;
            ObjectValue target = null;
            String requestPath = null;
            ObjectValue requestArg = null;
            Object methodType = null;
            String method = null;
            Object result = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_getFrame frame = (LoadBalanceClient_getFrame) strand.frames[--strand.resumeIndex];
                path = frame._2;
                pathIsSet = frame._syn0;
                message = frame._3;
                messageIsSet = frame._syn1;
                body = frame._4;
                body1 = frame._5;
                request = frame._6;
                payload = frame._7;
                builtRequest = frame._8;
                target = frame._9;
                requestPath = frame._10;
                requestArg = frame._11;
                methodType = frame._12;
                method = frame._13;
                result = frame._14;
                state = frame.state;
            }
            Object returned = null;
            // As in head, an unset message becomes nil. A GET built from a nil payload is the
            // normal case when no body is given.
            if (!messageIsSet) {
                body1 = null;
                body = body1;
                message = body;
            }
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "get");
                        payload = message;
                    }
                case 1:
                    {
                        state = 1;
                        builtRequest = http_commons.buildRequest(strand, payload, true);
                        if (strand.isYielded()) {
                            break;
                        }
                        request = builtRequest;
                        target = this;
                        requestPath = path;
                        requestArg = request;
                        method = "GET";
                        Set set = new LinkedHashSet<>();
                        set.add("GET");
                        // GET is checked against a finite type containing just that literal before
                        // it is handed to performLoadBalanceAction.
                        methodType = TypeChecker.checkCast(method, new BFiniteType("$anonType$44", set));
                    }
                case 2:
                case 3:
                    state = 3;
                    result = resiliency_load_balance_client_endpoint.performLoadBalanceAction(strand, target, true,
                            requestPath, true, requestArg, true, methodType, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    returned = result;
                case 4:
                case 5:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return returned;
                    }
                default:
                    break;
            }
            LoadBalanceClient_getFrame frame = new LoadBalanceClient_getFrame();
            frame._2 = path;
            frame._syn0 = pathIsSet;
            frame._3 = message;
            frame._syn1 = messageIsSet;
            frame._4 = body;
            frame._5 = body1;
            frame._6 = request;
            frame._7 = payload;
            frame._8 = builtRequest;
            frame._9 = target;
            frame._10 = requestPath;
            frame._11 = requestArg;
            frame._12 = methodType;
            frame._13 = method;
            frame._14 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return returned;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Sends nothing. It builds an UnsupportedAction error value and returns it rather than
     * throwing it, so callers receive it as a normal result. The verb, path and message are only
     * kept in the frame. The steps are: fill a detail map, clone it (resume state 1), freeze the
     * clone (resume state 5), then wrap the frozen copy in an ErrorValue.
     */
    public Object submit(Strand strand, String httpVerb, boolean httpVerbIsSet, String path, boolean pathIsSet,
            Object message, boolean messageIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            String errorText = null;
            String reason = null;
            ErrorValue error = null;
            ErrorValue error1 = null;
            String errorMessage = null;
            Object errorType = null;
            String errorTypeName = null;
            Object detailCopy = null;
            MapValue copyMap = null;
            Object detailMapHolder = null;
            MapValue detail = null;
            String key = null;
            Object detailValue = null;
            String detailMessage = null;
            Object cloneResult = null;
            Object frozenCopy = null;
            ErrorValue unused = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_submitFrame frame = (LoadBalanceClient_submitFrame) strand.frames[--strand.resumeIndex];
                httpVerb = frame._2;
                httpVerbIsSet = frame._syn0;
                path = frame._3;
                pathIsSet = frame._syn1;
                message = frame._4;
                messageIsSet = frame._syn2;
                errorText = frame._5;
                reason = frame._6;
                error = frame._7;
                error1 = frame._8;
                errorMessage = frame._9;
                errorType = frame._10;
                errorTypeName = frame._11;
                detailCopy = frame._12;
                copyMap = frame._13;
                detailMapHolder = frame._14;
                detail = frame._15;
                key = frame._16;
                detailValue = frame._17;
                detailMessage = frame._18;
                cloneResult = frame._19;
                frozenCopy = frame._20;
                unused = frame._21;
                state = frame.state;
            }
            ErrorValue unsupportedError = null;
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "submit");
                        // This text ends up in the detail map under the key message.
                        reason = "Load balancer client not supported for submit action";
                        errorText = reason;
                        // The type name string is checked against a one-member finite type and
                        // then cast to string. The result, errorMessage, is the second argument of
                        // the ErrorValue built below.
                        errorTypeName = "{ballerina/http}UnsupportedAction";
                        Set set = new LinkedHashSet<>();
                        set.add("{ballerina/http}UnsupportedAction");
                        errorType = TypeChecker.checkCast(errorTypeName, new BFiniteType("$anonType$91", set));
                        errorMessage = (String) TypeChecker.checkCast(errorType, BTypes.typeString);
                        // A fresh record of the module's Detail type. It receives exactly one
                        // entry: message mapped to the reason text.
                        detail = new Detail(___init.$type$Detail);
                        key = "message";
                        detailMessage = errorText;
                        detailValue = detailMessage;
                        MapUtils.handleMapStore(detail, key, detailValue);
                        detailMapHolder = detail;
                    }
                case 1:
                    // state 1 is saved before the clone, so a yield or extern block inside clone
                    // brings the next entry back to this step.
                    state = 1;
                    // A resumed extern call already left its result on the strand.
                    if (strand.isBlockedOnExtern()) {
                        // The flag is cleared before returnValue is read. Otherwise the freeze
                        // step below would see the same flag still set and take this clone result
                        // as its own.
                        strand.blockedOnExtern = false;
                        cloneResult = strand.returnValue;
                    } else {
                        cloneResult = built_in_methods.clone(strand, detailMapHolder, true);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    // The clone result is cast to MapValue. The freeze step works on this copy, so
                    // the original detail map is never passed to freeze.
                    copyMap = (MapValue) cloneResult;
                    detailCopy = copyMap;
                // Cases 4 and 5 come before 2 and 3 in the switch. After the clone, the flow
                // therefore falls into freeze and then into the return, and a restored state of 5
                // re-enters at freeze.
                case 4:
                case 5:
                    {
                        // state 5 is set before freeze, so a yield here resumes at freeze rather
                        // than repeating the clone.
                        state = 5;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            frozenCopy = strand.returnValue;
                        } else {
                            frozenCopy = built_in_methods.freeze(strand, detailCopy, true);
                        }
                        if (strand.isYielded()) {
                            break;
                        }
                        // The frozen copy becomes the error's detail. Writes to the original
                        // detail map after this point therefore cannot reach the error.
                        ErrorValue err = new ErrorValue(___init.$type$UnsupportedActionError, errorMessage, frozenCopy);
                        unsupportedError = err;
                    }
                case 2:
                case 3:
                    {
                        // Stops the observation and returns the finished error. On the yield path
                        // the method returns null after saving the frame.
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                default:
                    break;
            }
            LoadBalanceClient_submitFrame frame = new LoadBalanceClient_submitFrame();
            frame._2 = httpVerb;
            frame._syn0 = httpVerbIsSet;
            frame._3 = path;
            frame._syn1 = pathIsSet;
            frame._4 = message;
            frame._syn2 = messageIsSet;
            frame._5 = errorText;
            frame._6 = reason;
            frame._7 = error;
            frame._8 = error1;
            frame._9 = errorMessage;
            frame._10 = errorType;
            frame._11 = errorTypeName;
            frame._12 = detailCopy;
            frame._13 = copyMap;
            frame._14 = detailMapHolder;
            frame._15 = detail;
            frame._16 = key;
            frame._17 = detailValue;
            frame._18 = detailMessage;
            frame._19 = cloneResult;
            frame._20 = frozenCopy;
            frame._21 = unused;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            // Null at this point, because unsupportedError is only assigned once the freeze step
            // completes without yielding.
            return unsupportedError;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Builds and returns the same UnsupportedAction error as submit, with getResponse in the
     * detail text. httpFuture is only carried in the frame.
     */
    public Object getResponse(Strand strand, ObjectValue httpFuture, boolean httpFutureIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            String errorText = null;
            String reason = null;
            ErrorValue error = null;
            ErrorValue error1 = null;
            String errorMessage = null;
            Object errorType = null;
            String errorTypeName = null;
            Object detailCopy = null;
            MapValue copyMap = null;
            Object detailMapHolder = null;
            MapValue detail = null;
            String key = null;
            Object detailValue = null;
            String detailMessage = null;
            Object cloneResult = null;
            Object frozenCopy = null;
            ErrorValue unused = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_getResponseFrame frame = (LoadBalanceClient_getResponseFrame) strand.frames[--strand.resumeIndex];
                httpFuture = frame._2;
                httpFutureIsSet = frame._syn0;
                errorText = frame._3;
                reason = frame._4;
                error = frame._5;
                error1 = frame._6;
                errorMessage = frame._7;
                errorType = frame._8;
                errorTypeName = frame._9;
                detailCopy = frame._10;
                copyMap = frame._11;
                detailMapHolder = frame._12;
                detail = frame._13;
                key = frame._14;
                detailValue = frame._15;
                detailMessage = frame._16;
                cloneResult = frame._17;
                frozenCopy = frame._18;
                unused = frame._19;
                state = frame.state;
            }
            ErrorValue unsupportedError = null;
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "getResponse");
                        // For example, a call here returns an error with reason
                        // {ballerina/http}UnsupportedAction and a frozen detail holding message =
                        // "Load balancer client not supported for getResponse action".
                        reason = "Load balancer client not supported for getResponse action";
                        errorText = reason;
                        errorTypeName = "{ballerina/http}UnsupportedAction";
                        Set set = new LinkedHashSet<>();
                        set.add("{ballerina/http}UnsupportedAction");
                        errorType = TypeChecker.checkCast(errorTypeName, new BFiniteType("$anonType$91", set));
                        errorMessage = (String) TypeChecker.checkCast(errorType, BTypes.typeString);
                        detail = new Detail(___init.$type$Detail);
                        key = "message";
                        detailMessage = errorText;
                        detailValue = detailMessage;
                        MapUtils.handleMapStore(detail, key, detailValue);
                        detailMapHolder = detail;
                    }
                case 1:
                    state = 1;
                    // On re-entry after an extern block, the clone's result is taken from
                    // strand.returnValue and the flag is reset, rather than cloning again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        cloneResult = strand.returnValue;
                    } else {
                        cloneResult = built_in_methods.clone(strand, detailMapHolder, true);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    copyMap = (MapValue) cloneResult;
                    detailCopy = copyMap;
                case 4:
                case 5:
                    {
                        // Setting 5 before the freeze call means a yield inside freeze resumes at
                        // freeze, with detailCopy restored from slot _10.
                        state = 5;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            frozenCopy = strand.returnValue;
                        } else {
                            frozenCopy = built_in_methods.freeze(strand, detailCopy, true);
                        }
                        if (strand.isYielded()) {
                            break;
                        }
                        // Same construction as in submit: the module's UnsupportedActionError
                        // type, the string-cast reason, and the frozen detail.
                        ErrorValue err = new ErrorValue(___init.$type$UnsupportedActionError, errorMessage, frozenCopy);
                        unsupportedError = err;
                    }
                case 2:
                case 3:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                default:
                    break;
            }
            LoadBalanceClient_getResponseFrame frame = new LoadBalanceClient_getResponseFrame();
            frame._2 = httpFuture;
            frame._syn0 = httpFutureIsSet;
            frame._3 = errorText;
            frame._4 = reason;
            frame._5 = error;
            frame._6 = error1;
            frame._7 = errorMessage;
            frame._8 = errorType;
            frame._9 = errorTypeName;
            frame._10 = detailCopy;
            frame._11 = copyMap;
            frame._12 = detailMapHolder;
            frame._13 = detail;
            frame._14 = key;
            frame._15 = detailValue;
            frame._16 = detailMessage;
            frame._17 = cloneResult;
            frame._18 = frozenCopy;
            frame._19 = unused;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return unsupportedError;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Answers false on every path that returns. State 0 sets the result to false and falls into
     * case 1, whose break leaves the switch for stopObservation. The method calls nothing that can
     * yield.
     */
    public boolean hasPromise(Strand strand, ObjectValue httpFuture, boolean httpFutureIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            boolean promiseFlag = false;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_hasPromiseFrame frame = (LoadBalanceClient_hasPromiseFrame) strand.frames[--strand.resumeIndex];
                httpFuture = frame._2;
                httpFutureIsSet = frame._syn0;
                promiseFlag = frame._3;
                state = frame.state;
            }
            boolean hasPromiseResult = false;
            // States 0 through 5 all end at the shared stopObservation below. Any other restored
            // state takes the default branch, which pushes a frame and returns false without
            // stopping the observation.
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient", "hasPromise");
                        hasPromiseResult = false;
                    }
                case 1:
                    {
                        break;
                    }
                case 2:
                case 3:
                    {
                        break;
                    }
                case 4:
                    {
                        break;
                    }
                case 5:
                    break;
                default:
                    {
                        LoadBalanceClient_hasPromiseFrame frame = new LoadBalanceClient_hasPromiseFrame();
                        frame._2 = httpFuture;
                        frame._syn0 = httpFutureIsSet;
                        frame._3 = promiseFlag;
                        frame.state = state;
                        strand.frames[strand.resumeIndex++] = frame;
                        return hasPromiseResult;
                    }
            }
            // Reached after every break inside the switch, so the observation started in state 0
            // is closed exactly once.
            ObserveUtils.stopObservation(strand);
            return hasPromiseResult;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Another unsupported action. It builds and returns the same kind of error as submit, with
     * getNextPromise in the detail text, and leaves httpFuture untouched apart from the frame.
     */
    public Object getNextPromise(Strand strand, ObjectValue httpFuture, boolean httpFutureIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            String errorText = null;
            String reason = null;
            ErrorValue error = null;
            ErrorValue error1 = null;
            String errorMessage = null;
            Object errorType = null;
            String errorTypeName = null;
            Object detailCopy = null;
            MapValue copyMap = null;
            Object detailMapHolder = null;
            MapValue detail = null;
            String key = null;
            Object detailValue = null;
            String detailMessage = null;
            Object cloneResult = null;
            Object frozenCopy = null;
            ErrorValue unused = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_getNextPromiseFrame frame = (LoadBalanceClient_getNextPromiseFrame) strand.frames[--strand.resumeIndex];
                httpFuture = frame._2;
                httpFutureIsSet = frame._syn0;
                errorText = frame._3;
                reason = frame._4;
                error = frame._5;
                error1 = frame._6;
                errorMessage = frame._7;
                errorType = frame._8;
                errorTypeName = frame._9;
                detailCopy = frame._10;
                copyMap = frame._11;
                detailMapHolder = frame._12;
                detail = frame._13;
                key = frame._14;
                detailValue = frame._15;
                detailMessage = frame._16;
                cloneResult = frame._17;
                frozenCopy = frame._18;
                unused = frame._19;
                state = frame.state;
            }
            ErrorValue unsupportedError = null;
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient",
                                "getNextPromise");
                        reason = "Load balancer client not supported for getNextPromise action";
                        errorText = reason;
                        errorTypeName = "{ballerina/http}UnsupportedAction";
                        Set set = new LinkedHashSet<>();
                        set.add("{ballerina/http}UnsupportedAction");
                        // All four unsupported actions use this same finite type name, so their
                        // errors share one reason and differ only in the detail message text.
                        errorType = TypeChecker.checkCast(errorTypeName, new BFiniteType("$anonType$91", set));
                        errorMessage = (String) TypeChecker.checkCast(errorType, BTypes.typeString);
                        detail = new Detail(___init.$type$Detail);
                        key = "message";
                        detailMessage = errorText;
                        detailValue = detailMessage;
                        MapUtils.handleMapStore(detail, key, detailValue);
                        detailMapHolder = detail;
                    }
                case 1:
                    state = 1;
                    // The extern check comes first so that a call resumed after blocking reuses
                    // the stored clone instead of cloning detailMapHolder a second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        cloneResult = strand.returnValue;
                    } else {
                        cloneResult = built_in_methods.clone(strand, detailMapHolder, true);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    copyMap = (MapValue) cloneResult;
                    detailCopy = copyMap;
                case 4:
                case 5:
                    {
                        state = 5;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            frozenCopy = strand.returnValue;
                        } else {
                            frozenCopy = built_in_methods.freeze(strand, detailCopy, true);
                        }
                        if (strand.isYielded()) {
                            break;
                        }
                        // The error wraps the frozen clone, leaving detail, the map built in case
                        // 0, separate from what the caller receives.
                        ErrorValue err = new ErrorValue(___init.$type$UnsupportedActionError, errorMessage, frozenCopy);
                        unsupportedError = err;
                    }
                case 2:
                case 3:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                default:
                    break;
            }
            LoadBalanceClient_getNextPromiseFrame frame = new LoadBalanceClient_getNextPromiseFrame();
            frame._2 = httpFuture;
            frame._syn0 = httpFutureIsSet;
            frame._3 = errorText;
            frame._4 = reason;
            frame._5 = error;
            frame._6 = error1;
            frame._7 = errorMessage;
            frame._8 = errorType;
            frame._9 = errorTypeName;
            frame._10 = detailCopy;
            frame._11 = copyMap;
            frame._12 = detailMapHolder;
            frame._13 = detail;
            frame._14 = key;
            frame._15 = detailValue;
            frame._16 = detailMessage;
            frame._17 = cloneResult;
            frame._18 = frozenCopy;
            frame._19 = unused;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return unsupportedError;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Unsupported as well. It returns an UnsupportedAction error whose detail text names
     * getPromisedResponse, and it only stores the promise argument in the frame.
     */
    public Object getPromisedResponse(Strand strand, ObjectValue promise, boolean promiseIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            String errorText = null;
            String reason = null;
            ErrorValue error = null;
            ErrorValue error1 = null;
            String errorMessage = null;
            Object errorType = null;
            String errorTypeName = null;
            Object detailCopy = null;
            MapValue copyMap = null;
            Object detailMapHolder = null;
            MapValue detail = null;
            String key = null;
            Object detailValue = null;
            String detailMessage = null;
            Object cloneResult = null;
            Object frozenCopy = null;
            ErrorValue unused = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_getPromisedResponseFrame frame = (LoadBalanceClient_getPromisedResponseFrame) strand.frames[--strand.resumeIndex];
                promise = frame._2;
                promiseIsSet = frame._syn0;
                errorText = frame._3;
                reason = frame._4;
                error = frame._5;
                error1 = frame._6;
                errorMessage = frame._7;
                errorType = frame._8;
                errorTypeName = frame._9;
                detailCopy = frame._10;
                copyMap = frame._11;
                detailMapHolder = frame._12;
                detail = frame._13;
                key = frame._14;
                detailValue = frame._15;
                detailMessage = frame._16;
                cloneResult = frame._17;
                frozenCopy = frame._18;
                unused = frame._19;
                state = frame.state;
            }
            ErrorValue unsupportedError = null;
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient",
                                "getPromisedResponse");
                        // The reason text becomes the detail's message, while the shared type name
                        // becomes the error reason.
                        reason = "Load balancer client not supported for getPromisedResponse action";
                        errorText = reason;
                        errorTypeName = "{ballerina/http}UnsupportedAction";
                        Set set = new LinkedHashSet<>();
                        set.add("{ballerina/http}UnsupportedAction");
                        errorType = TypeChecker.checkCast(errorTypeName, new BFiniteType("$anonType$91", set));
                        errorMessage = (String) TypeChecker.checkCast(errorType, BTypes.typeString);
                        detail = new Detail(___init.$type$Detail);
                        key = "message";
                        detailMessage = errorText;
                        detailValue = detailMessage;
                        MapUtils.handleMapStore(detail, key, detailValue);
                        detailMapHolder = detail;
                    }
                case 1:
                    state = 1;
                    // Same clone step as the other unsupported actions: the result either comes
                    // back from clone or was left on the strand by an extern call.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        cloneResult = strand.returnValue;
                    } else {
                        cloneResult = built_in_methods.clone(strand, detailMapHolder, true);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    copyMap = (MapValue) cloneResult;
                    detailCopy = copyMap;
                case 4:
                case 5:
                    {
                        state = 5;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            frozenCopy = strand.returnValue;
                        } else {
                            frozenCopy = built_in_methods.freeze(strand, detailCopy, true);
                        }
                        if (strand.isYielded()) {
                            break;
                        }
                        // Built only after freeze returns without yielding, so a yielded call
                        // returns null and builds the error on a later entry.
                        ErrorValue err = new ErrorValue(___init.$type$UnsupportedActionError, errorMessage, frozenCopy);
                        unsupportedError = err;
                    }
                case 2:
                case 3:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 6:
                case 7:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 8:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                case 9:
                    {
                        ObserveUtils.stopObservation(strand);
                        return unsupportedError;
                    }
                default:
                    break;
            }
            LoadBalanceClient_getPromisedResponseFrame frame = new LoadBalanceClient_getPromisedResponseFrame();
            frame._2 = promise;
            frame._syn0 = promiseIsSet;
            frame._3 = errorText;
            frame._4 = reason;
            frame._5 = error;
            frame._6 = error1;
            frame._7 = errorMessage;
            frame._8 = errorType;
            frame._9 = errorTypeName;
            frame._10 = detailCopy;
            frame._11 = copyMap;
            frame._12 = detailMapHolder;
            frame._13 = detail;
            frame._14 = key;
            frame._15 = detailValue;
            frame._16 = detailMessage;
            frame._17 = cloneResult;
            frame._18 = frozenCopy;
            frame._19 = unused;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return unsupportedError;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Does nothing with the promise. State 0 starts an observation and falls into case 1, whose
     * break leads to stopObservation and a void return.
     */
    public void rejectPromise(Strand strand, ObjectValue promise, boolean promiseIsSet) {
        try {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object populatedUnion = null;
            int state = 0;
            if (strand.resumeIndex > 0) {
                LoadBalanceClient_rejectPromiseFrame frame = (LoadBalanceClient_rejectPromiseFrame) strand.frames[--strand.resumeIndex];
                promise = frame._2;
                promiseIsSet = frame._syn0;
                populatedUnion = frame._3;
                state = frame.state;
            }
            switch (state) {
                case 0:
                    {
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/LoadBalanceClient",
                                "rejectPromise");
                    }
                case 1:
                    {
                        break;
                    }
                case 2:
                case 3:
                    {
                        break;
                    }
                case 4:
                    {
                        break;
                    }
                case 5:
                    break;
                // Only a restored state outside 0 to 5 reaches this branch. It saves a frame and
                // returns without stopping the observation.
                default:
                    {
                        LoadBalanceClient_rejectPromiseFrame frame = new LoadBalanceClient_rejectPromiseFrame();
                        frame._2 = promise;
                        frame._syn0 = promiseIsSet;
                        frame._3 = populatedUnion;
                        frame.state = state;
                        strand.frames[strand.resumeIndex++] = frame;
                        return;
                    }
            }
            ObserveUtils.stopObservation(strand);
            return;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Sets up the client from its config map. Unlike the other methods, it has no try/catch and
     * starts no observation, so exceptions go straight to the caller. Order: store the config,
     * copy failover, build the client array (resume state 1), throw if that returned an error,
     * store the array, then choose the rule. When the config holds no rule, it runs a new
     * round-robin rule's __init (resume state 13).
     */
    public void __init(Strand strand, MapValue loadBalanceClientConfig, boolean configIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue configValue = null;
        ObjectValue target = null;
        String configKey = null;
        boolean failover = false;
        MapValue configMap = null;
        String failoverKey = null;
        ObjectValue target1 = null;
        String failoverSetKey = null;
        Object createdArray = null;
        MapValue arrayConfig = null;
        Object arrayResult = null;
        boolean isError = false;
        Object arrayCheck = null;
        ErrorValue arrayError = null;
        Object arrayValue = null;
        ArrayValue clientsArray = null;
        Object arrayObj = null;
        ObjectValue target2 = null;
        String clientsKey = null;
        Object ruleObj = null;
        Object ruleValue = null;
        MapValue ruleConfig = null;
        String ruleKey = null;
        boolean isRule = false;
        Object ruleCheck = null;
        ObjectValue unusedRule = null;
        Object unusedObj = null;
        ObjectValue unusedTarget = null;
        String unusedKey = null;
        ObjectValue unusedRuleTarget = null;
        ObjectValue roundRobinRule = null;
        ObjectValue newRoundRobin = null;
        ObjectValue roundRobinTarget = null;
        Object unusedObj1 = null;
        ObjectValue unusedObj2 = null;
        ObjectValue unusedObj3 = null;
        ObjectValue unusedObj4 = null;
        ObjectValue unusedObj5 = null;
        String unusedKey2 = null;
        Object unusedValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            LoadBalanceClient___initFrame frame = (LoadBalanceClient___initFrame) strand.frames[--strand.resumeIndex];
            // Inside __init, loadBalanceClientConfig names the parameter, which shadows the field.
            // Restoring it from the frame feeds later reads of the config, while the field itself
            // is only written through set.
            loadBalanceClientConfig = frame._2;
            configIsSet = frame._syn0;
            configValue = frame._3;
            target = frame._4;
            configKey = frame._5;
            failover = frame._6;
            configMap = frame._7;
            failoverKey = frame._8;
            target1 = frame._9;
            failoverSetKey = frame._10;
            createdArray = frame._11;
            arrayConfig = frame._12;
            arrayResult = frame._13;
            isError = frame._14;
            arrayCheck = frame._15;
            arrayError = frame._16;
            arrayValue = frame._17;
            clientsArray = frame._18;
            arrayObj = frame._19;
            target2 = frame._20;
            clientsKey = frame._21;
            ruleObj = frame._22;
            ruleValue = frame._23;
            ruleConfig = frame._24;
            ruleKey = frame._25;
            isRule = frame._26;
            ruleCheck = frame._27;
            unusedRule = frame._28;
            unusedObj = frame._29;
            unusedTarget = frame._30;
            unusedKey = frame._31;
            unusedRuleTarget = frame._32;
            roundRobinRule = frame._33;
            newRoundRobin = frame._34;
            roundRobinTarget = frame._35;
            unusedObj1 = frame._36;
            unusedObj2 = frame._37;
            unusedObj3 = frame._38;
            unusedObj4 = frame._39;
            unusedObj5 = frame._40;
            unusedKey2 = frame._41;
            unusedValue = frame._42;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // Fields are written through set, so each write passes checkFieldUpdate. The
                    // config field is stored before anything else is read from the map.
                    configValue = loadBalanceClientConfig;
                    target = this;
                    configKey = "loadBalanceClientConfig";
                    target.set(configKey, configValue);
                    configMap = loadBalanceClientConfig;
                    failoverKey = "failover";
                    // The config must hold a Boolean under failover. A missing entry fails on
                    // unboxing and a non-boolean one fails the cast, both before the array is
                    // built.
                    failover = (Boolean) configMap.get(failoverKey);
                    target1 = this;
                    failoverSetKey = "failover";
                    // The local failover shadows the field, and only this set call reaches the
                    // field.
                    target1.set(failoverSetKey, failover);
                    arrayConfig = loadBalanceClientConfig;
                }
            case 1:
                // state 1 is saved before the call, so a yield re-runs
                // createLoadBalanceHttpClientArray with the restored arrayConfig on the next
                // entry.
                state = 1;
                arrayResult = resiliency_load_balance_client_endpoint.createLoadBalanceHttpClientArray(strand,
                        arrayConfig, true);
                if (strand.isYielded()) {
                    break;
                }
                createdArray = arrayResult;
                arrayCheck = createdArray;
                // isError records whether the result passed the error type check. It is carried
                // into the next step and into the frame, so a resumed entry reaches the same
                // branch.
                isError = TypeChecker.checkIsType(arrayCheck, BTypes.typeError);
            case 2:
            case 3:
                {
                    // An error from building the array is thrown as is. The config and failover
                    // fields stay set, while the array and rule fields keep their previous values.
                    if (isError) {
                        arrayError = (ErrorValue) createdArray;
                        throw arrayError;
                    }
                    arrayObj = createdArray;
                    // Any result that is not an error is cast to ArrayValue and stored. A result
                    // that is neither an error nor an array makes this cast throw.
                    clientsArray = (ArrayValue) arrayObj;
                    target2 = this;
                    clientsKey = "loadBalanceClientsArray";
                    target2.set(clientsKey, clientsArray);
                    ruleConfig = loadBalanceClientConfig;
                    ruleKey = "lbRule";
                    ruleValue = ruleConfig.get(ruleKey);
                    ruleObj = ruleValue;
                    ruleCheck = ruleObj;
                    // isRule is true only when the config's lbRule value passes the
                    // LoadBalancerRule type check. Any other value, whatever it is, leads to the
                    // round-robin default.
                    isRule = TypeChecker.checkIsType(ruleCheck, ___init.$type$LoadBalancerRule);
                }
            case 8:
            case 9:
                {
                    if (isRule) {
                        // A configured rule is stored, and __init returns at once without creating
                        // a round-robin rule.
                        this.set("lbRule", (ObjectValue) ruleObj);
                        return;
                    }
                    // Without a configured rule, fall back to round robin.
                    newRoundRobin = new LoadBalancerRoundRobinRule((BObjectType) ___init.$type$LoadBalancerRoundRobinRule);
                    roundRobinRule = newRoundRobin;
                    roundRobinTarget = roundRobinRule;
                    unusedObj1 = null;
                }
            case 12:
            case 13:
                {
                    // state 13 is saved before the rule's __init runs through call. A yield there
                    // therefore resumes at this call with the same rule object restored from the
                    // frame, and no second rule is created.
                    state = 13;
                    roundRobinTarget.call(strand, "__init", new Object[0]);
                    if (strand.isYielded()) {
                        break;
                    }
                    // lbRule is set only after the new rule's __init has returned without
                    // yielding, so a yielded __init leaves the field unchanged until a later
                    // entry.
                    this.set("lbRule", roundRobinRule);
                }
            case 14:
            case 15:
                {
                    return;
                }
            case 4:
                {
                    throw arrayError;
                }
            case 5:
                {
                    throw arrayError;
                }
            case 6:
            case 7:
                {
                    return;
                }
            case 10:
                {
                    return;
                }
            case 11:
                {
                    return;
                }
            case 16:
                {
                    return;
                }
            case 17:
                {
                    return;
                }
            case 18:
                {
                    return;
                }
            case 19:
                {
                    return;
                }
            case 20:
            case 21:
                {
                    return;
                }
            case 22:
                {
                    return;
                }
            case 23:
                {
                    return;
                }
            default:
                break;
        }
        // This frame keeps the parameter loadBalanceClientConfig in slot _2. After the push, the
        // void method simply ends and its caller sees the yield on the strand.
        LoadBalanceClient___initFrame frame = new LoadBalanceClient___initFrame();
        frame._2 = loadBalanceClientConfig;
        frame._syn0 = configIsSet;
        frame._3 = configValue;
        frame._4 = target;
        frame._5 = configKey;
        frame._6 = failover;
        frame._7 = configMap;
        frame._8 = failoverKey;
        frame._9 = target1;
        frame._10 = failoverSetKey;
        frame._11 = createdArray;
        frame._12 = arrayConfig;
        frame._13 = arrayResult;
        frame._14 = isError;
        frame._15 = arrayCheck;
        frame._16 = arrayError;
        frame._17 = arrayValue;
        frame._18 = clientsArray;
        frame._19 = arrayObj;
        frame._20 = target2;
        frame._21 = clientsKey;
        frame._22 = ruleObj;
        frame._23 = ruleValue;
        frame._24 = ruleConfig;
        frame._25 = ruleKey;
        frame._26 = isRule;
        frame._27 = ruleCheck;
        frame._28 = unusedRule;
        frame._29 = unusedObj;
        frame._30 = unusedTarget;
        frame._31 = unusedKey;
        frame._32 = unusedRuleTarget;
        frame._33 = roundRobinRule;
        frame._34 = newRoundRobin;
        frame._35 = roundRobinTarget;
        frame._36 = unusedObj1;
        frame._37 = unusedObj2;
        frame._38 = unusedObj3;
        frame._39 = unusedObj4;
        frame._40 = unusedObj5;
        frame._41 = unusedKey2;
        frame._42 = unusedValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Only passes the object type to AbstractObjectValue. Every field keeps its Java default, null
     * or false, until __init sets it.
     */
    public LoadBalanceClient(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] arguments) {
        switch (name) {
            case "__init":
                // The two void methods, __init and rejectPromise, return null to the caller of
                // call.
                this.__init(strand, (MapValue) arguments[0], (Boolean) arguments[1]);
                return null;
            case "delete":
                return this.delete(strand, (String) arguments[0], (Boolean) arguments[1], arguments[2],
                        (Boolean) arguments[3]);
            case "execute":
                return this.execute(strand, (String) arguments[0], (Boolean) arguments[1], (String) arguments[2],
                        (Boolean) arguments[3], arguments[4], (Boolean) arguments[5]);
            case "options":
                return this.options(strand, (String) arguments[0], (Boolean) arguments[1], arguments[2],
                        (Boolean) arguments[3]);
            case "submit":
                return this.submit(strand, (String) arguments[0], (Boolean) arguments[1], (String) arguments[2],
                        (Boolean) arguments[3], arguments[4], (Boolean) arguments[5]);
            case "forward":
                return this.forward(strand, (String) arguments[0], (Boolean) arguments[1], (ObjectValue) arguments[2],
                        (Boolean) arguments[3]);
            case "get":
                return this.get(strand, (String) arguments[0], (Boolean) arguments[1], arguments[2],
                        (Boolean) arguments[3]);
            case "put":
                return this.put(strand, (String) arguments[0], (Boolean) arguments[1], arguments[2],
                        (Boolean) arguments[3]);
            case "head":
                return this.head(strand, (String) arguments[0], (Boolean) arguments[1], arguments[2],
                        (Boolean) arguments[3]);
            case "post":
                return this.post(strand, (String) arguments[0], (Boolean) arguments[1], arguments[2],
                        (Boolean) arguments[3]);
            case "rejectPromise":
                this.rejectPromise(strand, (ObjectValue) arguments[0], (Boolean) arguments[1]);
                return null;
            case "patch":
                return this.patch(strand, (String) arguments[0], (Boolean) arguments[1], arguments[2],
                        (Boolean) arguments[3]);
            case "getNextPromise":
                return this.getNextPromise(strand, (ObjectValue) arguments[0], (Boolean) arguments[1]);
            case "getPromisedResponse":
                return this.getPromisedResponse(strand, (ObjectValue) arguments[0], (Boolean) arguments[1]);
            case "hasPromise":
                return this.hasPromise(strand, (ObjectValue) arguments[0], (Boolean) arguments[1]);
            case "getResponse":
                return this.getResponse(strand, (ObjectValue) arguments[0], (Boolean) arguments[1]);
            default:
                break;
        }
        // A name that matches no case leaves the switch and raises a BLangRuntimeException
        // carrying that name.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "loadBalanceClientConfig":
                return this.loadBalanceClientConfig;
            case "lbRule":
                return this.lbRule;
            case "loadBalanceClientsArray":
                return this.loadBalanceClientsArray;
            case "failover":
                return this.failover;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate from the superclass runs before the name is matched, so it also sees
        // names that then fail with the exception below.
        checkFieldUpdate(name, value);
        switch (name) {
            case "loadBalanceClientConfig":
                this.loadBalanceClientConfig = (MapValue) value;
                return;
            case "lbRule":
                this.lbRule = (ObjectValue) value;
                return;
            case "loadBalanceClientsArray":
                this.loadBalanceClientsArray = (ArrayValue) value;
                return;
            case "failover":
                // The value is unboxed here, so a null passed for failover throws instead of being
                // stored.
                this.failover = (Boolean) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
