/*
 * Authorization filter object for HTTP requests. filterRequest decides whether a request may go on
 * by running the stored authzHandler against one of two scope sets: the scopes looked up for the
 * resource, or else the filter's own scopes field. It then passes that outcome, with the caller,
 * to isAuthzSuccessful. __init fills the two fields, and call, get and set give name-based access
 * to the methods and fields; filterRequest itself reads authzHandler and scopes through get. Each
 * method can be resumed: when a callee yields, it saves its locals and an integer state in a frame
 * on the Strand, then restores them from strand.frames on the next entry to jump back to the
 * interrupted call. On a fresh call filterResponse returns true.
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

/**
 * Fields are reachable both directly and by name through get and set; filterRequest reads them
 * through get, so both paths must stay in step when a field is added or renamed.
 */
public class AuthzFilter extends AbstractObjectValue implements ObjectValue {

    /**
     * Handler given as the first argument to handleAuthzRequest in both the resource-scope and the
     * filter-scope branch of filterRequest; __init assigns it through set, which casts the value
     * to ObjectValue.
     */
    ObjectValue authzHandler;
    public final BLock $lockauthzHandler = new BLock();
    /**
     * Filter-wide scopes, typed Object: filterRequest treats it as scopes only when it is a
     * string[] or a string[][], and any other value here leads to the unconditional true result
     * instead of a handler call.
     */
    Object scopes;
    public final BLock $lockscopes = new BLock();

