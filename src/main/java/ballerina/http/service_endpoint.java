/*
 * Connects listener operations to native HTTP service-endpoint handlers, and builds a listener's
 * filter chain from its configuration. Every public method runs as a resumable state machine on a
 * Strand. On entry it pops a saved frame when resumeIndex is positive, restores its locals and
 * state number, and continues from that case. When a call yields, it copies its locals into a new
 * frame, pushes it and returns. The five extern methods each call one native handler and cast the
 * result to error-or-nil. addAuthFilters and addAttributeFilter build filter objects and insert
 * them into the config's "filters" array.
 */
package ballerina.http;

import ballerina.cache.$value$Cache;
import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.lang_array.array;
import ballerina.lang_value.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.net.http.serviceendpoint.Detach;
import org.ballerinalang.net.http.serviceendpoint.GracefulStop;
import org.ballerinalang.net.http.serviceendpoint.InitEndpoint;
import org.ballerinalang.net.http.serviceendpoint.Register;
import org.ballerinalang.net.http.serviceendpoint.Start;

/**
 * Has only static methods and no fields, so the only state that survives between a yield and its
 * resumption is in the frames pushed onto the strand.
 */
public class service_endpoint {

    /**
     * Calls InitEndpoint.initEndpoint on the listener object and returns its error-or-nil result.
     * listenerObjIsSet is only saved and restored with the frame and never affects the call. State
     * 0 copies the parameter, state 1 makes the native call and casts, and states 2 and 3 return.
     */
    public static Object externInitEndpoint(Strand __strand, ObjectValue listenerObj, boolean listenerObjIsSet) {
        // Checked before a saved frame is popped, so cancellation is seen on the first entry and
        // on every resumption.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();

        ObjectValue endpoint = null;
        Object result = null;
        Object checkedResult = null;
        int state = 0;

        // A positive resumeIndex means an earlier yield pushed a frame. The pre-decrement makes
        // resumeIndex point at that frame's slot, and the push at the end of the method refills
        // the same slot.
        if (__strand.resumeIndex > 0) {
            // Only the top frame is cast to this method's frame type. Frames therefore have to be
            // popped in the reverse order of their pushes, with the callee's frame below the
            // caller's.
            externInitEndpointFrame frame = (externInitEndpointFrame) __strand.frames[--__strand.resumeIndex];
            checkedResult = frame._0;
            listenerObj = frame._1;
            listenerObjIsSet = frame._syn0;
            endpoint = frame.$_param_jobject_var0_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }

        // The label lets a yield or an unknown state leave both the switch and the loop in one
        // step and reach the frame-saving code.
        l1:
        try {
            // Every path through these cases either returns or breaks out, so the loop body runs
            // once per entry.
            while (true) {
                switch (state) {
                    case 0:
                        endpoint = listenerObj;
                        // The state is moved to 1 before the native call. If the call yields, the
                        // saved frame then resumes at the call case and not at the copy in case 0.
                        state = 1;
                    case 1:
                        // After a blocking native call resumes, the strand already holds that
                        // call's result in returnValue. The flag is cleared and that value is
                        // used, so initEndpoint is not run a second time.
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = __strand.returnValue;
                        } else {
                            result = InitEndpoint.initEndpoint(endpoint);
                        }
                        // On a yield the result is ignored and the frame is saved with state 1.
                        // The next entry takes the blocked-on-extern branch above.
                        if (__strand.isYielded()) {
                            break l1;
                        }
                        // plain Java objects are wrapped as handles before the type check
                        Object handleResult = result;
                        // A null result or an ErrorValue passes through unchanged and satisfies
                        // the error-or-nil cast. Any other object that is not a boxed number,
                        // Boolean, SimpleValue or RefValue is wrapped in a HandleValue.
                        if (!(handleResult instanceof ErrorValue) && !(handleResult instanceof Number)
                                && !(handleResult instanceof Boolean) && !(handleResult instanceof SimpleValue)
                                && handleResult != null && !(handleResult instanceof RefValue)) {
                            handleResult = new HandleValue(handleResult);
                        }
                        // The union allows only an error or nil, so a wrapped handle or any other
                        // Ballerina value does not pass the cast.
                        checkedResult = TypeChecker.checkCast(handleResult,
                                new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5));
                        state = 2;
                    case 2:
                        return checkedResult;
                    // This case returns the same checkedResult as case 2; no assignment in this
                    // method sets state to 3.
                    case 3:
                        return checkedResult;
                    default:
                        break l1;
                }
            }
        } catch (ErrorValue t) {
            // Ballerina errors, including those raised by the cast, propagate with their type
            // unchanged.
            throw t;
        } catch (Throwable t) {
            // Any other Java exception from the native handler becomes an interop error, so
            // callers of this method only see ErrorValue.
            throw BallerinaErrors.createInteropError(t);
        }

        // Reached only through break l1, that is after a yield or an unrecognised state. On the
        // yield path checkedResult has not been assigned in this entry, so the method returns the
        // initial or restored value.
        externInitEndpointFrame frame = new externInitEndpointFrame();
        frame._0 = checkedResult;
        frame._1 = listenerObj;
        frame._syn0 = listenerObjIsSet;
        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        // The post-increment leaves resumeIndex one past this frame, which is the condition the
        // next entry tests to resume.
        __strand.frames[__strand.resumeIndex++] = frame;
        return checkedResult;
    }

    /**
     * Calls Register.register with the listener, the service object and the name, using the same
     * resume, blocked-on-extern and error-or-nil steps as externInitEndpoint. name is typed Object
     * and is passed on as it is. The three IsSet flags travel with the frame but are not given to
     * the handler.
     */
    public static Object externRegister(Strand __strand, ObjectValue listenerObj, boolean listenerObjIsSet,
            ObjectValue httpService, boolean httpServiceIsSet, Object name, boolean nameIsSet) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();

        ObjectValue endpoint = null;
        ObjectValue serviceObj = null;
        Object nameValue = null;
        Object result = null;
        Object checkedResult = null;
        int state = 0;

        // Restores the three call arguments and their flags as well as the copies made in case 0,
        // so a resumed call sees the same service and name as the first attempt.
        if (__strand.resumeIndex > 0) {
            externRegisterFrame frame = (externRegisterFrame) __strand.frames[--__strand.resumeIndex];
            checkedResult = frame._0;
            listenerObj = frame._1;
            listenerObjIsSet = frame._syn0;
            httpService = frame._2;
            httpServiceIsSet = frame._syn1;
            name = frame._3;
            nameIsSet = frame._syn2;
            endpoint = frame.$_param_jobject_var0_$;
            serviceObj = frame.$_param_jobject_var1_$;
            nameValue = frame.$_param_jobject_var2_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }

        l1:
        try {
            while (true) {
                switch (state) {
                    case 0:
                        // The parameters are copied into locals in case 0. A resumed entry
                        // starting at case 1 uses the copies restored from the frame and does not
                        // repeat this step.
                        endpoint = listenerObj;
                        serviceObj = httpService;
                        nameValue = name;
                        state = 1;
                    case 1:
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = __strand.returnValue;
                        } else {
                            // Runs only when the strand is not resuming from a blocked native
                            // call; otherwise the stored return value replaces this call.
                            result = Register.register(endpoint, serviceObj, nameValue);
                        }
                        if (__strand.isYielded()) {
                            break l1;
                        }
                        // plain Java objects are wrapped as handles before the type check
                        Object handleResult = result;
                        // Applies the same wrapping rule as the other extern methods before the
                        // error-or-nil cast.
                        if (!(handleResult instanceof ErrorValue) && !(handleResult instanceof Number)
                                && !(handleResult instanceof Boolean) && !(handleResult instanceof SimpleValue)
                                && handleResult != null && !(handleResult instanceof RefValue)) {
                            handleResult = new HandleValue(handleResult);
                        }
                        checkedResult = TypeChecker.checkCast(handleResult,
                                new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5));
                        state = 2;
                    case 2:
                        return checkedResult;
                    case 3:
                        return checkedResult;
                    default:
                        break l1;
                }
            }
        } catch (ErrorValue t) {
            throw t;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }

        // Saves the original parameters together with their working copies, so both survive the
        // yield and are restored together on re-entry.
        externRegisterFrame frame = new externRegisterFrame();
        frame._0 = checkedResult;
        frame._1 = listenerObj;
        frame._syn0 = listenerObjIsSet;
        frame._2 = httpService;
        frame._syn1 = httpServiceIsSet;
        frame._3 = name;
        frame._syn2 = nameIsSet;
        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_param_jobject_var1_$ = serviceObj;
        frame.$_param_jobject_var2_$ = nameValue;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return checkedResult;
    }

    /**
     * Calls Start.start on the listener object; the steps match externInitEndpoint. A non-error,
     * non-nil value from the handler does not pass the final cast.
     */
    public static Object externStart(Strand __strand, ObjectValue listenerObj, boolean listenerObjIsSet) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();

        ObjectValue endpoint = null;
        Object result = null;
        Object checkedResult = null;
        int state = 0;

        if (__strand.resumeIndex > 0) {
            externStartFrame frame = (externStartFrame) __strand.frames[--__strand.resumeIndex];
            checkedResult = frame._0;
            listenerObj = frame._1;
            listenerObjIsSet = frame._syn0;
            endpoint = frame.$_param_jobject_var0_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }

        l1:
        try {
            while (true) {
                switch (state) {
                    case 0:
                        endpoint = listenerObj;
                        state = 1;
                    case 1:
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = __strand.returnValue;
                        } else {
                            // Skipped on resumption after a blocking start, because the start's
                            // result then comes from the strand's returnValue.
                            result = Start.start(endpoint);
                        }
                        if (__strand.isYielded()) {
                            break l1;
                        }
                        // plain Java objects are wrapped as handles before the type check
                        Object handleResult = result;
                        if (!(handleResult instanceof ErrorValue) && !(handleResult instanceof Number)
                                && !(handleResult instanceof Boolean) && !(handleResult instanceof SimpleValue)
                                && handleResult != null && !(handleResult instanceof RefValue)) {
                            handleResult = new HandleValue(handleResult);
                        }
                        // The cast result is returned unchanged, so an error from starting the
                        // listener reaches the caller as a value, not as an exception.
                        checkedResult = TypeChecker.checkCast(handleResult,
                                new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5));
                        state = 2;
                    case 2:
                        return checkedResult;
                    case 3:
                        return checkedResult;
                    default:
                        break l1;
                }
            }
        } catch (ErrorValue t) {
            throw t;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }

        // Only the listener, its flag, the working copy, the raw result and the state number need
        // saving, since the method's only yield point is the call in case 1.
        externStartFrame frame = new externStartFrame();
        frame._0 = checkedResult;
        frame._1 = listenerObj;
        frame._syn0 = listenerObjIsSet;
        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return checkedResult;
    }

    /**
     * Calls GracefulStop.gracefulStop on the listener object, with the same resume,
     * blocked-on-extern and error-or-nil steps as the other extern methods.
     */
    public static Object externGracefulStop(Strand __strand, ObjectValue listenerObj, boolean listenerObjIsSet) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();

        ObjectValue endpoint = null;
        Object result = null;
        Object checkedResult = null;
        int state = 0;

        if (__strand.resumeIndex > 0) {
            externGracefulStopFrame frame = (externGracefulStopFrame) __strand.frames[--__strand.resumeIndex];
            checkedResult = frame._0;
            listenerObj = frame._1;
            listenerObjIsSet = frame._syn0;
            endpoint = frame.$_param_jobject_var0_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }

        l1:
        try {
            while (true) {
                switch (state) {
                    case 0:
                        endpoint = listenerObj;
                        state = 1;
                    case 1:
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = __strand.returnValue;
                        } else {
                            // Runs once per logical call; if it blocks, the resumed entry reads
                            // the finished result from the strand and does not invoke gracefulStop
                            // again.
                            result = GracefulStop.gracefulStop(endpoint);
                        }
                        if (__strand.isYielded()) {
                            break l1;
                        }
                        // plain Java objects are wrapped as handles before the type check
                        Object handleResult = result;
                        if (!(handleResult instanceof ErrorValue) && !(handleResult instanceof Number)
                                && !(handleResult instanceof Boolean) && !(handleResult instanceof SimpleValue)
                                && handleResult != null && !(handleResult instanceof RefValue)) {
                            handleResult = new HandleValue(handleResult);
                        }
                        checkedResult = TypeChecker.checkCast(handleResult,
                                new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5));
                        state = 2;
                    case 2:
                        return checkedResult;
                    case 3:
                        return checkedResult;
                    default:
                        break l1;
                }
            }
        } catch (ErrorValue t) {
            throw t;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }

        // The frame stores state 1 on a yield, so the next entry goes straight to the call case.
        externGracefulStopFrame frame = new externGracefulStopFrame();
        frame._0 = checkedResult;
        frame._1 = listenerObj;
        frame._syn0 = listenerObjIsSet;
        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return checkedResult;
    }

    /**
     * Calls Detach.detach with the listener and the service object, following the same resumable
     * pattern as externRegister but without a name argument.
     */
    public static Object externDetach(Strand __strand, ObjectValue listenerObj, boolean listenerObjIsSet,
            ObjectValue httpService, boolean httpServiceIsSet) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();

        ObjectValue endpoint = null;
        ObjectValue serviceObj = null;
        Object result = null;
        Object checkedResult = null;
        int state = 0;

        if (__strand.resumeIndex > 0) {
            externDetachFrame frame = (externDetachFrame) __strand.frames[--__strand.resumeIndex];
            checkedResult = frame._0;
            listenerObj = frame._1;
            listenerObjIsSet = frame._syn0;
            httpService = frame._2;
            httpServiceIsSet = frame._syn1;
            endpoint = frame.$_param_jobject_var0_$;
            serviceObj = frame.$_param_jobject_var1_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }

        l1:
        try {
            while (true) {
                switch (state) {
                    case 0:
                        endpoint = listenerObj;
                        serviceObj = httpService;
                        state = 1;
                    case 1:
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = __strand.returnValue;
                        } else {
                            // On resumption after blocking, the stored strand value stands in for
                            // this call, so detach is not repeated for the same service.
                            result = Detach.detach(endpoint, serviceObj);
                        }
                        if (__strand.isYielded()) {
                            break l1;
                        }
                        // plain Java objects are wrapped as handles before the type check
                        Object handleResult = result;
                        if (!(handleResult instanceof ErrorValue) && !(handleResult instanceof Number)
                                && !(handleResult instanceof Boolean) && !(handleResult instanceof SimpleValue)
                                && handleResult != null && !(handleResult instanceof RefValue)) {
                            handleResult = new HandleValue(handleResult);
                        }
                        checkedResult = TypeChecker.checkCast(handleResult,
                                new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5));
                        state = 2;
                    case 2:
                        return checkedResult;
                    case 3:
                        return checkedResult;
                    default:
                        break l1;
                }
            }
        } catch (ErrorValue t) {
            throw t;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }

        // Saves the listener and service along with their flags and copies, mirroring the restore
        // at the top of the method.
        externDetachFrame frame = new externDetachFrame();
        frame._0 = checkedResult;
        frame._1 = listenerObj;
        frame._syn0 = listenerObjIsSet;
        frame._2 = httpService;
        frame._syn1 = httpServiceIsSet;
        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_param_jobject_var1_$ = serviceObj;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return checkedResult;
    }

    /**
     * Reads the listener's "auth" record from config and, when present, builds an authentication
     * filter. When "enableAuthzFilter" is true it also builds an authorization handler, with
     * positive and negative caches each built only if that cache's "enabled" flag is set, and an
     * authorization filter. Both filters are inserted into config["filters"] at index "position",
     * authentication first. A position below 0 or above the array length raises an error. A
     * missing or non-matching "auth" value makes the method return null without touching the
     * filters.
     */
    public static Object addAuthFilters(Strand __strand, MapValue config, boolean configIsSet) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();

        // Every local is declared before the switch because the frame-saving code after the loop
        // copies all of them, whichever case the method stopped in. Values not yet computed are
        // saved as their initial null, false or zero.
        Object authConfig = null;
        String authKey = null;
        boolean authPresent = false;
        Object authHandlers = null;
        MapValue authMap = null;
        String authHandlersKey = null;
        ObjectValue authnFilterRef = null;
        ObjectValue authnFilter = null;
        Object authnInitResult = null;
        Object authzFilterRef = null;
        Object nullRef = null;
        boolean authzEnabled = false;
        MapValue authzMap = null;
        String authzEnabledKey = null;
        Object positiveCacheRef = null;
        Object nullRef2 = null;
        Object negativeCacheRef = null;
        Object nullRef3 = null;
        boolean positiveCacheEnabled = false;
        MapValue positiveCacheConfig = null;
        MapValue positiveCacheMap = null;
        String positiveCacheKey = null;
        String enabledKey = null;
        Object positiveCache = null;
        long positiveExpiry = 0L;
        MapValue positiveExpiryMap = null;
        MapValue positiveExpiryOuter = null;
        String positiveCacheKey2 = null;
        String expiryKey = null;
        long positiveCapacity = 0L;
        MapValue positiveCapacityMap = null;
        MapValue positiveCapacityOuter = null;
        String positiveCacheKey3 = null;
        String capacityKey = null;
        double positiveEvictionFactor = 0.0;
        MapValue evictionFactorMap = null;
        MapValue evictionFactorOuter = null;
        String positiveCacheKey4 = null;
        String evictionFactorKey = null;
        Object positiveCacheInitResult = null;
        boolean negativeCacheEnabled = false;
        MapValue negativeCacheConfig = null;
        MapValue negativeCacheMap = null;
        String negativeCacheKey = null;
        String negEnabledKey = null;
        Object negativeCache = null;
        long negativeExpiry = 0L;
        MapValue negativeExpiryMap = null;
        MapValue negativeExpiryOuter = null;
        String negativeCacheKey2 = null;
        String negExpiryKey = null;
        long negativeCapacity = 0L;
        MapValue negativeCapacityMap = null;
        MapValue negativeCapacityOuter = null;
        String negativeCacheKey3 = null;
        String negCapacityKey = null;
        double negativeEvictionFactor = 0.0;
        MapValue negativeEvictionMap = null;
        MapValue negativeEvictionOuter = null;
        String negativeCacheKey4 = null;
        String negEvictionKey = null;
        Object negativeCacheInitResult = null;
        ObjectValue authzHandlerRef = null;
        ObjectValue authzHandler = null;
        Object authzHandlerInitResult = null;
        Object scopes = null;
        MapValue authzMap2 = null;
        String scopesKey = null;
        ObjectValue authzFilter = null;
        Object authzFilterInitResult = null;
        long position = 0L;
        MapValue positionMap = null;
        String positionKey = null;
        long zero = 0L;
        boolean positionIsZero = false;
        boolean authzEnabledAtZero = false;
        MapValue authzMap3 = null;
        String enableAuthzKey2 = null;
        Object unshiftResult = null;
        ArrayValue filtersArr = null;
        String filtersKey = null;
        ArrayValue authzFilterArr = null;
        long minusOne = 0L;
        ObjectValue authzFilterValue = null;
        long zeroIdx = 0L;
        Object unshiftReturn = null;
        Object authnUnshiftChecked = null;
        ArrayValue filtersArr2 = null;
        String filtersKey2 = null;
        ArrayValue authnFilterArr = null;
        long minusOne2 = 0L;
        long zeroIdx2 = 0L;
        Object unshiftResult2 = null;
        boolean positionOutOfRange = false;
        long negPosition = 0L;
        MapValue negPositionMap = null;
        String negPositionKey = null;
        long zero2 = 0L;
        boolean positionNegative = false;
        long upperPosition = 0L;
        MapValue upperPositionMap = null;
        String upperPositionKey = null;
        long filtersLength = 0L;
        ArrayValue lengthFilters = null;
        String lengthFiltersKey = null;
        long lengthResult = 0L;
        ErrorValue authzError = null;
        String errorMessage = null;
        MapValue errorDetailsUnused = null;
        MapValue errorDetails = null;
        Object clonedDetails = null;
        long index = 0L;
        long rotatePosition = 0L;
        MapValue rotatePositionMap = null;
        String rotatePositionKey = null;
        boolean rotateMore = false;
        Object pushResult = null;
        ArrayValue pushTarget = null;
        String pushTargetKey = null;
        ArrayValue shiftedArr = null;
        long minusOne3 = 0L;
        Object shifted = null;
        ArrayValue shiftSource = null;
        String shiftSourceKey = null;
        Object shiftReturn = null;
        long zeroIdx3 = 0L;
        Object pushReturn = null;
        long one = 0L;
        boolean authzEnabledAtPosition = false;
        MapValue authzMap4 = null;
        String enableAuthzKey3 = null;
        Object authzUnshiftResult = null;
        ArrayValue authzFilters = null;
        String authzFiltersKey = null;
        ArrayValue authzFilterArr2 = null;
        long minusOne4 = 0L;
        ObjectValue authzFilterValue2 = null;
        long zeroIdx4 = 0L;
        Object authzUnshiftReturn = null;
        Object authnUnshiftResult = null;
        ArrayValue authnFilters = null;
        String authnFiltersKey = null;
        ArrayValue authnFilterArr2 = null;
        long minusOne5 = 0L;
        long zeroIdx5 = 0L;
        Object authnUnshiftReturn = null;
        long zero3 = 0L;
        boolean restoreMore = false;
        Object restoreUnshiftResult = null;
        ArrayValue restoreTarget = null;
        String restoreTargetKey = null;
        ArrayValue poppedArr = null;
        long minusOne6 = 0L;
        Object popped = null;
        ArrayValue popSource = null;
        String popSourceKey = null;
        Object popReturn = null;
        long zeroIdx6 = 0L;
        Object restoreUnshiftReturn = null;
        long one2 = 0L;
        Object returnValue = null;
        int state = 0;

        // Restores every local and the state number. Values computed before the yield, such as the
        // rotation count in index or the filters built earlier, are still there when the method
        // continues.
        if (__strand.resumeIndex > 0) {
            addAuthFiltersFrame frame = (addAuthFiltersFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame._0;
            config = frame._1;
            configIsSet = frame._syn0;
            authConfig = frame._2;
            authKey = frame._5;
            authPresent = frame._6;
            authHandlers = frame._8;
            authMap = frame._10;
            authHandlersKey = frame._12;
            authnFilterRef = frame._13;
            authnFilter = frame._14;
            authnInitResult = frame._18;
            authzFilterRef = frame._20;
            nullRef = frame._22;
            authzEnabled = frame._23;
            authzMap = frame._24;
            authzEnabledKey = frame._26;
            positiveCacheRef = frame._27;
            nullRef2 = frame._29;
            negativeCacheRef = frame._30;
            nullRef3 = frame._32;
            positiveCacheEnabled = frame._33;
            positiveCacheConfig = frame._34;
            positiveCacheMap = frame._35;
            positiveCacheKey = frame._37;
            enabledKey = frame._38;
            positiveCache = frame._40;
            positiveExpiry = frame._43;
            positiveExpiryMap = frame._44;
            positiveExpiryOuter = frame._45;
            positiveCacheKey2 = frame._47;
            expiryKey = frame._48;
            positiveCapacity = frame._49;
            positiveCapacityMap = frame._50;
            positiveCapacityOuter = frame._51;
            positiveCacheKey3 = frame._53;
            capacityKey = frame._54;
            positiveEvictionFactor = frame._55;
            evictionFactorMap = frame._56;
            evictionFactorOuter = frame._57;
            positiveCacheKey4 = frame._59;
            evictionFactorKey = frame._60;
            positiveCacheInitResult = frame._61;
            negativeCacheEnabled = frame._63;
            negativeCacheConfig = frame._64;
            negativeCacheMap = frame._65;
            negativeCacheKey = frame._67;
            negEnabledKey = frame._68;
            negativeCache = frame._70;
            negativeExpiry = frame._73;
            negativeExpiryMap = frame._74;
            negativeExpiryOuter = frame._75;
            negativeCacheKey2 = frame._77;
            negExpiryKey = frame._78;
            negativeCapacity = frame._79;
            negativeCapacityMap = frame._80;
            negativeCapacityOuter = frame._81;
            negativeCacheKey3 = frame._83;
            negCapacityKey = frame._84;
            negativeEvictionFactor = frame._85;
            negativeEvictionMap = frame._86;
            negativeEvictionOuter = frame._87;
            negativeCacheKey4 = frame._89;
            negEvictionKey = frame._90;
            negativeCacheInitResult = frame._91;
            authzHandlerRef = frame._93;
            authzHandler = frame._94;
            authzHandlerInitResult = frame._99;
            scopes = frame._101;
            authzMap2 = frame._103;
            scopesKey = frame._105;
            authzFilter = frame._107;
            authzFilterInitResult = frame._112;
            position = frame._114;
            positionMap = frame._115;
            positionKey = frame._117;
            zero = frame._118;
            positionIsZero = frame._119;
            authzEnabledAtZero = frame._120;
            authzMap3 = frame._121;
            enableAuthzKey2 = frame._123;
            unshiftResult = frame._124;
            filtersArr = frame._125;
            filtersKey = frame._127;
            authzFilterArr = frame._128;
            minusOne = frame._129;
            authzFilterValue = frame._130;
            zeroIdx = frame._132;
            unshiftReturn = frame._133;
            authnUnshiftChecked = frame._134;
            filtersArr2 = frame._135;
            filtersKey2 = frame._137;
            authnFilterArr = frame._138;
            minusOne2 = frame._139;
            zeroIdx2 = frame._141;
            unshiftResult2 = frame._142;
            positionOutOfRange = frame._143;
            negPosition = frame._144;
            negPositionMap = frame._145;
            negPositionKey = frame._147;
            zero2 = frame._148;
            positionNegative = frame._149;
            upperPosition = frame._151;
            upperPositionMap = frame._152;
            upperPositionKey = frame._154;
            filtersLength = frame._155;
            lengthFilters = frame._156;
            lengthFiltersKey = frame._158;
            lengthResult = frame._159;
            authzError = frame._162;
            errorMessage = frame._164;
            errorDetailsUnused = frame._165;
            errorDetails = frame._166;
            clonedDetails = frame._167;
            index = frame._169;
            rotatePosition = frame._172;
            rotatePositionMap = frame._173;
            rotatePositionKey = frame._175;
            rotateMore = frame._176;
            pushResult = frame._177;
            pushTarget = frame._178;
            pushTargetKey = frame._180;
            shiftedArr = frame._181;
            minusOne3 = frame._182;
            shifted = frame._183;
            shiftSource = frame._184;
            shiftSourceKey = frame._186;
            shiftReturn = frame._187;
            zeroIdx3 = frame._188;
            pushReturn = frame._189;
            one = frame._191;
            authzEnabledAtPosition = frame._193;
            authzMap4 = frame._194;
            enableAuthzKey3 = frame._196;
            authzUnshiftResult = frame._197;
            authzFilters = frame._198;
            authzFiltersKey = frame._200;
            authzFilterArr2 = frame._201;
            minusOne4 = frame._202;
            authzFilterValue2 = frame._203;
            zeroIdx4 = frame._205;
            authzUnshiftReturn = frame._206;
            authnUnshiftResult = frame._207;
            authnFilters = frame._208;
            authnFiltersKey = frame._210;
            authnFilterArr2 = frame._211;
            minusOne5 = frame._212;
            zeroIdx5 = frame._214;
            authnUnshiftReturn = frame._215;
            zero3 = frame._217;
            restoreMore = frame._218;
            restoreUnshiftResult = frame._219;
            restoreTarget = frame._220;
            restoreTargetKey = frame._222;
            poppedArr = frame._223;
            minusOne6 = frame._224;
            popped = frame._225;
            popSource = frame._226;
            popSourceKey = frame._228;
            popReturn = frame._229;
            zeroIdx6 = frame._230;
            restoreUnshiftReturn = frame._231;
            one2 = frame._233;
            state = frame.state;
        }

        // Unlike the extern methods, cases here use continue after changing state to jump to a
        // case elsewhere in the switch. Plain fall-through carries execution from a case into the
        // label written below it.
        l1:
        while (true) {
            switch (state) {

                case 0:
                    // Case 0 reads the auth value and tests its type. The result is kept in
                    // authPresent so that case 1 can decide without re-reading the map.
                    authKey = "auth";
                    authConfig = config.get(authKey);
                    // Only a value of the listener-auth type counts as present; the later casts of
                    // authConfig to MapValue rely on this check having passed.
                    authPresent = TypeChecker.checkIsType(authConfig, ___init.$type$ListenerAuth);
                case 1:
                    // With no auth configuration nothing is built or inserted, and null is the
                    // method's result.
                    if (!(authPresent)) {
                        return null;
                    }
                    authMap = ((MapValue) authConfig);
                    authHandlersKey = "authHandlers";
                    // authHandlers is passed to the authentication filter's __init as it is,
                    // without any check here.
                    authHandlers = authMap.get(authHandlersKey);
                    // The filter is created here but initialized in the next case, so a yield
                    // inside __init resumes into the init call without creating a second object.
                    authnFilter = new AuthnFilter(((BObjectType) ___init.$type$AuthnFilter));
                case 2:
                    // State 2 is set before the __init call so a yield inside it resumes here. The
                    // restored authnFilter is then called again, and that call pops the callee's
                    // own frame to continue where it stopped.
                    state = 2;
                    authnInitResult = authnFilter.call(__strand, "__init", new Object[] { authHandlers, true });
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    // authzFilterRef starts as null. It is set in case 11 only when the
                    // authorization filter is built, and stays null when "enableAuthzFilter" is
                    // false.
                    authnFilterRef = authnFilter;
                    nullRef = null;
                    authzFilterRef = nullRef;
                    authzMap = ((MapValue) authConfig);
                    authzEnabledKey = "enableAuthzFilter";
                    // The flag must be stored as a boolean in the auth record, because the cast
                    // unboxes it directly.
                    authzEnabled = (boolean) authzMap.get(authzEnabledKey);
                case 3:
                    // When authorization is off, the caches, the handler and the authorization
                    // filter are all skipped, and execution jumps to reading "position".
                    if (!authzEnabled) {
                        state = 12;
                        continue;
                    }
                    // Both cache references start as null. The handler in case 10 receives null
                    // for each cache whose "enabled" flag is false.
                    nullRef2 = null;
                    positiveCacheRef = nullRef2;
                    nullRef3 = null;
                    negativeCacheRef = nullRef3;
                    positiveCacheMap = ((MapValue) authConfig);
                    positiveCacheKey = "positiveAuthzCache";
                    // The "positiveAuthzCache" record is read from the auth map again for each
                    // field, so the same record is looked up four times before the cache is built.
                    positiveCacheConfig = (MapValue) positiveCacheMap.get(positiveCacheKey);
                    enabledKey = "enabled";
                    positiveCacheEnabled = (boolean) positiveCacheConfig.get(enabledKey);
                case 4:
                    // A disabled positive cache jumps to state 7, which goes on to the negative
                    // cache settings.
                    if (!positiveCacheEnabled) {
                        state = 7;
                        continue;
                    }
                    // The cache object is created in this case and initialized in case 5, so a
                    // yield during its init does not create a second cache.
                    positiveCache = new $value$Cache(((BObjectType) ballerina.cache.___init.$type$Cache));
                    positiveExpiryOuter = ((MapValue) authConfig);
                    positiveCacheKey2 = "positiveAuthzCache";
                    positiveExpiryMap = (MapValue) positiveExpiryOuter.get(positiveCacheKey2);
                    expiryKey = "expiryTimeInMillis";
                    // anyToInt converts the stored value to a long, and anyToFloat below converts
                    // the eviction factor to a double. These three values become the cache's init
                    // arguments.
                    positiveExpiry = TypeChecker.anyToInt(positiveExpiryMap.get(expiryKey));
                    positiveCapacityOuter = ((MapValue) authConfig);
                    positiveCacheKey3 = "positiveAuthzCache";
                    positiveCapacityMap = (MapValue) positiveCapacityOuter.get(positiveCacheKey3);
                    capacityKey = "capacity";
                    positiveCapacity = TypeChecker.anyToInt(positiveCapacityMap.get(capacityKey));
                    evictionFactorOuter = ((MapValue) authConfig);
                    positiveCacheKey4 = "positiveAuthzCache";
                    evictionFactorMap = (MapValue) evictionFactorOuter.get(positiveCacheKey4);
                    evictionFactorKey = "evictionFactor";
                    positiveEvictionFactor = TypeChecker.anyToFloat(evictionFactorMap.get(evictionFactorKey));
                case 5:
                    state = 5;
                    // Each argument is followed by true, matching the value-and-flag pairing that
                    // this class's own parameters use. Expiry, capacity and eviction factor are
                    // passed in that order.
                    positiveCacheInitResult = ((ObjectValue) positiveCache).call(__strand, "$__init$", new Object[] { positiveExpiry, true, positiveCapacity, true, positiveEvictionFactor, true });
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    // positiveCacheRef is set only after the init call completes without yielding,
                    // so a resumed call that yields again leaves it null.
                    positiveCacheRef = positiveCache;
                case 6:
                // Reached both by fall-through after the positive cache is built and by the jump
                // from case 4 when that cache is disabled.
                case 7:
                    negativeCacheMap = ((MapValue) authConfig);
                    negativeCacheKey = "negativeAuthzCache";
                    negativeCacheConfig = (MapValue) negativeCacheMap.get(negativeCacheKey);
                    negEnabledKey = "enabled";
                    negativeCacheEnabled = (boolean) negativeCacheConfig.get(negEnabledKey);
                    // A disabled negative cache jumps to case 9. negativeCacheRef then stays null,
                    // and the handler is built with only the positive cache, if any.
                    if (!negativeCacheEnabled) {
                        state = 9;
                        continue;
                    }
                    negativeCache = new $value$Cache(((BObjectType) ballerina.cache.___init.$type$Cache));
                    negativeExpiryOuter = ((MapValue) authConfig);
                    negativeCacheKey2 = "negativeAuthzCache";
                    negativeExpiryMap = (MapValue) negativeExpiryOuter.get(negativeCacheKey2);
                    negExpiryKey = "expiryTimeInMillis";
                    negativeExpiry = TypeChecker.anyToInt(negativeExpiryMap.get(negExpiryKey));
                    negativeCapacityOuter = ((MapValue) authConfig);
                    negativeCacheKey3 = "negativeAuthzCache";
                    negativeCapacityMap = (MapValue) negativeCapacityOuter.get(negativeCacheKey3);
                    negCapacityKey = "capacity";
                    negativeCapacity = TypeChecker.anyToInt(negativeCapacityMap.get(negCapacityKey));
                    negativeEvictionOuter = ((MapValue) authConfig);
                    negativeCacheKey4 = "negativeAuthzCache";
                    negativeEvictionMap = (MapValue) negativeEvictionOuter.get(negativeCacheKey4);
                    negEvictionKey = "evictionFactor";
                    negativeEvictionFactor = TypeChecker.anyToFloat(negativeEvictionMap.get(negEvictionKey));
                case 8:
                    state = 8;
                    // The negative cache is initialized with the expiry, capacity and eviction
                    // factor read from "negativeAuthzCache", with the same argument layout as the
                    // positive cache.
                    negativeCacheInitResult = ((ObjectValue) negativeCache).call(__strand, "$__init$", new Object[] { negativeExpiry, true, negativeCapacity, true, negativeEvictionFactor, true });
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    negativeCacheRef = negativeCache;
                case 9:
                    // The handler is created outside the init case so that a yield during __init
                    // in case 10 re-enters the existing object.
                    authzHandler = new AuthzHandler(((BObjectType) ___init.$type$AuthzHandler));
                case 10:
                    state = 10;
                    // The handler receives both cache references. Either may be null, for example
                    // when only "positiveAuthzCache.enabled" is true the second argument is null.
                    authzHandlerInitResult = authzHandler.call(__strand, "__init", new Object[] { positiveCacheRef, true, negativeCacheRef, true });
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    authzHandlerRef = authzHandler;
                    authzMap2 = ((MapValue) authConfig);
                    scopesKey = "scopes";
                    // "scopes" is passed on to the authorization filter as read, with no type
                    // check here.
                    scopes = authzMap2.get(scopesKey);
                    authzFilter = new AuthzFilter(((BObjectType) ___init.$type$AuthzFilter));
                case 11:
                    state = 11;
                    // The filter's init takes the handler built in case 10 and the scopes, both
                    // paired with true flags.
                    authzFilterInitResult = authzFilter.call(__strand, "__init", new Object[] { authzHandlerRef, true, scopes, true });
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    authzFilterRef = authzFilter;
                case 12:
                    // Case 12 is reached by falling through from the authorization setup or by the
                    // jump from case 3, so every path reads "position" here.
                    positionMap = ((MapValue) authConfig);
                    positionKey = "position";
                    position = TypeChecker.anyToInt(positionMap.get(positionKey));
                    zero = 0L;
                    positionIsZero = (position == zero);
                case 13:
                    // Position 0 takes a shorter branch, cases 14 to 17, that puts both filters at
                    // the front without rotating the array. The authorization flag is read again
                    // for that branch.
                    if (positionIsZero) {
                        authzMap3 = ((MapValue) authConfig);
                        enableAuthzKey2 = "enableAuthzFilter";
                        authzEnabledAtZero = (boolean) authzMap3.get(enableAuthzKey2);
                        state = 14;
                        continue;
                    }
                    // For a non-zero position the value is read again and compared with zero; only
                    // a negative value is rejected in case 19.
                    negPositionMap = ((MapValue) authConfig);
                    negPositionKey = "position";
                    negPosition = TypeChecker.anyToInt(negPositionMap.get(negPositionKey));
                    zero2 = 0L;
                    positionNegative = (negPosition < zero2);
                case 19:
                    // A negative position sets positionOutOfRange and jumps to case 23. That skips
                    // the length call, so the array is not read on this path.
                    if (positionNegative) {
                        positionOutOfRange = true;
                        state = 23;
                        continue;
                    }
                    upperPositionMap = ((MapValue) authConfig);
                    upperPositionKey = "position";
                    upperPosition = TypeChecker.anyToInt(upperPositionMap.get(upperPositionKey));
                    lengthFiltersKey = "filters";
                    // The filters array must already exist in config, since its length is the
                    // upper bound for the position.
                    lengthFilters = (ArrayValue) config.get(lengthFiltersKey);
                case 21:
                    state = 21;
                    // State 21 is set first so a yield inside array.length resumes by calling
                    // length again on the restored array.
                    lengthResult = array.length(__strand, lengthFilters, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    filtersLength = lengthResult;
                    // The upper bound is inclusive. With three filters, position 3 inserts after
                    // the last filter, while position 4 is out of range.
                    positionOutOfRange = (upperPosition > filtersLength);
                case 20:
                case 22:
                case 23:
                    // The out-of-range check runs for both the negative and the too-large case.
                    // The detail record is built and the method jumps to case 24 to raise the
                    // error.
                    if (positionOutOfRange) {
                        errorMessage = "Position of the auth filters should be beteween 0 and length of the filter array.";
                        // A new detail record of the annotations module's anonymous type is
                        // created and initialized here. Case 24 copies it into a read-only clone
                        // for the error.
                        $value$_anonType_builtin_0 detailRecord = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                        $value$_anonType_builtin_0.$init(__strand, (MapValue) detailRecord);
                        errorDetails = (MapValue) detailRecord;
                        state = 24;
                        continue;
                    }
                case 26:
                    // index counts how many filters have been rotated from the front to the back.
                    // The restore loop in cases 36 to 40 counts it back down to zero.
                    index = 0L;
                case 27:
                    // rotate the filters left by `position` so the auth filters can be unshifted there
                    rotatePositionMap = ((MapValue) authConfig);
                    rotatePositionKey = "position";
                    rotatePosition = TypeChecker.anyToInt(rotatePositionMap.get(rotatePositionKey));
                    // The loop condition reads "position" from the map on every iteration. For
                    // position 2 it runs for index 0 and 1, moving two filters.
                    rotateMore = (index < rotatePosition);
                case 28:
                    if (!rotateMore) {
                        // When rotation ends, the authorization flag is read again before the jump
                        // to case 32, which uses it to decide whether to insert that filter.
                        authzMap4 = ((MapValue) authConfig);
                        enableAuthzKey3 = "enableAuthzFilter";
                        authzEnabledAtPosition = (boolean) authzMap4.get(enableAuthzKey3);
                        state = 32;
                        continue;
                    }
                    pushTargetKey = "filters";
                    pushTarget = (ArrayValue) config.get(pushTargetKey);
                    minusOne3 = -1L;
                    // push takes the values to add as an array, so the element shifted off the
                    // front is put into a fresh one-element array before it is appended.
                    shiftedArr = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1), (int) 4294967295L), minusOne3);
                    shiftSourceKey = "filters";
                    shiftSource = (ArrayValue) config.get(shiftSourceKey);
                case 29:
                    state = 29;
                    // shift removes the first filter. The frame saves shiftedArr and pushTarget,
                    // so a resumed shift still appends into the same arrays.
                    shiftReturn = array.shift(__strand, shiftSource, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    shifted = shiftReturn;
                    zeroIdx3 = 0L;
                    // The removed filter is stored at index 0 of the one-element array that case
                    // 30 appends.
                    shiftedArr.add(zeroIdx3, shifted);
                case 30:
                    state = 30;
                    // Appending the element just shifted off turns the front of the array into its
                    // back. With [A, B, C], one pass gives [B, C, A].
                    pushReturn = array.push(__strand, pushTarget, true, shiftedArr, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    pushResult = TypeChecker.checkCast(pushReturn, BTypes.typeNull);
                    one = 1L;
                    // index is incremented only after the push completes, so a yield during the
                    // push does not count that element twice.
                    index += one;
                case 31:
                    // Sends control back to case 27 to re-evaluate the loop condition against
                    // "position".
                    state = 27;
                    continue;
                case 32:
                    // The authorization filter is inserted first so that the authentication
                    // filter, inserted next, ends up in front of it.
                    if (!authzEnabledAtPosition) {
                        state = 34;
                        continue;
                    }
                    authzFiltersKey = "filters";
                    authzFilters = (ArrayValue) config.get(authzFiltersKey);
                    minusOne4 = -1L;
                    authzFilterArr2 = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1), (int) 4294967295L), minusOne4);
                    // authzFilterRef is non-null only if the flag was true in case 3. This cast
                    // relies on the re-read flag agreeing with that earlier read.
                    authzFilterValue2 = (ObjectValue) TypeChecker.checkCast(authzFilterRef, ___init.$type$AuthzFilter);
                    zeroIdx4 = 0L;
                    authzFilterArr2.add(zeroIdx4, authzFilterValue2);
                case 33:
                    state = 33;
                    // unshift puts the one-element array's content at the front of the rotated
                    // filters.
                    authzUnshiftReturn = array.unshift(__strand, authzFilters, true, authzFilterArr2, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    authzUnshiftResult = TypeChecker.checkCast(authzUnshiftReturn, BTypes.typeNull);
                case 34:
                    authnFiltersKey = "filters";
                    authnFilters = (ArrayValue) config.get(authnFiltersKey);
                    minusOne5 = -1L;
                    authnFilterArr2 = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1), (int) 4294967295L), minusOne5);
                    zeroIdx5 = 0L;
                    // The authentication filter was built unconditionally in cases 1 and 2, so it
                    // is inserted whether or not authorization is enabled.
                    authnFilterArr2.add(zeroIdx5, authnFilterRef);
                case 35:
                    state = 35;
                    // After this unshift the rotated array begins with the authentication filter,
                    // followed by the authorization filter when enabled, then the rotated filters.
                    // With [A, B, C] and position 2 it is [N, Z, C, A, B].
                    authnUnshiftReturn = array.unshift(__strand, authnFilters, true, authnFilterArr2, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    authnUnshiftResult = TypeChecker.checkCast(authnUnshiftReturn, BTypes.typeNull);
                case 36:
                    // rotate the filters back so the originals before `position` return to the front
                    zero3 = 0L;
                    // Case 36 is the restore loop's test. It runs once for each filter moved
                    // during rotation, counting index down from the rotation count.
                    restoreMore = (index > zero3);
                case 37:
                    if (!restoreMore) {
                        // With index back at zero the filters are in their final order and control
                        // jumps to case 41 to return null.
                        state = 41;
                        continue;
                    }
                    restoreTargetKey = "filters";
                    restoreTarget = (ArrayValue) config.get(restoreTargetKey);
                    minusOne6 = -1L;
                    poppedArr = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1), (int) 4294967295L), minusOne6);
                    popSourceKey = "filters";
                    popSource = (ArrayValue) config.get(popSourceKey);
                case 38:
                    state = 38;
                    // pop takes the last filter, which was the first moved to the back during
                    // rotation, so filters return to the front in reverse order of their removal.
                    popReturn = array.pop(__strand, popSource, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    popped = popReturn;
                    zeroIdx6 = 0L;
                    poppedArr.add(zeroIdx6, popped);
                case 39:
                    state = 39;
                    // Putting each popped filter at the front undoes one rotation step. Continuing
                    // the example, [N, Z, C, A, B] becomes [B, N, Z, C, A], then [A, B, N, Z, C],
                    // so the auth filters sit at indexes 2 and 3.
                    restoreUnshiftReturn = array.unshift(__strand, restoreTarget, true, poppedArr, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    restoreUnshiftResult = TypeChecker.checkCast(restoreUnshiftReturn, BTypes.typeNull);
                    one2 = 1L;
                    // index is decremented only after the unshift completes, keeping it equal to
                    // the number of filters still at the back.
                    index -= one2;
                case 40:
                    // The explicit continue is needed because case 14 follows in the source;
                    // falling through would run the position-zero insertion a second time.
                    state = 36;
                    continue;
                case 14:
                    // Case 14 is reached only by the jump from case 13 when position is 0. It is
                    // placed after the rotation cases because the switch selects cases by label,
                    // not by their order in the source.
                    if (!(authzEnabledAtZero)) {
                        state = 16;
                        continue;
                    }
                    filtersKey = "filters";
                    filtersArr = (ArrayValue) config.get(filtersKey);
                    minusOne = -1L;
                    authzFilterArr = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1), (int) 4294967295L), minusOne);
                    authzFilterValue = (ObjectValue) TypeChecker.checkCast(authzFilterRef, ___init.$type$AuthzFilter);
                    zeroIdx = 0L;
                    authzFilterArr.add(zeroIdx, authzFilterValue);
                case 15:
                    state = 15;
                    // The authorization filter is unshifted first, so it ends up second once the
                    // authentication filter is unshifted in case 17.
                    unshiftReturn = array.unshift(__strand, filtersArr, true, authzFilterArr, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    unshiftResult = TypeChecker.checkCast(unshiftReturn, BTypes.typeNull);
                case 16:
                    filtersKey2 = "filters";
                    filtersArr2 = (ArrayValue) config.get(filtersKey2);
                    minusOne2 = -1L;
                    authnFilterArr = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1), (int) 4294967295L), minusOne2);
                    zeroIdx2 = 0L;
                    authnFilterArr.add(zeroIdx2, authnFilterRef);
                case 17:
                    state = 17;
                    // After both unshifts, for example [A, B] becomes [N, Z, A, B], or [N, A, B]
                    // when authorization is off.
                    unshiftResult2 = array.unshift(__strand, filtersArr2, true, authnFilterArr, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    TypeChecker.checkCast(unshiftResult2, BTypes.typeNull);
                case 18:
                case 41:
                case 42:
                    // Cases 17, 40 and 37 (through state 41) all reach this return. The method's
                    // normal result is null; the filters are changed in place in config.
                    returnValue = null;
                    return returnValue;
                case 24:
                    state = 24;
                    // The detail map is cloned read-only before being given to the error. State 24
                    // is set first so a yield during the clone resumes at the clone call.
                    clonedDetails = value.cloneReadOnly(__strand, errorDetails, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    MapValue clonedDetailsMap = (MapValue) clonedDetails;
                    // The error is thrown as an exception rather than returned. Filters added by
                    // earlier steps stay in the array, though on both out-of-range paths nothing
                    // has been inserted yet.
                    authzError = new ErrorValue(BTypes.typeError, errorMessage, clonedDetailsMap);
                    throw authzError;
                case 25:
                    // Throws the error saved in the frame if the method is entered with state 25.
                    throw authzError;
                case 43:
                case 44:
                case 45:
                    // Return the restored returnValue unchanged.
                    return returnValue;
                default:
                    // An unrecognised state falls to the frame-saving code, which pushes a frame
                    // with that same state.
                    break l1;
            }
        }

        // Reached only by break l1, after a yield or an unknown state. Every local is copied so
        // the next entry can continue with the same filters, caches and rotation count.
        addAuthFiltersFrame frame = new addAuthFiltersFrame();
        frame._0 = returnValue;
        frame._1 = config;
        frame._syn0 = configIsSet;
        frame._2 = authConfig;
        frame._5 = authKey;
        frame._6 = authPresent;
        frame._8 = authHandlers;
        frame._10 = authMap;
        frame._12 = authHandlersKey;
        frame._13 = authnFilterRef;
        frame._14 = authnFilter;
        frame._18 = authnInitResult;
        frame._20 = authzFilterRef;
        frame._22 = nullRef;
        frame._23 = authzEnabled;
        frame._24 = authzMap;
        frame._26 = authzEnabledKey;
        frame._27 = positiveCacheRef;
        frame._29 = nullRef2;
        frame._30 = negativeCacheRef;
        frame._32 = nullRef3;
        frame._33 = positiveCacheEnabled;
        frame._34 = positiveCacheConfig;
        frame._35 = positiveCacheMap;
        frame._37 = positiveCacheKey;
        frame._38 = enabledKey;
        // The cache locals are typed Object, so they are cast to ObjectValue to fit the frame
        // fields. A null cache is stored as null.
        frame._40 = (ObjectValue) positiveCache;
        frame._43 = positiveExpiry;
        frame._44 = positiveExpiryMap;
        frame._45 = positiveExpiryOuter;
        frame._47 = positiveCacheKey2;
        frame._48 = expiryKey;
        frame._49 = positiveCapacity;
        frame._50 = positiveCapacityMap;
        frame._51 = positiveCapacityOuter;
        frame._53 = positiveCacheKey3;
        frame._54 = capacityKey;
        frame._55 = positiveEvictionFactor;
        frame._56 = evictionFactorMap;
        frame._57 = evictionFactorOuter;
        frame._59 = positiveCacheKey4;
        frame._60 = evictionFactorKey;
        frame._61 = positiveCacheInitResult;
        frame._63 = negativeCacheEnabled;
        frame._64 = negativeCacheConfig;
        frame._65 = negativeCacheMap;
        frame._67 = negativeCacheKey;
        frame._68 = negEnabledKey;
        frame._70 = (ObjectValue) negativeCache;
        frame._73 = negativeExpiry;
        frame._74 = negativeExpiryMap;
        frame._75 = negativeExpiryOuter;
        frame._77 = negativeCacheKey2;
        frame._78 = negExpiryKey;
        frame._79 = negativeCapacity;
        frame._80 = negativeCapacityMap;
        frame._81 = negativeCapacityOuter;
        frame._83 = negativeCacheKey3;
        frame._84 = negCapacityKey;
        frame._85 = negativeEvictionFactor;
        frame._86 = negativeEvictionMap;
        frame._87 = negativeEvictionOuter;
        frame._89 = negativeCacheKey4;
        frame._90 = negEvictionKey;
        frame._91 = negativeCacheInitResult;
        frame._93 = authzHandlerRef;
        frame._94 = authzHandler;
        frame._99 = authzHandlerInitResult;
        frame._101 = scopes;
        frame._103 = authzMap2;
        frame._105 = scopesKey;
        frame._107 = authzFilter;
        frame._112 = authzFilterInitResult;
        frame._114 = position;
        frame._115 = positionMap;
        frame._117 = positionKey;
        frame._118 = zero;
        frame._119 = positionIsZero;
        frame._120 = authzEnabledAtZero;
        frame._121 = authzMap3;
        frame._123 = enableAuthzKey2;
        frame._124 = unshiftResult;
        frame._125 = filtersArr;
        frame._127 = filtersKey;
        frame._128 = authzFilterArr;
        frame._129 = minusOne;
        frame._130 = authzFilterValue;
        frame._132 = zeroIdx;
        frame._133 = unshiftReturn;
        frame._134 = authnUnshiftChecked;
        frame._135 = filtersArr2;
        frame._137 = filtersKey2;
        frame._138 = authnFilterArr;
        frame._139 = minusOne2;
        frame._141 = zeroIdx2;
        frame._142 = unshiftResult2;
        frame._143 = positionOutOfRange;
        frame._144 = negPosition;
        frame._145 = negPositionMap;
        frame._147 = negPositionKey;
        frame._148 = zero2;
        frame._149 = positionNegative;
        frame._151 = upperPosition;
        frame._152 = upperPositionMap;
        frame._154 = upperPositionKey;
        frame._155 = filtersLength;
        frame._156 = lengthFilters;
        frame._158 = lengthFiltersKey;
        frame._159 = lengthResult;
        frame._162 = authzError;
        frame._164 = errorMessage;
        frame._165 = errorDetailsUnused;
        frame._166 = errorDetails;
        frame._167 = clonedDetails;
        frame._169 = index;
        frame._172 = rotatePosition;
        frame._173 = rotatePositionMap;
        frame._175 = rotatePositionKey;
        frame._176 = rotateMore;
        frame._177 = pushResult;
        frame._178 = pushTarget;
        frame._180 = pushTargetKey;
        frame._181 = shiftedArr;
        frame._182 = minusOne3;
        frame._183 = shifted;
        frame._184 = shiftSource;
        frame._186 = shiftSourceKey;
        frame._187 = shiftReturn;
        frame._188 = zeroIdx3;
        frame._189 = pushReturn;
        frame._191 = one;
        frame._193 = authzEnabledAtPosition;
        frame._194 = authzMap4;
        frame._196 = enableAuthzKey3;
        frame._197 = authzUnshiftResult;
        frame._198 = authzFilters;
        frame._200 = authzFiltersKey;
        frame._201 = authzFilterArr2;
        frame._202 = minusOne4;
        frame._203 = authzFilterValue2;
        frame._205 = zeroIdx4;
        frame._206 = authzUnshiftReturn;
        frame._207 = authnUnshiftResult;
        frame._208 = authnFilters;
        frame._210 = authnFiltersKey;
        frame._211 = authnFilterArr2;
        frame._212 = minusOne5;
        frame._214 = zeroIdx5;
        frame._215 = authnUnshiftReturn;
        frame._217 = zero3;
        frame._218 = restoreMore;
        frame._219 = restoreUnshiftResult;
        frame._220 = restoreTarget;
        frame._222 = restoreTargetKey;
        frame._223 = poppedArr;
        frame._224 = minusOne6;
        frame._225 = popped;
        frame._226 = popSource;
        frame._228 = popSourceKey;
        frame._229 = popReturn;
        frame._230 = zeroIdx6;
        frame._231 = restoreUnshiftReturn;
        frame._233 = one2;
        frame.state = state;
        // Refills the slot popped on entry and leaves resumeIndex one higher, which the next entry
        // uses to detect that it must resume.
        __strand.frames[__strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Builds an attribute filter, runs its no-argument __init, and inserts it at index 0 of
     * config["filters"], moving each existing filter back by one. The method's result is null.
     * config must hold a filters array under "filters", since it is cast to ArrayValue.
     */
    public static Object addAttributeFilter(Strand __strand, MapValue config, boolean configIsSet) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();

        ObjectValue attributeFilterRef = null;
        ObjectValue attributeFilter = null;
        Object initResult = null;
        Object unusedResult = null;
        ArrayValue filtersArr = null;
        String filtersKey = null;
        ArrayValue attributeFilterArr = null;
        long minusOne = 0L;
        long zeroIdx = 0L;
        Object unshiftResult = null;
        Object returnValue = null;
        int state = 0;

        // Restores the filter, the target array and the one-element wrapper, so a resumed unshift
        // uses the same objects as the first attempt.
        if (__strand.resumeIndex > 0) {
            addAttributeFilterFrame frame = (addAttributeFilterFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame._0;
            config = frame._1;
            configIsSet = frame._syn0;
            attributeFilterRef = frame._2;
            attributeFilter = frame._3;
            initResult = frame._6;
            unusedResult = frame._8;
            filtersArr = frame._9;
            filtersKey = frame._11;
            attributeFilterArr = frame._12;
            minusOne = frame._13;
            zeroIdx = frame._15;
            unshiftResult = frame._16;
            state = frame.state;
        }

        l1:
        while (true) {
            switch (state) {

                case 0:
                    // The object is created before the init case, so a yield in __init resumes
                    // without creating a second filter.
                    attributeFilter = new AttributeFilter(((BObjectType) ___init.$type$AttributeFilter));
                case 1:
                    state = 1;
                    // State 1 is set before the call, so a yield inside __init resumes by calling
                    // it again on the restored filter object.
                    initResult = attributeFilter.call(__strand, "__init", new Object[] { });
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    attributeFilterRef = attributeFilter;
                    filtersKey = "filters";
                    filtersArr = (ArrayValue) config.get(filtersKey);
                    minusOne = -1L;
                    // unshift takes its values as an array, so the new filter is placed alone at
                    // index 0 of a fresh array.
                    attributeFilterArr = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1), (int) 4294967295L), minusOne);
                    zeroIdx = 0L;
                    attributeFilterArr.add(zeroIdx, attributeFilterRef);
                case 2:
                    state = 2;
                    // Putting the filter at the front means it runs ahead of every filter already
                    // present.
                    unshiftResult = array.unshift(__strand, filtersArr, true, attributeFilterArr, true);
                    if (__strand.isYielded()) {
                        break l1;
                    }
                    // The result has to be nil; the cast result is not kept.
                    TypeChecker.checkCast(unshiftResult, BTypes.typeNull);
                    returnValue = null;
                case 3:
                    // Cases 3 to 5 all return returnValue, which is null after a completed
                    // unshift.
                    return returnValue;
                case 4:
                    return returnValue;
                case 5:
                    return returnValue;
                default:
                    break l1;
            }
        }

        // Reached only through break l1. It saves the filter and arrays so the next entry can
        // resume at the init or unshift call that yielded.
        addAttributeFilterFrame frame = new addAttributeFilterFrame();
        frame._0 = returnValue;
        frame._1 = config;
        frame._syn0 = configIsSet;
        frame._2 = attributeFilterRef;
        frame._3 = attributeFilter;
        frame._6 = initResult;
        frame._8 = unusedResult;
        frame._9 = filtersArr;
        frame._11 = filtersKey;
        frame._12 = attributeFilterArr;
        frame._13 = minusOne;
        frame._15 = zeroIdx;
        frame._16 = unshiftResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returnValue;
    }

}
