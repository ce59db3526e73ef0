/*
 * Runs this HTTP package's start-up work as two resumable methods on a Ballerina strand.
 * ballerina_http__init_0 builds and initialises a ConnectionManager, publishes it and its
 * "poolConfig" map on ___init, stores 44 $annot_func$ results in the shared
 * ___init.$annotation_data map, then calls ballerina_http__init_1, which stores 33 more. Both use
 * one protocol: a numbered state switch that falls through step by step, a break whenever the
 * strand yields, and a frame of locals pushed on __strand.frames so the next call resumes at that
 * step. Frames stack, so the outer method's frame sits above the inner one's.
 */
package ballerina.http;

import ballerina.http.auth.basic_auth_handler;
import ballerina.http.auth.bearer_auth_handler;
import ballerina.http.auth.utils;
import ballerina.http.caching.http_caching_client;
import ballerina.http.cookie.http_cookie_client;
import ballerina.http.redirect.redirect_client;
import ballerina.http.resiliency.http_retry_client;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds only static methods; the state that lasts between calls lives on the strand (its frames
 * array, resumeIndex and yield flag) and in static fields of ___init, so the class itself keeps
 * nothing from one call to the next.
 */
public class http {

    /**
     * First start-up step, returning null once all its work is done, or the ErrorValue that
     * ballerina_http__init_1 returns if that is an error. After a yield it must be called again on
     * the same strand, and each call continues from the saved state rather than from the top, so
     * finished steps are not repeated. A yielded call also returns result, which is still null at
     * that point, so callers tell a pause from completion by __strand.isYielded() and not by the
     * return value.
     */
    public static Object ballerina_http__init_0(Strand __strand) {
        // The cancel flag is read only on entry, so a strand cancelled while paused fails on its
        // next resume with the cancelled-future error; work stored before the pause, such as
        // entries already written to $annotation_data or the static connection manager, stays in
        // place.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared before the switch and given a default so the frame-saving code
        // after it can read all of them whatever case broke out; Java rejects reading a local that
        // might be unassigned on some path, and a resume may skip the steps that assign them.
        ObjectValue connectionManager = null;
        Object initResult = null;
        String poolConfigKey = null;

        // Each numbered triple holds one step's call result as a MapValue, the same reference
        // widened to Object, and its map key; the numbers match the case that fills them, so
        // annotValue12 and annotKey12 belong to case 12.
        Object annotObj2 = null;
        MapValue annotValue2 = null;
        String annotKey2 = null;
        Object annotObj3 = null;
        MapValue annotValue3 = null;
        String annotKey3 = null;
        Object annotObj4 = null;
        MapValue annotValue4 = null;
        String annotKey4 = null;
        Object annotObj5 = null;
        MapValue annotValue5 = null;
        String annotKey5 = null;
        Object annotObj6 = null;
        MapValue annotValue6 = null;
        String annotKey6 = null;
        Object annotObj7 = null;
        MapValue annotValue7 = null;
        String annotKey7 = null;
        Object annotObj8 = null;
        MapValue annotValue8 = null;
        String annotKey8 = null;
        Object annotObj9 = null;
        MapValue annotValue9 = null;
        String annotKey9 = null;
        Object annotObj10 = null;
        MapValue annotValue10 = null;
        String annotKey10 = null;
        Object annotObj11 = null;
        MapValue annotValue11 = null;
        String annotKey11 = null;
        Object annotObj12 = null;
        MapValue annotValue12 = null;
        String annotKey12 = null;
        Object annotObj13 = null;
        MapValue annotValue13 = null;
        String annotKey13 = null;
        Object annotObj14 = null;
        MapValue annotValue14 = null;
        String annotKey14 = null;
        Object annotObj15 = null;
        MapValue annotValue15 = null;
        String annotKey15 = null;
        Object annotObj16 = null;
        MapValue annotValue16 = null;
        String annotKey16 = null;
        Object annotObj17 = null;
        MapValue annotValue17 = null;
        String annotKey17 = null;
        Object annotObj18 = null;
        MapValue annotValue18 = null;
        String annotKey18 = null;
        Object annotObj19 = null;
        MapValue annotValue19 = null;
        String annotKey19 = null;
        Object annotObj20 = null;
        MapValue annotValue20 = null;
        String annotKey20 = null;
        Object annotObj21 = null;
        MapValue annotValue21 = null;
        String annotKey21 = null;
        Object annotObj22 = null;
        MapValue annotValue22 = null;
        String annotKey22 = null;
        Object annotObj23 = null;
        MapValue annotValue23 = null;
        String annotKey23 = null;
        Object annotObj24 = null;
        MapValue annotValue24 = null;
        String annotKey24 = null;
        Object annotObj25 = null;
        MapValue annotValue25 = null;
        String annotKey25 = null;
        Object annotObj26 = null;
        MapValue annotValue26 = null;
        String annotKey26 = null;
        Object annotObj27 = null;
        MapValue annotValue27 = null;
        String annotKey27 = null;
        Object annotObj28 = null;
        MapValue annotValue28 = null;
        String annotKey28 = null;
        Object annotObj29 = null;
        MapValue annotValue29 = null;
        String annotKey29 = null;
        Object annotObj30 = null;
        MapValue annotValue30 = null;
        String annotKey30 = null;
        Object annotObj31 = null;
        MapValue annotValue31 = null;
        String annotKey31 = null;
        Object annotObj32 = null;
        MapValue annotValue32 = null;
        String annotKey32 = null;
        Object annotObj33 = null;
        MapValue annotValue33 = null;
        String annotKey33 = null;
        Object annotObj34 = null;
        MapValue annotValue34 = null;
        String annotKey34 = null;
        Object annotObj35 = null;
        MapValue annotValue35 = null;
        String annotKey35 = null;
        Object annotObj36 = null;
        MapValue annotValue36 = null;
        String annotKey36 = null;
        Object annotObj37 = null;
        MapValue annotValue37 = null;
        String annotKey37 = null;
        Object annotObj38 = null;
        MapValue annotValue38 = null;
        String annotKey38 = null;
        Object annotObj39 = null;
        MapValue annotValue39 = null;
        String annotKey39 = null;
        Object annotObj40 = null;
        MapValue annotValue40 = null;
        String annotKey40 = null;
        Object annotObj41 = null;
        MapValue annotValue41 = null;
        String annotKey41 = null;
        Object annotObj42 = null;
        MapValue annotValue42 = null;
        String annotKey42 = null;
        Object annotObj43 = null;
        MapValue annotValue43 = null;
        String annotKey43 = null;
        Object annotObj44 = null;
        MapValue annotValue44 = null;
        String annotKey44 = null;
        Object annotObj45 = null;
        MapValue annotValue45 = null;
        String annotKey45 = null;

        // initializerResult keeps the return of ballerina_http__init_1 from case 46 so cases 47
        // and 49 can still test it after falling through; isNull and isError carry the outcome of
        // those tests.
        Object annotObj46 = null;
        Object initializerResult = null;
        Object nullCheckTemp = null;
        boolean isNull = false;
        Object errorCheckTemp = null;
        boolean isError = false;
        ErrorValue errorValue = null;
        Object result = null;
        // state names the step to run, and 0 means a fresh start. It is overwritten from the frame
        // when resuming and written back into the frame when the strand yields.
        int state = 0;

        // Resume from the saved frame when the strand was yielded earlier
        if (__strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the top frame; the cast holds only if that frame
            // was pushed by this method, so frames must be resumed in the reverse of the order
            // they were pushed. Example: with resumeIndex 2 this reads frames[1] and leaves
            // resumeIndex at 1, pointing one past the frame the inner ballerina_http__init_1 call
            // will pop.
            ballerina_http__init_0Frame frame = (ballerina_http__init_0Frame) __strand.frames[--__strand.resumeIndex];
            // The frame field numbers are not contiguous (_0, _1, _4, _8, _9, _10, _12 and so on);
            // each local must be read back from the same field the save block below writes it to,
            // so a change on one side needs the matching change on the other.
            result = frame._0;
            connectionManager = frame._1;
            initResult = frame._4;
            poolConfigKey = frame._8;
            annotObj2 = frame._9;
            annotValue2 = frame._10;
            annotKey2 = frame._12;
            annotObj3 = frame._13;
            annotValue3 = frame._14;
            annotKey3 = frame._16;
            annotObj4 = frame._17;
            annotValue4 = frame._18;
            annotKey4 = frame._20;
            annotObj5 = frame._21;
            annotValue5 = frame._22;
            annotKey5 = frame._24;
            annotObj6 = frame._25;
            annotValue6 = frame._26;
            annotKey6 = frame._28;
            annotObj7 = frame._29;
            annotValue7 = frame._30;
            annotKey7 = frame._32;
            annotObj8 = frame._33;
            annotValue8 = frame._34;
            annotKey8 = frame._36;
            annotObj9 = frame._37;
            annotValue9 = frame._38;
            annotKey9 = frame._40;
            annotObj10 = frame._41;
            annotValue10 = frame._42;
            annotKey10 = frame._44;
            annotObj11 = frame._45;
            annotValue11 = frame._46;
            annotKey11 = frame._48;
            annotObj12 = frame._49;
            annotValue12 = frame._50;
            annotKey12 = frame._52;
            annotObj13 = frame._53;
            annotValue13 = frame._54;
            annotKey13 = frame._56;
            annotObj14 = frame._57;
            annotValue14 = frame._58;
            annotKey14 = frame._60;
            annotObj15 = frame._61;
            annotValue15 = frame._62;
            annotKey15 = frame._64;
            annotObj16 = frame._65;
            annotValue16 = frame._66;
            annotKey16 = frame._68;
            annotObj17 = frame._69;
            annotValue17 = frame._70;
            annotKey17 = frame._72;
            annotObj18 = frame._73;
            annotValue18 = frame._74;
            annotKey18 = frame._76;
            annotObj19 = frame._77;
            annotValue19 = frame._78;
            annotKey19 = frame._80;
            annotObj20 = frame._81;
            annotValue20 = frame._82;
            annotKey20 = frame._84;
            annotObj21 = frame._85;
            annotValue21 = frame._86;
            annotKey21 = frame._88;
            annotObj22 = frame._89;
            annotValue22 = frame._90;
            annotKey22 = frame._92;
            annotObj23 = frame._93;
            annotValue23 = frame._94;
            annotKey23 = frame._96;
            annotObj24 = frame._97;
            annotValue24 = frame._98;
            annotKey24 = frame._100;
            annotObj25 = frame._101;
            annotValue25 = frame._102;
            annotKey25 = frame._104;
            annotObj26 = frame._105;
            annotValue26 = frame._106;
            annotKey26 = frame._108;
            annotObj27 = frame._109;
            annotValue27 = frame._110;
            annotKey27 = frame._112;
            annotObj28 = frame._113;
            annotValue28 = frame._114;
            annotKey28 = frame._116;
            annotObj29 = frame._117;
            annotValue29 = frame._118;
            annotKey29 = frame._120;
            annotObj30 = frame._121;
            annotValue30 = frame._122;
            annotKey30 = frame._124;
            annotObj31 = frame._125;
            annotValue31 = frame._126;
            annotKey31 = frame._128;
            annotObj32 = frame._129;
            annotValue32 = frame._130;
            annotKey32 = frame._132;
            annotObj33 = frame._133;
            annotValue33 = frame._134;
            annotKey33 = frame._136;
            annotObj34 = frame._137;
            annotValue34 = frame._138;
            annotKey34 = frame._140;
            annotObj35 = frame._141;
            annotValue35 = frame._142;
            annotKey35 = frame._144;
            annotObj36 = frame._145;
            annotValue36 = frame._146;
            annotKey36 = frame._148;
            annotObj37 = frame._149;
            annotValue37 = frame._150;
            annotKey37 = frame._152;
            annotObj38 = frame._153;
            annotValue38 = frame._154;
            annotKey38 = frame._156;
            annotObj39 = frame._157;
            annotValue39 = frame._158;
            annotKey39 = frame._160;
            annotObj40 = frame._161;
            annotValue40 = frame._162;
            annotKey40 = frame._164;
            annotObj41 = frame._165;
            annotValue41 = frame._166;
            annotKey41 = frame._168;
            annotObj42 = frame._169;
            annotValue42 = frame._170;
            annotKey42 = frame._172;
            annotObj43 = frame._173;
            annotValue43 = frame._174;
            annotKey43 = frame._176;
            annotObj44 = frame._177;
            annotValue44 = frame._178;
            annotKey44 = frame._180;
            annotObj45 = frame._181;
            annotValue45 = frame._182;
            annotKey45 = frame._184;
            annotObj46 = frame._185;
            initializerResult = frame._186;
            nullCheckTemp = frame._189;
            isNull = frame._190;
            errorCheckTemp = frame._191;
            isError = frame._194;
            errorValue = frame._196;
            // Restoring state is what decides where the switch below jumps; the other fields only
            // hand back the values earlier steps produced, such as connectionManager from
            // frame._1.
            state = frame.state;
        }
        // Cases have no break between them, so a fresh call starting at 0 runs straight through
        // every step, and a resumed call jumps to the saved step and carries on from there. Each
        // step from 1 to 46 writes its own number into state before the call that may yield, so a
        // pause re-runs that call on resume rather than the step before or after it. Example: a
        // pause in step 20 saves 20, and the next call skips steps 2 to 19 and calls
        // http_caching_client.$annot_func$40 again.
        switch (state) {
            case 0:
                // Initialize connection manager
                connectionManager = new ConnectionManager((BObjectType) ___init.$type$ConnectionManager);
            case 1:
                state = 1;
                // Calls the object's __init with an empty argument array through the strand, so
                // the call itself can pause the strand.
                initResult = connectionManager.call(__strand, "__init", new Object[0]);
                // A yield here skips every store below, so ___init.connectionManager is published
                // only after __init has run to its end; the break leads to the frame-saving code
                // with state 1.
                if (__strand.isYielded()) {
                    break;
                }
                // The manager must be stored on ___init before the next statement, which reads the
                // pool map back through that static field rather than through the local.
                ___init.connectionManager = connectionManager;

                // Initialize global connection pool from the connection manager's pool config
                poolConfigKey = "poolConfig";
                // The cast to MapValue throws ClassCastException if "poolConfig" holds some other
                // non-null kind of value; a null value passes the cast and sets
                // globalHttpClientConnPool to null.
                ___init.globalHttpClientConnPool =
                        (MapValue) ___init.connectionManager.get(poolConfigKey);
            case 2:
                // From here every step has the same four parts: record the step number, call a
                // $annot_func$ function, stop if the strand yielded, and store the result under a
                // fixed key. A pause during step 2 saves state 2, so the next call runs
                // utils.$annot_func$0 again before moving on to step 3.
                state = 2;
                // The return is held as a MapValue, so each $annot_func$ called in these steps
                // must return that type for the assignment to compile.
                annotValue2 = utils.$annot_func$0(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // Copies the reference into an Object local; the same value, not a copy of it, is
                // what gets stored.
                annotObj2 = annotValue2;
                // Keys are set after the yield check, so a resumed step gets its key again from
                // this literal instead of from the frame; across both methods every key string is
                // distinct, so no step's store lands on another step's key.
                annotKey2 = "extractAuthorizationHeaderValue";
                // Writes into the one map shared by both methods, ___init.$annotation_data;
                // entries build up in step order, so after a pause at step N the map holds this
                // method's entries for steps 2 to N−1 only. Example: a pause at step 10 leaves the
                // keys of steps 2 to 9 stored and "getResponseAge" not yet present.
                MapUtils.handleMapStore(___init.$annotation_data, annotKey2, annotObj2);
            case 3:
                state = 3;
                annotValue3 = utils.$annot_func$2(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj3 = annotValue3;
                annotKey3 = "createResponseHeaderMap";
                MapUtils.handleMapStore(___init.$annotation_data, annotKey3, annotObj3);
            case 4:
                state = 4;
                // Steps 4 to 10 take their values from http_caching_client and use bare function
                // names as keys, like the two utils steps before them; later steps switch to
                // Type.method keys such as "HttpCachingClient.head".
                annotValue4 = http_caching_client.$annot_func$5(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj4 = annotValue4;
                annotKey4 = "getCachedResponse";
                MapUtils.handleMapStore(___init.$annotation_data, annotKey4, annotObj4);
            case 5:
                state = 5;
                annotValue5 = http_caching_client.$annot_func$7(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj5 = annotValue5;
                annotKey5 = "getValidationResponse";
                MapUtils.handleMapStore(___init.$annotation_data, annotKey5, annotObj5);
            case 6:
                state = 6;
                annotValue6 = http_caching_client.$annot_func$9(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj6 = annotValue6;
                annotKey6 = "handle304Response";
                MapUtils.handleMapStore(___init.$annotation_data, annotKey6, annotObj6);
            case 7:
                state = 7;
                annotValue7 = http_caching_client.$annot_func$11(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj7 = annotValue7;
                annotKey7 = "isFreshResponse";
                MapUtils.handleMapStore(___init.$annotation_data, annotKey7, annotObj7);
            case 8:
                state = 8;
                annotValue8 = http_caching_client.$annot_func$13(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj8 = annotValue8;
                annotKey8 = "isStaleResponseAccepted";
                MapUtils.handleMapStore(___init.$annotation_data, annotKey8, annotObj8);
            case 9:
                state = 9;
                annotValue9 = http_caching_client.$annot_func$15(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj9 = annotValue9;
                annotKey9 = "calculateCurrentResponseAge";
                MapUtils.handleMapStore(___init.$annotation_data, annotKey9, annotObj9);
            case 10:
                state = 10;
                annotValue10 = http_caching_client.$annot_func$17(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj10 = annotValue10;
                annotKey10 = "getResponseAge";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey10, annotObj10);
            case 11:
                state = 11;
                // Step 11 is the only http_cookie_client value keyed by a bare name; that class's
                // Type.method keys come later, at steps 33 and 34.
                annotValue11 = http_cookie_client.$annot_func$20(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj11 = annotValue11;
                annotKey11 = "addCookiesInResponseToStore";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey11, annotObj11);
            case 12:
                state = 12;
                // http_commons has no import, so Java resolves it in this same package, as it does
                // client_endpoint, http_client, http_request, http_response, ConnectionManager and
                // ___init.
                annotValue12 = http_commons.$annot_func$21(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj12 = annotValue12;
                annotKey12 = "isMultipartRequest";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey12, annotObj12);
            case 13:
                state = 13;
                annotValue13 = http_commons.$annot_func$23(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj13 = annotValue13;
                annotKey13 = "isNestedEntity";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey13, annotObj13);
            case 14:
                state = 14;
                // Steps 14 to 16 take values from redirect_client, and 17 and 18 from
                // http_retry_client; the $annot_func$ suffixes rise with the steps but skip
                // numbers, so a suffix cannot be worked out from its step number.
                annotValue14 = redirect_client.$annot_func$25(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj14 = annotValue14;
                annotKey14 = "checkRedirectEligibility";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey14, annotObj14);
            case 15:
                state = 15;
                annotValue15 = redirect_client.$annot_func$27(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj15 = annotValue15;
                annotKey15 = "redirect";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey15, annotObj15);
            case 16:
                state = 16;
                annotValue16 = redirect_client.$annot_func$29(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj16 = annotValue16;
                annotKey16 = "performRedirection";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey16, annotObj16);
            case 17:
                state = 17;
                // A pause at step 17 saves state 17, and the next call re-enters here with all
                // earlier triples restored from the frame while the store for step 16 is not
                // repeated.
                annotValue17 = http_retry_client.$annot_func$32(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj17 = annotValue17;
                annotKey17 = "performRetryClientExecuteAction";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey17, annotObj17);
            case 18:
                state = 18;
                annotValue18 = http_retry_client.$annot_func$36(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj18 = annotValue18;
                annotKey18 = "performRetryAction";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey18, annotObj18);
            case 19:
                state = 19;
                annotValue19 = http_caching_client.$annot_func$38(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj19 = annotValue19;
                // From step 19 keys take the Type.method form, which keeps same-named methods of
                // different client types apart, for example "Client.head", "CookieClient.head" and
                // "HttpClient.head" at steps 24, 34 and 36, and "RetryClient.head" in the second
                // method.
                annotKey19 = "HttpCachingClient.head";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey19, annotObj19);
            case 20:
                state = 20;
                annotValue20 = http_caching_client.$annot_func$40(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj20 = annotValue20;
                annotKey20 = "HttpCachingClient.execute";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey20, annotObj20);
            case 21:
                state = 21;
                annotValue21 = http_caching_client.$annot_func$42(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj21 = annotValue21;
                annotKey21 = "HttpCachingClient.get";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey21, annotObj21);
            case 22:
                state = 22;
                annotValue22 = http_caching_client.$annot_func$45(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj22 = annotValue22;
                annotKey22 = "HttpCachingClient.forward";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey22, annotObj22);
            case 23:
                state = 23;
                // Steps 23 to 32 all come from client_endpoint and fill the Client.* keys in the
                // order post, head, put, execute, patch, delete, get, options, forward, submit.
                annotValue23 = client_endpoint.$annot_func$48(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj23 = annotValue23;
                annotKey23 = "Client.post";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey23, annotObj23);
            case 24:
                state = 24;
                annotValue24 = client_endpoint.$annot_func$50(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj24 = annotValue24;
                annotKey24 = "Client.head";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey24, annotObj24);
            case 25:
                state = 25;
                annotValue25 = client_endpoint.$annot_func$52(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj25 = annotValue25;
                annotKey25 = "Client.put";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey25, annotObj25);
            case 26:
                state = 26;
                annotValue26 = client_endpoint.$annot_func$54(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj26 = annotValue26;
                annotKey26 = "Client.execute";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey26, annotObj26);
            case 27:
                state = 27;
                annotValue27 = client_endpoint.$annot_func$57(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj27 = annotValue27;
                annotKey27 = "Client.patch";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey27, annotObj27);
            case 28:
                state = 28;
                annotValue28 = client_endpoint.$annot_func$59(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj28 = annotValue28;
                annotKey28 = "Client.delete";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey28, annotObj28);
            case 29:
                state = 29;
                annotValue29 = client_endpoint.$annot_func$61(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj29 = annotValue29;
                annotKey29 = "Client.get";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey29, annotObj29);
            case 30:
                state = 30;
                annotValue30 = client_endpoint.$annot_func$63(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj30 = annotValue30;
                annotKey30 = "Client.options";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey30, annotObj30);
            case 31:
                state = 31;
                annotValue31 = client_endpoint.$annot_func$65(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj31 = annotValue31;
                annotKey31 = "Client.forward";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey31, annotObj31);
            case 32:
                state = 32;
                annotValue32 = client_endpoint.$annot_func$67(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj32 = annotValue32;
                annotKey32 = "Client.submit";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey32, annotObj32);
            case 33:
                state = 33;
                // Steps 33 and 34 store only the get and head entries for CookieClient, both drawn
                // from http_cookie_client, the class that also supplied step 11.
                annotValue33 = http_cookie_client.$annot_func$68(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj33 = annotValue33;
                annotKey33 = "CookieClient.get";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey33, annotObj33);
            case 34:
                state = 34;
                annotValue34 = http_cookie_client.$annot_func$70(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj34 = annotValue34;
                annotKey34 = "CookieClient.head";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey34, annotObj34);
            case 35:
                state = 35;
                // Steps 35 to 44 repeat the Client.* method order for HttpClient.* keys, drawing
                // on http_client.
                annotValue35 = http_client.$annot_func$73(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj35 = annotValue35;
                annotKey35 = "HttpClient.post";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey35, annotObj35);
            case 36:
                state = 36;
                annotValue36 = http_client.$annot_func$75(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj36 = annotValue36;
                annotKey36 = "HttpClient.head";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey36, annotObj36);
            case 37:
                state = 37;
                annotValue37 = http_client.$annot_func$77(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj37 = annotValue37;
                annotKey37 = "HttpClient.put";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey37, annotObj37);
            case 38:
                state = 38;
                annotValue38 = http_client.$annot_func$79(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj38 = annotValue38;
                annotKey38 = "HttpClient.execute";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey38, annotObj38);
            case 39:
                state = 39;
                annotValue39 = http_client.$annot_func$82(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj39 = annotValue39;
                annotKey39 = "HttpClient.patch";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey39, annotObj39);
            case 40:
                state = 40;
                annotValue40 = http_client.$annot_func$84(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj40 = annotValue40;
                annotKey40 = "HttpClient.delete";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey40, annotObj40);
            case 41:
                state = 41;
                annotValue41 = http_client.$annot_func$86(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj41 = annotValue41;
                annotKey41 = "HttpClient.get";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey41, annotObj41);
            case 42:
                state = 42;
                annotValue42 = http_client.$annot_func$88(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj42 = annotValue42;
                annotKey42 = "HttpClient.options";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey42, annotObj42);
            case 43:
                state = 43;
                annotValue43 = http_client.$annot_func$90(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj43 = annotValue43;
                annotKey43 = "HttpClient.forward";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey43, annotObj43);
            case 44:
                state = 44;
                annotValue44 = http_client.$annot_func$92(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj44 = annotValue44;
                annotKey44 = "HttpClient.submit";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey44, annotObj44);
            case 45:
                state = 45;
                // Step 45 is the last store in this method; the matching Request.* entries
                // continue in ballerina_http__init_1, starting with "Request.getQueryParamValues".
                annotValue45 = http_request.$annot_func$94(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj45 = annotValue45;
                annotKey45 = "Request.getQueryParamValue";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey45, annotObj45);
            case 46:
                // Step 46 hands the remaining stores to the second method; the same state is saved
                // whether the pause comes from this call or deeper inside it, so resuming
                // re-enters ballerina_http__init_1, which then finds and pops its own frame.
                state = 46;
                // A pause inside the inner method leaves two frames: it pushes its own first, then
                // this method breaks and pushes its frame on top. Example: from resumeIndex 0 the
                // inner frame goes to frames[0] and this one to frames[1], giving 2; on resume
                // this method pops frames[1] and the inner call pops frames[0], bringing
                // resumeIndex back to 0 before the inner steps continue.
                initializerResult = ballerina_http__init_1(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // Runs only when the inner call finished; TypeChecker.isEqual against null is true
                // when it returned nothing, which is what ballerina_http__init_1 returns on
                // completion.
                isNull = TypeChecker.isEqual(initializerResult, null);
            // Cases 47 and 49 do not set state because nothing in them can yield; they only branch
            // on values computed in case 46.
            case 47:
                // A null result means the inner steps completed, so this method also finishes with
                // null.
                if (isNull) {
                    result = null;
                    return result;
                }
                // checkIsType against BTypes.typeError tells an error value apart from any other
                // non-null return; the ErrorValue cast below relies on this test passing.
                isError = TypeChecker.checkIsType(initializerResult, BTypes.typeError);
            case 49:
                if (isError) {
                    // An error from the inner method is passed up as this method's return value
                    // instead of being thrown, so the caller must inspect what comes back.
                    result = (ErrorValue) initializerResult;
                    return result;
                }
                // Any other non-null, non-error return is dropped, and the method reports plain
                // completion with null.
                result = null;
                return result;
            // Cases 48 and 50 to 55 return at once when state holds one of those numbers: 48, 51
            // and 52 with null, and 50 and 53 to 55 with result as restored from the frame.
            case 48:
                result = null;
                return result;
            case 50:
                return result;
            case 51:
                result = null;
                return result;
            case 52:
                result = null;
                return result;
            case 53:
                return result;
            case 54:
                return result;
            case 55:
                return result;
            // A state outside 0 to 55 runs no step and goes straight to the frame-saving code,
            // which pushes a new frame holding that same state.
            default:
                break;
        }
        // Save the current state so the strand can resume here
        ballerina_http__init_0Frame frame = new ballerina_http__init_0Frame();
        // This block mirrors the restore block above field for field, using the same gaps in the
        // numbering.
        frame._0 = result;
        frame._1 = connectionManager;
        frame._4 = initResult;
        frame._8 = poolConfigKey;
        frame._9 = annotObj2;
        frame._10 = annotValue2;
        frame._12 = annotKey2;
        frame._13 = annotObj3;
        frame._14 = annotValue3;
        frame._16 = annotKey3;
        frame._17 = annotObj4;
        frame._18 = annotValue4;
        frame._20 = annotKey4;
        frame._21 = annotObj5;
        frame._22 = annotValue5;
        frame._24 = annotKey5;
        frame._25 = annotObj6;
        frame._26 = annotValue6;
        frame._28 = annotKey6;
        frame._29 = annotObj7;
        frame._30 = annotValue7;
        frame._32 = annotKey7;
        frame._33 = annotObj8;
        frame._34 = annotValue8;
        frame._36 = annotKey8;
        frame._37 = annotObj9;
        frame._38 = annotValue9;
        frame._40 = annotKey9;
        frame._41 = annotObj10;
        frame._42 = annotValue10;
        frame._44 = annotKey10;
        frame._45 = annotObj11;
        frame._46 = annotValue11;
        frame._48 = annotKey11;
        frame._49 = annotObj12;
        frame._50 = annotValue12;
        frame._52 = annotKey12;
        frame._53 = annotObj13;
        frame._54 = annotValue13;
        frame._56 = annotKey13;
        frame._57 = annotObj14;
        frame._58 = annotValue14;
        frame._60 = annotKey14;
        frame._61 = annotObj15;
        frame._62 = annotValue15;
        frame._64 = annotKey15;
        frame._65 = annotObj16;
        frame._66 = annotValue16;
        frame._68 = annotKey16;
        frame._69 = annotObj17;
        frame._70 = annotValue17;
        frame._72 = annotKey17;
        frame._73 = annotObj18;
        frame._74 = annotValue18;
        frame._76 = annotKey18;
        frame._77 = annotObj19;
        frame._78 = annotValue19;
        frame._80 = annotKey19;
        frame._81 = annotObj20;
        frame._82 = annotValue20;
        frame._84 = annotKey20;
        frame._85 = annotObj21;
        frame._86 = annotValue21;
        frame._88 = annotKey21;
        frame._89 = annotObj22;
        frame._90 = annotValue22;
        frame._92 = annotKey22;
        frame._93 = annotObj23;
        frame._94 = annotValue23;
        frame._96 = annotKey23;
        frame._97 = annotObj24;
        frame._98 = annotValue24;
        frame._100 = annotKey24;
        frame._101 = annotObj25;
        frame._102 = annotValue25;
        frame._104 = annotKey25;
        frame._105 = annotObj26;
        frame._106 = annotValue26;
        frame._108 = annotKey26;
        frame._109 = annotObj27;
        frame._110 = annotValue27;
        frame._112 = annotKey27;
        frame._113 = annotObj28;
        frame._114 = annotValue28;
        frame._116 = annotKey28;
        frame._117 = annotObj29;
        frame._118 = annotValue29;
        frame._120 = annotKey29;
        frame._121 = annotObj30;
        frame._122 = annotValue30;
        frame._124 = annotKey30;
        frame._125 = annotObj31;
        frame._126 = annotValue31;
        frame._128 = annotKey31;
        frame._129 = annotObj32;
        frame._130 = annotValue32;
        frame._132 = annotKey32;
        frame._133 = annotObj33;
        frame._134 = annotValue33;
        frame._136 = annotKey33;
        frame._137 = annotObj34;
        frame._138 = annotValue34;
        frame._140 = annotKey34;
        frame._141 = annotObj35;
        frame._142 = annotValue35;
        frame._144 = annotKey35;
        frame._145 = annotObj36;
        frame._146 = annotValue36;
        frame._148 = annotKey36;
        frame._149 = annotObj37;
        frame._150 = annotValue37;
        frame._152 = annotKey37;
        frame._153 = annotObj38;
        frame._154 = annotValue38;
        frame._156 = annotKey38;
        frame._157 = annotObj39;
        frame._158 = annotValue39;
        frame._160 = annotKey39;
        frame._161 = annotObj40;
        frame._162 = annotValue40;
        frame._164 = annotKey40;
        frame._165 = annotObj41;
        frame._166 = annotValue41;
        frame._168 = annotKey41;
        frame._169 = annotObj42;
        frame._170 = annotValue42;
        frame._172 = annotKey42;
        frame._173 = annotObj43;
        frame._174 = annotValue43;
        frame._176 = annotKey43;
        frame._177 = annotObj44;
        frame._178 = annotValue44;
        frame._180 = annotKey44;
        frame._181 = annotObj45;
        frame._182 = annotValue45;
        frame._184 = annotKey45;
        frame._185 = annotObj46;
        frame._186 = initializerResult;
        frame._189 = nullCheckTemp;
        frame._190 = isNull;
        frame._191 = errorCheckTemp;
        frame._194 = isError;
        frame._196 = errorValue;
        // The saved state is the step that yielded, so the next call re-runs that step's call
        // instead of skipping its store.
        frame.state = state;
        // Post-incrementing puts this frame at resumeIndex and moves the top up by one; the frames
        // array must have a free slot there, or Java throws ArrayIndexOutOfBoundsException.
        // Because this push follows any push made by ballerina_http__init_1, this frame is the
        // first one popped when the strand comes back.
        __strand.frames[__strand.resumeIndex++] = frame;
        // Returns result as it was at the pause, which no step before a pause sets, so it is null
        // and the return value alone does not show that the work is unfinished.
        return result;
    }

    /**
     * Second start-up step, reached from case 46 of ballerina_http__init_0 and following the same
     * pause-and-resume protocol on the same strand. It calls 33 $annot_func$ functions from
     * http_request, http_response, http_retry_client, basic_auth_handler and bearer_auth_handler
     * in a fixed order and stores each result in ___init.$annotation_data. It returns null once
     * the last store is done; if it yields partway, it pushes its frame before returning and
     * expects to be called again after its caller has popped its own frame.
     */
    public static Object ballerina_http__init_1(Strand __strand) {
        // The same cancel test as in ballerina_http__init_0; an exception thrown here passes out
        // through that caller's call in case 46.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Triples numbered 1 to 33 follow the same scheme as in the first method, one per step, so
        // annotValue21 belongs to case 21; only result and state sit outside them.
        Object annotObj1 = null;
        MapValue annotValue1 = null;
        String annotKey1 = null;
        Object annotObj2 = null;
        MapValue annotValue2 = null;
        String annotKey2 = null;
        Object annotObj3 = null;
        MapValue annotValue3 = null;
        String annotKey3 = null;
        Object annotObj4 = null;
        MapValue annotValue4 = null;
        String annotKey4 = null;
        Object annotObj5 = null;
        MapValue annotValue5 = null;
        String annotKey5 = null;
        Object annotObj6 = null;
        MapValue annotValue6 = null;
        String annotKey6 = null;
        Object annotObj7 = null;
        MapValue annotValue7 = null;
        String annotKey7 = null;
        Object annotObj8 = null;
        MapValue annotValue8 = null;
        String annotKey8 = null;
        Object annotObj9 = null;
        MapValue annotValue9 = null;
        String annotKey9 = null;
        Object annotObj10 = null;
        MapValue annotValue10 = null;
        String annotKey10 = null;
        Object annotObj11 = null;
        MapValue annotValue11 = null;
        String annotKey11 = null;
        Object annotObj12 = null;
        MapValue annotValue12 = null;
        String annotKey12 = null;
        Object annotObj13 = null;
        MapValue annotValue13 = null;
        String annotKey13 = null;
        Object annotObj14 = null;
        MapValue annotValue14 = null;
        String annotKey14 = null;
        Object annotObj15 = null;
        MapValue annotValue15 = null;
        String annotKey15 = null;
        Object annotObj16 = null;
        MapValue annotValue16 = null;
        String annotKey16 = null;
        Object annotObj17 = null;
        MapValue annotValue17 = null;
        String annotKey17 = null;
        Object annotObj18 = null;
        MapValue annotValue18 = null;
        String annotKey18 = null;
        Object annotObj19 = null;
        MapValue annotValue19 = null;
        String annotKey19 = null;
        Object annotObj20 = null;
        MapValue annotValue20 = null;
        String annotKey20 = null;
        Object annotObj21 = null;
        MapValue annotValue21 = null;
        String annotKey21 = null;
        Object annotObj22 = null;
        MapValue annotValue22 = null;
        String annotKey22 = null;
        Object annotObj23 = null;
        MapValue annotValue23 = null;
        String annotKey23 = null;
        Object annotObj24 = null;
        MapValue annotValue24 = null;
        String annotKey24 = null;
        Object annotObj25 = null;
        MapValue annotValue25 = null;
        String annotKey25 = null;
        Object annotObj26 = null;
        MapValue annotValue26 = null;
        String annotKey26 = null;
        Object annotObj27 = null;
        MapValue annotValue27 = null;
        String annotKey27 = null;
        Object annotObj28 = null;
        MapValue annotValue28 = null;
        String annotKey28 = null;
        Object annotObj29 = null;
        MapValue annotValue29 = null;
        String annotKey29 = null;
        Object annotObj30 = null;
        MapValue annotValue30 = null;
        String annotKey30 = null;
        Object annotObj31 = null;
        MapValue annotValue31 = null;
        String annotKey31 = null;
        Object annotObj32 = null;
        MapValue annotValue32 = null;
        String annotKey32 = null;
        Object annotObj33 = null;
        MapValue annotValue33 = null;
        String annotKey33 = null;
        // result stays null until the last step, so the value returned after a pause and the value
        // returned on completion are both null.
        Object result = null;
        int state = 0;

        // Resume from the saved frame when the strand was yielded earlier
        if (__strand.resumeIndex > 0) {
            // The cast requires the top frame to be this method's; in the nested case the outer
            // method has just popped its frame above this one, so the index already points one
            // past it. Example: resumeIndex 1 here reads frames[0] and leaves 0.
            ballerina_http__init_1Frame frame = (ballerina_http__init_1Frame) __strand.frames[--__strand.resumeIndex];
            // Field numbers again skip values (_0, _1, _2, _4, _5 and so on) and must match the
            // save block at the end of this method.
            result = frame._0;
            annotObj1 = frame._1;
            annotValue1 = frame._2;
            annotKey1 = frame._4;
            annotObj2 = frame._5;
            annotValue2 = frame._6;
            annotKey2 = frame._8;
            annotObj3 = frame._9;
            annotValue3 = frame._10;
            annotKey3 = frame._12;
            annotObj4 = frame._13;
            annotValue4 = frame._14;
            annotKey4 = frame._16;
            annotObj5 = frame._17;
            annotValue5 = frame._18;
            annotKey5 = frame._20;
            annotObj6 = frame._21;
            annotValue6 = frame._22;
            annotKey6 = frame._24;
            annotObj7 = frame._25;
            annotValue7 = frame._26;
            annotKey7 = frame._28;
            annotObj8 = frame._29;
            annotValue8 = frame._30;
            annotKey8 = frame._32;
            annotObj9 = frame._33;
            annotValue9 = frame._34;
            annotKey9 = frame._36;
            annotObj10 = frame._37;
            annotValue10 = frame._38;
            annotKey10 = frame._40;
            annotObj11 = frame._41;
            annotValue11 = frame._42;
            annotKey11 = frame._44;
            annotObj12 = frame._45;
            annotValue12 = frame._46;
            annotKey12 = frame._48;
            annotObj13 = frame._49;
            annotValue13 = frame._50;
            annotKey13 = frame._52;
            annotObj14 = frame._53;
            annotValue14 = frame._54;
            annotKey14 = frame._56;
            annotObj15 = frame._57;
            annotValue15 = frame._58;
            annotKey15 = frame._60;
            annotObj16 = frame._61;
            annotValue16 = frame._62;
            annotKey16 = frame._64;
            annotObj17 = frame._65;
            annotValue17 = frame._66;
            annotKey17 = frame._68;
            annotObj18 = frame._69;
            annotValue18 = frame._70;
            annotKey18 = frame._72;
            annotObj19 = frame._73;
            annotValue19 = frame._74;
            annotKey19 = frame._76;
            annotObj20 = frame._77;
            annotValue20 = frame._78;
            annotKey20 = frame._80;
            annotObj21 = frame._81;
            annotValue21 = frame._82;
            annotKey21 = frame._84;
            annotObj22 = frame._85;
            annotValue22 = frame._86;
            annotKey22 = frame._88;
            annotObj23 = frame._89;
            annotValue23 = frame._90;
            annotKey23 = frame._92;
            annotObj24 = frame._93;
            annotValue24 = frame._94;
            annotKey24 = frame._96;
            annotObj25 = frame._97;
            annotValue25 = frame._98;
            annotKey25 = frame._100;
            annotObj26 = frame._101;
            annotValue26 = frame._102;
            annotKey26 = frame._104;
            annotObj27 = frame._105;
            annotValue27 = frame._106;
            annotKey27 = frame._108;
            annotObj28 = frame._109;
            annotValue28 = frame._110;
            annotKey28 = frame._112;
            annotObj29 = frame._113;
            annotValue29 = frame._114;
            annotKey29 = frame._116;
            annotObj30 = frame._117;
            annotValue30 = frame._118;
            annotKey30 = frame._120;
            annotObj31 = frame._121;
            annotValue31 = frame._122;
            annotKey31 = frame._124;
            annotObj32 = frame._125;
            annotValue32 = frame._126;
            annotKey32 = frame._128;
            annotObj33 = frame._129;
            annotValue33 = frame._130;
            annotKey33 = frame._132;
            // As in the first method, only state chooses where execution resumes; the other fields
            // hand back values from finished steps.
            state = frame.state;
        }
        switch (state) {
            // Case 0 carries no work and falls into case 1, so a fresh call and a resume that
            // paused at step 1 both begin with http_request.$annot_func$97.
            case 0:
            case 1:
                state = 1;
                // Each step here keeps the four-part pattern of set state, call, break on yield
                // and store under the key; a pause at step 7 saves state 7 and the next call
                // starts again with http_request.$annot_func$109.
                annotValue1 = http_request.$annot_func$97(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj1 = annotValue1;
                annotKey1 = "Request.getQueryParamValues";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey1, annotObj1);
            case 2:
                state = 2;
                annotValue2 = http_request.$annot_func$99(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj2 = annotValue2;
                annotKey2 = "Request.getHeader";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey2, annotObj2);
            case 3:
                state = 3;
                annotValue3 = http_request.$annot_func$101(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj3 = annotValue3;
                annotKey3 = "Request.getHeaders";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey3, annotObj3);
            case 4:
                state = 4;
                annotValue4 = http_request.$annot_func$103(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj4 = annotValue4;
                annotKey4 = "Request.getHeaderNames";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey4, annotObj4);
            case 5:
                state = 5;
                annotValue5 = http_request.$annot_func$105(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj5 = annotValue5;
                annotKey5 = "Request.getContentType";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey5, annotObj5);
            case 6:
                state = 6;
                annotValue6 = http_request.$annot_func$107(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj6 = annotValue6;
                annotKey6 = "Request.getJsonPayload";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey6, annotObj6);
            case 7:
                state = 7;
                annotValue7 = http_request.$annot_func$109(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj7 = annotValue7;
                annotKey7 = "Request.getXmlPayload";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey7, annotObj7);
            case 8:
                state = 8;
                annotValue8 = http_request.$annot_func$111(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj8 = annotValue8;
                annotKey8 = "Request.getTextPayload";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey8, annotObj8);
            case 9:
                state = 9;
                annotValue9 = http_request.$annot_func$113(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj9 = annotValue9;
                annotKey9 = "Request.getByteChannel";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey9, annotObj9);
            case 10:
                state = 10;
                annotValue10 = http_request.$annot_func$115(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj10 = annotValue10;
                annotKey10 = "Request.getBinaryPayload";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey10, annotObj10);
            case 11:
                state = 11;
                annotValue11 = http_request.$annot_func$117(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj11 = annotValue11;
                annotKey11 = "Request.getFormParams";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey11, annotObj11);
            case 12:
                state = 12;
                // Steps 12 to 21 switch to http_response and repeat the header and payload getter
                // names for Response.* keys, ending with "Response.getCookies".
                annotValue12 = http_response.$annot_func$119(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj12 = annotValue12;
                annotKey12 = "Response.getHeader";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey12, annotObj12);
            case 13:
                state = 13;
                annotValue13 = http_response.$annot_func$121(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj13 = annotValue13;
                annotKey13 = "Response.getHeaders";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey13, annotObj13);
            case 14:
                state = 14;
                annotValue14 = http_response.$annot_func$123(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj14 = annotValue14;
                annotKey14 = "Response.getHeaderNames";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey14, annotObj14);
            case 15:
                state = 15;
                annotValue15 = http_response.$annot_func$125(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj15 = annotValue15;
                annotKey15 = "Response.getContentType";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey15, annotObj15);
            case 16:
                state = 16;
                annotValue16 = http_response.$annot_func$127(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj16 = annotValue16;
                annotKey16 = "Response.getJsonPayload";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey16, annotObj16);
            case 17:
                state = 17;
                annotValue17 = http_response.$annot_func$129(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj17 = annotValue17;
                annotKey17 = "Response.getXmlPayload";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey17, annotObj17);
            case 18:
                state = 18;
                annotValue18 = http_response.$annot_func$131(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj18 = annotValue18;
                annotKey18 = "Response.getTextPayload";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey18, annotObj18);
            case 19:
                state = 19;
                annotValue19 = http_response.$annot_func$133(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj19 = annotValue19;
                annotKey19 = "Response.getByteChannel";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey19, annotObj19);
            case 20:
                state = 20;
                annotValue20 = http_response.$annot_func$135(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj20 = annotValue20;
                annotKey20 = "Response.getBinaryPayload";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey20, annotObj20);
            case 21:
                state = 21;
                annotValue21 = http_response.$annot_func$137(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj21 = annotValue21;
                annotKey21 = "Response.getCookies";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey21, annotObj21);
            case 22:
                state = 22;
                // Steps 22 to 31 come from http_retry_client and cover RetryClient.* keys; unlike
                // the Client.* group, the order is post, head, put, forward, execute, patch,
                // delete, get, options, submit.
                annotValue22 = http_retry_client.$annot_func$139(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj22 = annotValue22;
                annotKey22 = "RetryClient.post";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey22, annotObj22);
            case 23:
                state = 23;
                annotValue23 = http_retry_client.$annot_func$141(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj23 = annotValue23;
                annotKey23 = "RetryClient.head";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey23, annotObj23);
            case 24:
                state = 24;
                annotValue24 = http_retry_client.$annot_func$143(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj24 = annotValue24;
                annotKey24 = "RetryClient.put";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey24, annotObj24);
            case 25:
                state = 25;
                annotValue25 = http_retry_client.$annot_func$145(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj25 = annotValue25;
                annotKey25 = "RetryClient.forward";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey25, annotObj25);
            case 26:
                state = 26;
                annotValue26 = http_retry_client.$annot_func$147(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj26 = annotValue26;
                annotKey26 = "RetryClient.execute";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey26, annotObj26);
            case 27:
                state = 27;
                annotValue27 = http_retry_client.$annot_func$149(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj27 = annotValue27;
                annotKey27 = "RetryClient.patch";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey27, annotObj27);
            case 28:
                state = 28;
                annotValue28 = http_retry_client.$annot_func$151(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj28 = annotValue28;
                annotKey28 = "RetryClient.delete";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey28, annotObj28);
            case 29:
                state = 29;
                annotValue29 = http_retry_client.$annot_func$153(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj29 = annotValue29;
                annotKey29 = "RetryClient.get";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey29, annotObj29);
            case 30:
                state = 30;
                annotValue30 = http_retry_client.$annot_func$155(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj30 = annotValue30;
                annotKey30 = "RetryClient.options";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey30, annotObj30);
            case 31:
                state = 31;
                annotValue31 = http_retry_client.$annot_func$157(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj31 = annotValue31;
                annotKey31 = "RetryClient.submit";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey31, annotObj31);
            case 32:
                state = 32;
                // Steps 32 and 33 take one value each from the two auth handler classes imported
                // above, keyed by their canProcess methods.
                annotValue32 = basic_auth_handler.$annot_func$159(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                annotObj32 = annotValue32;
                annotKey32 = "BasicAuthHandler.canProcess";
                MapUtils.handleMapStore(
                        ___init.$annotation_data, annotKey32, annotObj32);
            case 33:
                state = 33;
                annotValue33 = bearer_auth_handler.$annot_func$161(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // The last step passes the key literal and annotValue33 straight to the store, so
                // annotObj33 and annotKey33 stay null, though the save block still copies them
                // into any frame.
                MapUtils.handleMapStore(
                        ___init.$annotation_data, "BearerAuthHandler.canProcess", annotValue33);
                // Setting result to null here fixes the completion value, which
                // ballerina_http__init_0 reads as success in its null test at case 47.
                result = null;
            // Case 34 is where the fallthrough ends; cases 35 and 36 return result as restored
            // from the frame when state holds those numbers.
            case 34:
                return result;
            case 35:
                return result;
            case 36:
                return result;
            // Any state outside 0 to 36 skips every step and reaches the frame-saving code,
            // pushing a frame that carries the same state.
            default:
                break;
        }
        // Save the current state so the strand can resume here
        ballerina_http__init_1Frame frame = new ballerina_http__init_1Frame();
        frame._0 = result;
        frame._1 = annotObj1;
        frame._2 = annotValue1;
        frame._4 = annotKey1;
        frame._5 = annotObj2;
        frame._6 = annotValue2;
        frame._8 = annotKey2;
        frame._9 = annotObj3;
        frame._10 = annotValue3;
        frame._12 = annotKey3;
        frame._13 = annotObj4;
        frame._14 = annotValue4;
        frame._16 = annotKey4;
        frame._17 = annotObj5;
        frame._18 = annotValue5;
        frame._20 = annotKey5;
        frame._21 = annotObj6;
        frame._22 = annotValue6;
        frame._24 = annotKey6;
        frame._25 = annotObj7;
        frame._26 = annotValue7;
        frame._28 = annotKey7;
        frame._29 = annotObj8;
        frame._30 = annotValue8;
        frame._32 = annotKey8;
        frame._33 = annotObj9;
        frame._34 = annotValue9;
        frame._36 = annotKey9;
        frame._37 = annotObj10;
        frame._38 = annotValue10;
        frame._40 = annotKey10;
        frame._41 = annotObj11;
        frame._42 = annotValue11;
        frame._44 = annotKey11;
        frame._45 = annotObj12;
        frame._46 = annotValue12;
        frame._48 = annotKey12;
        frame._49 = annotObj13;
        frame._50 = annotValue13;
        frame._52 = annotKey13;
        frame._53 = annotObj14;
        frame._54 = annotValue14;
        frame._56 = annotKey14;
        frame._57 = annotObj15;
        frame._58 = annotValue15;
        frame._60 = annotKey15;
        frame._61 = annotObj16;
        frame._62 = annotValue16;
        frame._64 = annotKey16;
        frame._65 = annotObj17;
        frame._66 = annotValue17;
        frame._68 = annotKey17;
        frame._69 = annotObj18;
        frame._70 = annotValue18;
        frame._72 = annotKey18;
        frame._73 = annotObj19;
        frame._74 = annotValue19;
        frame._76 = annotKey19;
        frame._77 = annotObj20;
        frame._78 = annotValue20;
        frame._80 = annotKey20;
        frame._81 = annotObj21;
        frame._82 = annotValue21;
        frame._84 = annotKey21;
        frame._85 = annotObj22;
        frame._86 = annotValue22;
        frame._88 = annotKey22;
        frame._89 = annotObj23;
        frame._90 = annotValue23;
        frame._92 = annotKey23;
        frame._93 = annotObj24;
        frame._94 = annotValue24;
        frame._96 = annotKey24;
        frame._97 = annotObj25;
        frame._98 = annotValue25;
        frame._100 = annotKey25;
        frame._101 = annotObj26;
        frame._102 = annotValue26;
        frame._104 = annotKey26;
        frame._105 = annotObj27;
        frame._106 = annotValue27;
        frame._108 = annotKey27;
        frame._109 = annotObj28;
        frame._110 = annotValue28;
        frame._112 = annotKey28;
        frame._113 = annotObj29;
        frame._114 = annotValue29;
        frame._116 = annotKey29;
        frame._117 = annotObj30;
        frame._118 = annotValue30;
        frame._120 = annotKey30;
        frame._121 = annotObj31;
        frame._122 = annotValue31;
        frame._124 = annotKey31;
        frame._125 = annotObj32;
        frame._126 = annotValue32;
        frame._128 = annotKey32;
        frame._129 = annotObj33;
        frame._130 = annotValue33;
        frame._132 = annotKey33;
        // Saving the step that paused makes the next call repeat that step's call and store, while
        // earlier steps, whose entries are already in the map, are skipped.
        frame.state = state;
        // This push lands below the frame ballerina_http__init_0 pushes next, which is why the
        // outer method must pop first on resume; a full frames array makes the assignment throw
        // ArrayIndexOutOfBoundsException.
        __strand.frames[__strand.resumeIndex++] = frame;
        // Returns null here too, since only the final step sets result; ballerina_http__init_0
        // checks __strand.isYielded() before looking at this value, so a pause is not taken for
        // success.
        return result;
    }
}
