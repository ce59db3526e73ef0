/*
 * Authenticates incoming requests for a filter object that holds auth handlers. filterRequest gets
 * handlers for the context from utils.getAuthHandlers: a handler array goes to handleAuthRequest,
 * true switches to the filter's own authHandlers field, and false counts as authenticated. That
 * result goes with the caller to isAuthnSuccessful, whose answer is returned. filterResponse
 * always passes, __init fills the field through set, and call, get and set dispatch by name. Each
 * method records a state before a call that may yield, saves its locals to a strand frame when it
 * does, and restores them on re-entry.
 */
package ballerina.http;

import ballerina.http.auth.utils;
import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

public class AuthnFilter extends AbstractObjectValue implements ObjectValue {
    /**
     * Holds the handlers used when the context lookup returns true; it stays null until __init or
     * set assigns it.
     */
    Object authHandlers;
    public final BLock $lockauthHandlers = new BLock();
    /**
     * Returns whether the request may continue, which is exactly the boolean from
     * isAuthnSuccessful, or false while the strand is yielded.
     */
    public boolean filterRequest(Strand strand, ObjectValue caller, boolean callerIsSet, ObjectValue request,
                                        boolean requestIsSet, ObjectValue context, boolean contextIsSet) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object authResult = null;
        Object handlersValue = null;
        ObjectValue filterContext = null;
        Object handlersResult = null;
        int isHandlerArray = 0;
        Object handlersToCheck = null;
        Object handlers = null;
        Object handlerArray = null;
        ObjectValue arrayRequest = null;
        Object arrayAuthResult = null;
        int useOwnHandlers = 0;
        Object handlersFlag = null;
        Object ownHandlers = null;
        ObjectValue self = null;
        String fieldName = null;
        ObjectValue ownRequest = null;
        Object ownAuthResult = null;
        Object skippedResult = null;
        boolean skipped = false;
        ObjectValue authCaller = null;
        Object finalResult = null;
        boolean authnSuccessful = false;
        int state = 0;
        // Restores the locals when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            AuthnFilter_filterRequestFrame frame = (AuthnFilter_filterRequestFrame) strand.frames[--strand.resumeIndex];
            caller = frame._2;
            callerIsSet = frame._syn0;
            request = frame._3;
            requestIsSet = frame._syn1;
            context = frame._4;
            contextIsSet = frame._syn2;
            authResult = frame._5;
            handlersValue = frame._6;
            filterContext = frame._7;
            handlersResult = frame._8;
            // The frame keeps these two flags as booleans while this method works with ints, so
            // they convert back with true as 1 and false as 0; the save path does the reverse.
            isHandlerArray = (boolean) frame._9 ? 1 : 0;
            handlersToCheck = frame._10;
            handlers = frame._11;
            handlerArray = frame._12;
            arrayRequest = frame._13;
            arrayAuthResult = frame._14;
            useOwnHandlers = (boolean) frame._15 ? 1 : 0;
            handlersFlag = frame._16;
            ownHandlers = frame._17;
            self = frame._18;
            fieldName = frame._19;
            ownRequest = frame._20;
            ownAuthResult = frame._21;
            skippedResult = frame._22;
            skipped = frame._23;
            authCaller = frame._24;
            finalResult = frame._25;
            authnSuccessful = frame._26;
            state = frame.state;
        }
        boolean result = false;
        // The nested labels let each branch jump forward. Breaking handleOwn runs the own-handler
        // call, handleArray runs the context-handler call, collectResult copies caller and result,
        // checkAuthn runs the final check, and suspend saves the frame.
        suspend: {
            checkAuthn: {
                collectResult: {
                    handleArray: {
                        handleOwn: {
                            // On re-entry, the state picks the step to repeat. State 1 repeats the
                            // lookup, 4 and 5 the context-handler call, 10 and 11 the own-handler
                            // call, and 18 and 19 the final check. States 6, 7, 12, 13, 16 and 17
                            // jump to the copy before the final check, and 20 to 25 return false
                            // at once.
                            switch (state) {
                                case 0:
                                    filterContext = context;
                                    int block = 0;
                                case 1:
                                    // The state is set before the call, so if the lookup yields,
                                    // the saved frame re-enters at case 1 and repeats the lookup.
                                    state = 1;
                                    handlersResult = utils.getAuthHandlers(strand, filterContext, true);
                                    if (strand.isYielded()) {
                                        break suspend;
                                    }
                                    handlersValue = handlersResult;
                                    handlersToCheck = handlersValue;
                                    // Handlers count as an array only if the lookup returned an
                                    // InboundAuthHandler array or an array of such arrays; the
                                    // size argument 4294967295 cast to int becomes -1.
                                    BType[] handlerTypes = new BType[(int) (2l)];
                                    handlerTypes[0] = new BArrayType(___init.$type$InboundAuthHandler, (int) (4294967295l));
                                    handlerTypes[1] = new BArrayType(new BArrayType(___init.$type$InboundAuthHandler, (int) (4294967295l)), (int) (4294967295l));
                                    isHandlerArray = (TypeChecker.checkIsType(handlersToCheck, new BUnionType(handlerTypes))) ? 1 : 0;
                                case 2:
                                    block = 2;
                                case 3:
                                    block = 3;
                                    // An array result goes straight to handleAuthRequest together
                                    // with the request and skips the boolean branch.
                                    if (isHandlerArray > 0) {
                                        handlerArray = handlersValue;
                                        handlers = handlerArray;
                                        arrayRequest = request;
                                        break handleArray;
                                    }
                                    handlersFlag = handlersValue;
                                    // Any other result is unboxed as a Boolean, so a value that is
                                    // neither a handler array nor a boolean throws here.
                                    useOwnHandlers = (Boolean) handlersFlag ? 1 : 0;
                                case 8:
                                    block = 8;
                                case 9:
                                    block = 9;
                                    // true means authenticate with this filter's own authHandlers,
                                    // read by name through get.
                                    if (useOwnHandlers > 0) {
                                        self = this;
                                        fieldName = "authHandlers";
                                        ownHandlers = self.get(fieldName);
                                        ownRequest = request;
                                        break handleOwn;
                                    }
                                    // false skips authentication: the boolean true is cast to the
                                    // boolean-or-AuthenticationError union and still passes
                                    // through isAuthnSuccessful with the caller.
                                    skipped = true;
                                    skippedResult = TypeChecker.checkCast(skipped, new BUnionType(new BType[]{BTypes.typeBoolean, ___init.$type$AuthenticationError}));
                                    authResult = skippedResult;
                                case 14:
                                    block = 14;
                                case 15:
                                    block = 15;
                                    break collectResult;
                                case 4:
                                case 5:
                                    break handleArray;
                                case 6:
                                case 7:
                                case 12:
                                case 13:
                                case 16:
                                case 17:
                                    break collectResult;
                                case 10:
                                case 11:
                                    break handleOwn;
                                case 18:
                                case 19:
                                    break checkAuthn;
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                    // These states return the initial false without calling any
                                    // handler.
                                    return result;
                                default:
                                    break suspend;
                            }
                        }
                        // Authenticates with the handlers configured on this filter.
                        state = 11;
                        // Whatever the authHandlers field holds is passed unchanged, including
                        // null if __init never ran.
                        ownAuthResult = auth_authn_filter.handleAuthRequest(strand, ownHandlers, true, ownRequest, true);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        authResult = ownAuthResult;
                        break collectResult;
                    }
                    // Authenticates with the handlers given by the context.
                    state = 5;
                    arrayAuthResult = auth_authn_filter.handleAuthRequest(strand, handlers, true, arrayRequest, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    authResult = arrayAuthResult;
                }
                // Every path that reaches the final check copies authResult here, whether it came
                // from context handlers, own handlers or the skip branch.
                authCaller = caller;
                finalResult = authResult;
            }
            state = 19;
            // State 19 is recorded first, so a yield here resumes by repeating only this check,
            // not the handler calls.
            authnSuccessful = auth_authn_filter.isAuthnSuccessful(strand, authCaller, true, finalResult, true);
            if (strand.isYielded()) {
                break suspend;
            }
            result = authnSuccessful;
            return result;
        }
        // Saves the locals so the strand can resume here.
        AuthnFilter_filterRequestFrame frame = new AuthnFilter_filterRequestFrame();
        frame._2 = caller;
        frame._syn0 = callerIsSet;
        frame._3 = request;
        frame._syn1 = requestIsSet;
        frame._4 = context;
        frame._syn2 = contextIsSet;
        frame._5 = authResult;
        frame._6 = handlersValue;
        frame._7 = filterContext;
        frame._8 = handlersResult;
        frame._9 = isHandlerArray != 0;
        frame._10 = handlersToCheck;
        frame._11 = handlers;
        frame._12 = handlerArray;
        frame._13 = arrayRequest;
        frame._14 = arrayAuthResult;
        frame._15 = useOwnHandlers != 0;
        frame._16 = handlersFlag;
        frame._17 = ownHandlers;
        frame._18 = self;
        frame._19 = fieldName;
        frame._20 = ownRequest;
        frame._21 = ownAuthResult;
        frame._22 = skippedResult;
        frame._23 = skipped;
        frame._24 = authCaller;
        frame._25 = finalResult;
        frame._26 = authnSuccessful;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // The false returned here is not a verdict: the strand is yielded, and the saved state
        // lets a later call finish the check.
        return result;
    }

    /**
     * Lets every response through: state 0 sets true and falls through to the break, so false
     * comes back only from the frame-saving branch for a state outside 0 to 5.
     */
    public boolean filterResponse(Strand strand, ObjectValue response, boolean responseIsSet, ObjectValue context,
                                         boolean contextIsSet) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean savedResult = false;
        int state = 0;
        // Restores the locals when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            AuthnFilter_filterResponseFrame frame = (AuthnFilter_filterResponseFrame) strand.frames[--strand.resumeIndex];
            response = frame._2;
            responseIsSet = frame._syn0;
            context = frame._3;
            contextIsSet = frame._syn1;
            savedResult = frame._4;
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
                result = true;
                int block = 0;
            case 1:
                block = 1;
            case 2:
                block = 2;
            case 3:
                block = 3;
            case 4:
                block = 4;
            case 5:
                block = 5;
                break;
            default:
                // Saves the locals so the strand can resume here.
                AuthnFilter_filterResponseFrame frame = new AuthnFilter_filterResponseFrame();
                frame._2 = response;
                frame._syn0 = responseIsSet;
                frame._3 = context;
                frame._syn1 = contextIsSet;
                frame._4 = savedResult;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Stores the handlers through set, so checkFieldUpdate sees the value before it is assigned;
     * the IsSet flag is only carried in the frame and does not change what is stored.
     */
    public void __init(Strand strand, Object authHandlers, boolean authHandlersIsSet) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object storedValue = null;
        ObjectValue target = null;
        String fieldName = null;
        Object returnValue = null;
        int state = 0;
        // Restores the locals when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            AuthnFilter___initFrame frame = (AuthnFilter___initFrame) strand.frames[--strand.resumeIndex];
            authHandlers = frame._2;
            authHandlersIsSet = frame._syn0;
            storedValue = frame._3;
            target = frame._4;
            fieldName = frame._5;
            returnValue = frame._6;
            state = frame.state;
        }
        Object unusedResult = null;
        switch (state) {
            case 0:
                this.set("authHandlers", authHandlers);
                Object unusedValue = null;
                int block = 0;
            case 1:
                block = 1;
            case 2:
                block = 2;
            case 3:
                block = 3;
            case 4:
                block = 4;
            case 5:
                block = 5;
                break;
            default:
                // Saves the locals so the strand can resume here.
                AuthnFilter___initFrame frame = new AuthnFilter___initFrame();
                frame._2 = authHandlers;
                frame._syn0 = authHandlersIsSet;
                frame._3 = storedValue;
                frame._4 = target;
                frame._5 = fieldName;
                frame._6 = returnValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public AuthnFilter(BObjectType type) {
        // The constructor leaves authHandlers null; __init must run before filterRequest takes the
        // own-handler path.
        super(type);
    }

    /**
     * Dispatches by method name. Each argument is followed by its IsSet flag. For example,
     * filterResponse reads response, flag, context, flag from args 0 to 3. An unknown name throws
     * instead of returning null.
     */
    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "filterRequest":
                return filterRequest(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3], (ObjectValue) args[4], (Boolean) args[5]);
            case "filterResponse":
                return filterResponse(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3]);
            case "__init":
                __init(strand, args[0], (Boolean) args[1]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    /**
     * Only authHandlers can be read by name, and filterRequest relies on this lookup for its
     * own-handler path.
     */
    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "authHandlers":
                return authHandlers;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the name is matched, so it also receives names that then
        // throw below.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "authHandlers":
                authHandlers = value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