    /**
     * Returns whether the request is authorized. authzResult starts as true. If the scopes looked
     * up for the context are a string[] or string[][], authzHandler runs with them. Otherwise the
     * lookup result must be a Boolean: false keeps true. True checks this.scopes and runs the
     * handler with them if they have one of those array types, else keeps true.
     * isAuthzSuccessful(caller, authzResult) then gives the return value. The *IsSet flags are
     * only carried through the frame.
     */
    public boolean filterRequest(Strand strand, ObjectValue caller, boolean callerIsSet, ObjectValue request, boolean requestIsSet, ObjectValue context, boolean contextIsSet) {
        // Channel details are reset before any work, and a cancelled strand throws a
        // cancelled-future error at once, on a fresh call and on a resume alike.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local below is copied into the frame on yield and back out on resume, so a new
        // local must be added to both the restore block and the save block with the same frame
        // field, or its value is lost across a yield.
        Object authzResult = null;
        Object initialResult = null;
        boolean allowByDefault = false;
        Object resourceScopes = null;
        ObjectValue scopesContext = null;
        Object scopesLookup = null;
        // The three int flags (hasResourceScopes, scopesEnabled, hasFilterScopes) are kept in the
        // frame as booleans, converted with != 0 on save and ? 1 : 0 on restore, so only zero
        // versus non-zero survives a yield.
        int hasResourceScopes = 0;
        Object resourceScopesToCheck = null;
        ObjectValue resourceHandler = null;
        ObjectValue resourceSelf = null;
        String resourceHandlerField = null;
        ObjectValue resourceRequest = null;
        ObjectValue resourceContext = null;
        Object resourceScopesArg = null;
        Object resourceScopesCopy = null;
        Object resourceAuthzResult = null;
        int scopesEnabled = 0;
        Object resourceScopesFlag = null;
        Object filterScopes = null;
        Object filterScopesLookup = null;
        ObjectValue filterSelf = null;
        String filterScopesField = null;
        int hasFilterScopes = 0;
        Object filterScopesToCheck = null;
        ObjectValue filterHandler = null;
        ObjectValue filterHandlerSelf = null;
        String filterHandlerField = null;
        ObjectValue filterRequestArg = null;
        ObjectValue filterContext = null;
        Object filterScopesArg = null;
        Object filterScopesCopy = null;
        Object filterAuthzResult = null;
        Object noFilterScopesResult = null;
        boolean noFilterScopesValue = false;
        Object scopesDisabledResult = null;
        boolean scopesDisabledValue = false;
        ObjectValue callerArg = null;
        Object authzResultArg = null;
        boolean authzSuccessful = false;
        // state is the resume point. 1 means getScopes yielded, 5 the resource-scope handler call,
        // 13 the filter-scope handler call and 25 isAuthzSuccessful; these are the values this
        // method records just before a call that can yield.
        int state = 0;
        // Resume from the frame saved when this strand last yielded
        if (strand.resumeIndex > 0) {
            // strand.frames works as a stack. A callee pushes its frame before its caller does, so
            // on resume the outermost method pops first with the pre-decrement and each callee
            // then finds its own frame on top.
            AuthzFilter_filterRequestFrame currentFrame = (AuthzFilter_filterRequestFrame) strand.frames[--strand.resumeIndex];
            caller = currentFrame._2;
            callerIsSet = currentFrame._syn0;
            request = currentFrame._3;
            requestIsSet = currentFrame._syn1;
            context = currentFrame._4;
            contextIsSet = currentFrame._syn2;
            authzResult = currentFrame._5;
            initialResult = currentFrame._6;
            allowByDefault = currentFrame._7;
            resourceScopes = currentFrame._8;
            scopesContext = currentFrame._9;
            scopesLookup = currentFrame._10;
            hasResourceScopes = currentFrame._11 ? 1 : 0;
            resourceScopesToCheck = currentFrame._12;
            resourceHandler = currentFrame._13;
            resourceSelf = currentFrame._14;
            resourceHandlerField = currentFrame._15;
            resourceRequest = currentFrame._16;
            resourceContext = currentFrame._17;
            resourceScopesArg = currentFrame._18;
            resourceScopesCopy = currentFrame._19;
            resourceAuthzResult = currentFrame._20;
            scopesEnabled = currentFrame._21 ? 1 : 0;
            resourceScopesFlag = currentFrame._22;
            filterScopes = currentFrame._23;
            filterScopesLookup = currentFrame._24;
            filterSelf = currentFrame._25;
            filterScopesField = currentFrame._26;
            hasFilterScopes = currentFrame._27 ? 1 : 0;
            filterScopesToCheck = currentFrame._28;
            filterHandler = currentFrame._29;
            filterHandlerSelf = currentFrame._30;
            filterHandlerField = currentFrame._31;
            filterRequestArg = currentFrame._32;
            filterContext = currentFrame._33;
            filterScopesArg = currentFrame._34;
            filterScopesCopy = currentFrame._35;
            filterAuthzResult = currentFrame._36;
            noFilterScopesResult = currentFrame._37;
            noFilterScopesValue = currentFrame._38;
            scopesDisabledResult = currentFrame._39;
            scopesDisabledValue = currentFrame._40;
            callerArg = currentFrame._41;
            authzResultArg = currentFrame._42;
            authzSuccessful = currentFrame._43;
            state = currentFrame.state;
        }
        // returnValue stays false unless isAuthzSuccessful completes. It is also what is returned
        // on a yield, so a caller must check strand.isYielded() before using it, as this method
        // does with its own callees.
        boolean returnValue = false;
        // The nested labelled blocks are jump targets: break label continues right after that
        // block's closing brace. The switch uses this to reach each call on resume, and each
        // branch uses it to skip the code of the others.
        yield_point: {
            finish: {
                check_success: {
                    success_pending: {
                        resource_done: {
                            resource_result: {
                                resource_resume: {
                                    resource_call: {
                                        resource_call_pending: {
                                            filter_end: {
                                                filter_done: {
                                                    filter_done_18: {
                                                        filter_done_15: {
                                                            filter_done_14: {
                                                                filter_result: {
                                                                    filter_call: {
                                                                        filter_call_pending: {
                                                                            no_filter_scopes: {
                                                                                after_filter_check: {
                                                                                    // A fresh call (state 0) falls through cases 0, 1,
                                                                                    // 2/3 and 8/9 in order. A resumed state instead
                                                                                    // jumps straight out of the block whose end is
                                                                                    // followed by the code it needs.
                                                                                    switch (state) {
                                                                                        case 0:
                                                                                            {
                                                                                                // The default outcome is true, cast to the union of
                                                                                                // boolean and AuthorizationError so authzResult
                                                                                                // always holds a value of that union; the three
                                                                                                // fallback branches below use the same cast.
                                                                                                allowByDefault = true;
                                                                                                BType[] types = new BType[2];
                                                                                                types[0] = BTypes.typeBoolean;
                                                                                                types[1] = ___init.$type$AuthorizationError;
                                                                                                initialResult = TypeChecker.checkCast(allowByDefault, new BUnionType(types));
                                                                                                authzResult = initialResult;
                                                                                                scopesContext = context;
                                                                                            }
                                                                                        case 1:
                                                                                            {
                                                                                                // state is set before the call so that, if getScopes
                                                                                                // yields, the saved frame resumes at case 1 and
                                                                                                // calls getScopes again with the restored
                                                                                                // scopesContext.
                                                                                                state = 1;
                                                                                                // The trailing true is the is-set flag for the
                                                                                                // context argument, following the same
                                                                                                // value-then-flag pattern as this class's own
                                                                                                // parameters.
                                                                                                scopesLookup = utils.getScopes(strand, scopesContext, true);
                                                                                                if (strand.isYielded()) {
                                                                                                    break yield_point;
                                                                                                }
                                                                                                resourceScopes = scopesLookup;
                                                                                                resourceScopesToCheck = resourceScopes;
                                                                                                BType[] types = new BType[2];
                                                                                                types[0] = new BArrayType(BTypes.typeString, 0xFFFFFFFF);
                                                                                                types[1] = new BArrayType(new BArrayType(BTypes.typeString, 0xFFFFFFFF), 0xFFFFFFFF);
                                                                                                // hasResourceScopes becomes 1 only when the
                                                                                                // looked-up value is a string[] or a string[][]. For
                                                                                                // example, an array such as ["read"] selects the
                                                                                                // resource-scope branch, while a Boolean does not.
                                                                                                hasResourceScopes = TypeChecker.checkIsType(resourceScopesToCheck, new BUnionType(types)) ? 1 : 0;
                                                                                            }
                                                                                        case 2:
                                                                                        case 3:
                                                                                            {
                                                                                                // Scopes defined on the resource take precedence
                                                                                                if (hasResourceScopes > 0) {
                                                                                                    // The handler and its arguments are staged in locals
                                                                                                    // so that they are saved in the frame if the call
                                                                                                    // yields and reused unchanged when the strand
                                                                                                    // resumes at state 5.
                                                                                                    resourceSelf = this;
                                                                                                    resourceHandlerField = "authzHandler";
                                                                                                    // The handler is read through get, so it is whatever
                                                                                                    // set last stored under "authzHandler"; the cast
                                                                                                    // assumes an ObjectValue, which set already
                                                                                                    // enforces.
                                                                                                    resourceHandler = (ObjectValue) resourceSelf.get(resourceHandlerField);
                                                                                                    resourceRequest = request;
                                                                                                    resourceContext = context;
                                                                                                    resourceScopesCopy = resourceScopes;
                                                                                                    resourceScopesArg = resourceScopesCopy;
                                                                                                    // Jumps past the end of resource_call_pending to the
                                                                                                    // resource-scope call. After that call, control
                                                                                                    // skips all filter-scope code and goes straight to
                                                                                                    // isAuthzSuccessful.
                                                                                                    break resource_call_pending;
                                                                                                }
                                                                                                resourceScopesFlag = resourceScopes;
                                                                                                // Reached only when the lookup result is neither
                                                                                                // array type; it is then cast to Boolean, and any
                                                                                                // other type makes the cast throw
                                                                                                // ClassCastException. For example, false leads to
                                                                                                // the unconditional true result below, while true
                                                                                                // moves on to the filter's own scopes.
                                                                                                scopesEnabled = ((Boolean) resourceScopesFlag).booleanValue() ? 1 : 0;
                                                                                            }
                                                                                        case 8:
                                                                                        case 9:
                                                                                            {
                                                                                                // The filter's own scopes are consulted only when
                                                                                                // scopesEnabled is set; the break leaves the switch
                                                                                                // and lands on the hasFilterScopes check that
                                                                                                // follows it.
                                                                                                if (scopesEnabled > 0) {
                                                                                                    filterSelf = this;
                                                                                                    filterScopesField = "scopes";
                                                                                                    // this.scopes is read through get, the same name
                                                                                                    // switch external callers use, and is classified
                                                                                                    // with the same string[] | string[][] union as the
                                                                                                    // resource scopes.
                                                                                                    filterScopesLookup = filterSelf.get(filterScopesField);
                                                                                                    filterScopes = filterScopesLookup;
                                                                                                    filterScopesToCheck = filterScopes;
                                                                                                    BType[] types = new BType[2];
                                                                                                    types[0] = new BArrayType(BTypes.typeString, 0xFFFFFFFF);
                                                                                                    types[1] = new BArrayType(new BArrayType(BTypes.typeString, 0xFFFFFFFF), 0xFFFFFFFF);
                                                                                                    hasFilterScopes = TypeChecker.checkIsType(filterScopesToCheck, new BUnionType(types)) ? 1 : 0;
                                                                                                    break;
                                                                                                }
                                                                                                // With scopes disabled the result is an
                                                                                                // unconditional true, and case 20/21 just below then
                                                                                                // breaks filter_done, skipping the filter-scope
                                                                                                // check and call.
                                                                                                scopesDisabledValue = true;
                                                                                                BType[] types = new BType[2];
                                                                                                types[0] = BTypes.typeBoolean;
                                                                                                types[1] = ___init.$type$AuthorizationError;
                                                                                                scopesDisabledResult = TypeChecker.checkCast(scopesDisabledValue, new BUnionType(types));
                                                                                                authzResult = scopesDisabledResult;
                                                                                            }
                                                                                        case 20:
                                                                                        case 21:
                                                                                            break filter_done;
                                                                                        // Cases 4 to 26 are resume targets: each breaks out
                                                                                        // of the block whose end is followed by the code for
                                                                                        // that state, for example 5 to the resource call, 13
                                                                                        // to the filter call and 25 to isAuthzSuccessful.
                                                                                        case 4:
                                                                                            break resource_call_pending;
                                                                                        case 5:
                                                                                            break resource_call;
                                                                                        case 6:
                                                                                            break resource_resume;
                                                                                        case 7:
                                                                                            break resource_result;
                                                                                        // States 10 and 11 leave the switch and rerun the
                                                                                        // hasFilterScopes check using the restored values.
                                                                                        case 10:
                                                                                            break;
                                                                                        case 11:
                                                                                            break;
                                                                                        case 12:
                                                                                            break filter_call_pending;
                                                                                        case 13:
                                                                                            break filter_call;
                                                                                        case 14:
                                                                                            break filter_result;
                                                                                        case 15:
                                                                                            break filter_done_14;
                                                                                        case 16:
                                                                                            break after_filter_check;
                                                                                        case 17:
                                                                                            break no_filter_scopes;
                                                                                        case 18:
                                                                                            break filter_done_15;
                                                                                        case 19:
                                                                                            break filter_done_18;
                                                                                        case 22:
                                                                                            break filter_done;
                                                                                        case 23:
                                                                                            break filter_end;
                                                                                        case 24:
                                                                                            break success_pending;
                                                                                        case 25:
                                                                                            break check_success;
                                                                                        case 26:
                                                                                            break finish;
                                                                                        // States 27 to 31 return returnValue as it stands,
                                                                                        // which is false because nothing has set it on this
                                                                                        // entry.
                                                                                        case 27:
                                                                                        case 28:
                                                                                        case 29:
                                                                                        case 30:
                                                                                        case 31:
                                                                                            return returnValue;
                                                                                        // Any other state saves the frame with that state
                                                                                        // unchanged and returns false, so the next resume
                                                                                        // lands here again.
                                                                                        default:
                                                                                            break yield_point;
                                                                                    }
                                                                                    // Fall back to the scopes configured on the filter
                                                                                    if (hasFilterScopes > 0) {
                                                                                        // Same staging as the resource branch, but the
                                                                                        // scopes argument is this.scopes. The call itself
                                                                                        // happens at state 13, after break
                                                                                        // filter_call_pending.
                                                                                        filterHandlerSelf = this;
                                                                                        filterHandlerField = "authzHandler";
                                                                                        filterHandler = (ObjectValue) filterHandlerSelf.get(filterHandlerField);
                                                                                        filterRequestArg = request;
                                                                                        filterContext = context;
                                                                                        filterScopesCopy = filterScopes;
                                                                                        filterScopesArg = filterScopesCopy;
                                                                                        // Breaking filter_call_pending lands on the state =
                                                                                        // 13 line, skipping the default-true assignment that
                                                                                        // follows.
                                                                                        break filter_call_pending;
                                                                                    }
                                                                                    // No usable filter scopes: authzResult becomes true,
                                                                                    // and the break below skips the filter-scope call
                                                                                    // and its result assignment.
                                                                                    noFilterScopesValue = true;
                                                                                    BType[] types = new BType[2];
                                                                                    types[0] = BTypes.typeBoolean;
                                                                                    types[1] = ___init.$type$AuthorizationError;
                                                                                    noFilterScopesResult = TypeChecker.checkCast(noFilterScopesValue, new BUnionType(types));
                                                                                    authzResult = noFilterScopesResult;
                                                                                }
                                                                            }
                                                                            // Reached after the no-filter-scopes result or on
                                                                            // resume at state 16 or 17; breaking filter_done_15
                                                                            // carries control past the filter call to break
                                                                            // resource_done.
                                                                            break filter_done_15;
                                                                        }
                                                                    }
                                                                    // state 13 is recorded first, so a yield in
                                                                    // handleAuthzRequest resumes by calling it again
                                                                    // with the saved filter-scope arguments.
                                                                    state = 13;
                                                                    filterAuthzResult = auth_authz_filter.handleAuthzRequest(strand, filterHandler, true, filterRequestArg, true, filterContext, true, filterScopesArg, true);
                                                                    if (strand.isYielded()) {
                                                                        break yield_point;
                                                                    }
                                                                    // The handler's result replaces the default. It is
                                                                    // not inspected here, only handed on to
                                                                    // isAuthzSuccessful.
                                                                    authzResult = filterAuthzResult;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Every filter-side outcome passes here and skips the
                                            // resource-scope call, so at most one
                                            // handleAuthzRequest call completes per request.
                                            break resource_done;
                                        }
                                    }
                                    // Resource-scope call. Like the filter call, it is made again
                                    // from the start if it yields and the strand later resumes at
                                    // state 5.
                                    state = 5;
                                    resourceAuthzResult = auth_authz_filter.handleAuthzRequest(strand, resourceHandler, true, resourceRequest, true, resourceContext, true, resourceScopesArg, true);
                                    if (strand.isYielded()) {
                                        break yield_point;
                                    }
                                    authzResult = resourceAuthzResult;
                                }
                            }
                        }
                        // Both paths meet here: caller and the chosen authzResult are copied into
                        // argument locals so that a yield in isAuthzSuccessful can save and
                        // restore them.
                        callerArg = caller;
                        authzResultArg = authzResult;
                    }
                }
                state = 25;
                // The final decision comes from isAuthzSuccessful, given the caller and either
                // true or a handler result. Its boolean becomes the return value only if it did
                // not yield.
                authzSuccessful = auth_authz_filter.isAuthzSuccessful(strand, callerArg, true, authzResultArg, true);
                if (strand.isYielded()) {
                    break yield_point;
                }
                returnValue = authzSuccessful;
            }
            return returnValue;
        }
        // Reached only by break yield_point. Every local and state is stored in a new frame, which
        // is pushed at resumeIndex before resumeIndex is incremented for the next frame.
        AuthzFilter_filterRequestFrame currentFrame = new AuthzFilter_filterRequestFrame();
        currentFrame._2 = caller;
        currentFrame._syn0 = callerIsSet;
        currentFrame._3 = request;
        currentFrame._syn1 = requestIsSet;
        currentFrame._4 = context;
        currentFrame._syn2 = contextIsSet;
        currentFrame._5 = authzResult;
        currentFrame._6 = initialResult;
        currentFrame._7 = allowByDefault;
        currentFrame._8 = resourceScopes;
        currentFrame._9 = scopesContext;
        currentFrame._10 = scopesLookup;
        currentFrame._11 = hasResourceScopes != 0;
        currentFrame._12 = resourceScopesToCheck;
        currentFrame._13 = resourceHandler;
        currentFrame._14 = resourceSelf;
        currentFrame._15 = resourceHandlerField;
        currentFrame._16 = resourceRequest;
        currentFrame._17 = resourceContext;
        currentFrame._18 = resourceScopesArg;
        currentFrame._19 = resourceScopesCopy;
        currentFrame._20 = resourceAuthzResult;
        currentFrame._21 = scopesEnabled != 0;
        currentFrame._22 = resourceScopesFlag;
        currentFrame._23 = filterScopes;
        currentFrame._24 = filterScopesLookup;
        currentFrame._25 = filterSelf;
        currentFrame._26 = filterScopesField;
        currentFrame._27 = hasFilterScopes != 0;
        currentFrame._28 = filterScopesToCheck;
        currentFrame._29 = filterHandler;
        currentFrame._30 = filterHandlerSelf;
        currentFrame._31 = filterHandlerField;
        currentFrame._32 = filterRequestArg;
        currentFrame._33 = filterContext;
        currentFrame._34 = filterScopesArg;
        currentFrame._35 = filterScopesCopy;
        currentFrame._36 = filterAuthzResult;
        currentFrame._37 = noFilterScopesResult;
        currentFrame._38 = noFilterScopesValue;
        currentFrame._39 = scopesDisabledResult;
        currentFrame._40 = scopesDisabledValue;
        currentFrame._41 = callerArg;
        currentFrame._42 = authzResultArg;
        currentFrame._43 = authzSuccessful;
        currentFrame.state = state;
        strand.frames[strand.resumeIndex++] = currentFrame;
        return returnValue;
    }

    /**
     * On a fresh call state 0 sets true and falls into case 1's break, so the response is allowed
     * without reading response or context. Resumed states 1 to 5 return false, and any other state
     * pushes a frame and returns false.
     */
    public boolean filterResponse(Strand strand, ObjectValue response, boolean responseIsSet, ObjectValue context, boolean contextIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean savedResult = false;
        int state = 0;
        // The frame restore mirrors filterRequest, and savedResult makes the round trip through
        // the frame together with the arguments.
        if (strand.resumeIndex > 0) {
            AuthzFilter_filterResponseFrame currentFrame = (AuthzFilter_filterResponseFrame) strand.frames[--strand.resumeIndex];
            response = currentFrame._2;
            responseIsSet = currentFrame._syn0;
            context = currentFrame._3;
            contextIsSet = currentFrame._syn1;
            savedResult = currentFrame._4;
            state = currentFrame.state;
        }
        boolean returnValue = false;
        switch (state) {
            case 0:
                returnValue = true;
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                {
                    AuthzFilter_filterResponseFrame currentFrame = new AuthzFilter_filterResponseFrame();
                    currentFrame._2 = response;
                    currentFrame._syn0 = responseIsSet;
                    currentFrame._3 = context;
                    currentFrame._syn1 = contextIsSet;
                    currentFrame._4 = savedResult;
                    currentFrame.state = state;
                    strand.frames[strand.resumeIndex++] = currentFrame;
                    return returnValue;
                }
        }
        return returnValue;
    }

    /**
     * Stores authzHandler and scopes through set, so checkFieldUpdate runs for each before
     * assignment and authzHandler must be an ObjectValue. On a fresh strand state is 0 and both
     * stores run once; resumed states 1 to 5 return without storing. The IsSet flags are only
     * carried through the frame.
     */
    public void __init(Strand strand, ObjectValue authzHandler, boolean authzHandlerIsSet, Object scopes, boolean scopesIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue selfRef = null;
        ObjectValue handlerTarget = null;
        String handlerField = null;
        Object handlerValue = null;
        ObjectValue scopesTarget = null;
        String scopesField = null;
        Object scopesValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            AuthzFilter___initFrame currentFrame = (AuthzFilter___initFrame) strand.frames[--strand.resumeIndex];
            authzHandler = currentFrame._2;
            authzHandlerIsSet = currentFrame._syn0;
            scopes = currentFrame._3;
            scopesIsSet = currentFrame._syn1;
            selfRef = currentFrame._4;
            handlerTarget = currentFrame._5;
            handlerField = currentFrame._6;
            handlerValue = currentFrame._7;
            scopesTarget = currentFrame._8;
            scopesField = currentFrame._9;
            scopesValue = currentFrame._10;
            state = currentFrame.state;
        }
        switch (state) {
            case 0:
                // authzHandler is stored before scopes, so if its update throws, scopes is left
                // unset.
                this.set("authzHandler", authzHandler);
                this.set("scopes", scopes);
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                {
                    // Any state outside 0 to 5 saves the arguments and locals in a frame and
                    // returns, using the same save layout as the other methods.
                    AuthzFilter___initFrame currentFrame = new AuthzFilter___initFrame();
                    currentFrame._2 = authzHandler;
                    currentFrame._syn0 = authzHandlerIsSet;
                    currentFrame._3 = scopes;
                    currentFrame._syn1 = scopesIsSet;
                    currentFrame._4 = selfRef;
                    currentFrame._5 = handlerTarget;
                    currentFrame._6 = handlerField;
                    currentFrame._7 = handlerValue;
                    currentFrame._8 = scopesTarget;
                    currentFrame._9 = scopesField;
                    currentFrame._10 = scopesValue;
                    currentFrame.state = state;
                    strand.frames[strand.resumeIndex++] = currentFrame;
                    return;
                }
        }
    }

    /**
     * The object type goes to the superclass; both fields stay null until __init or set assigns
     * them.
     */
    public AuthzFilter(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                AuthzFilter.this.__init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "filterResponse":
                return AuthzFilter.this.filterResponse(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3]);
            case "filterRequest":
                return AuthzFilter.this.filterRequest(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3], (ObjectValue) args[4], (Boolean) args[5]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "scopes":
                return this.scopes;
            case "authzHandler":
                return this.authzHandler;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the name switch, so it sees every update, including ones
        // that then fail as an unknown name or as a failed ObjectValue cast for authzHandler.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "scopes":
                this.scopes = value;
                return;
            case "authzHandler":
                this.authzHandler = (ObjectValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

}
