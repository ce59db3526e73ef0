/*
 * Builds a map value with thirteen settings keys and fills every one with a default when
 * constructed. The constructor creates a strand and runs $init, which calls SecureSocket__init_.
 * That method throws if the strand is cancelled and restores forty-five locals from a
 * SecureSocket__init_Frame when the strand is resuming. It then branches on the state: 0 stores
 * the defaults, 1 to 5 do nothing, and any other value saves those locals with self and the state
 * into a new frame, pushes it and returns. The frame slots and the locals must stay in the same
 * order in both copy blocks.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class SecureSocket extends MapValueImpl implements MapValue {
    
    public static void SecureSocket__init_(Strand __strand, MapValue self) {
        // An empty channel-details array is set before any other work, including the cancellation
        // check.
        __strand.updateChannelDetails(new ChannelDetails[0]);
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean disable_2 = false;
        MapValue disableTarget = null;
        String disableKey = null;
        // Keys that may hold null or another value, such as trustStore, keyStore, protocol and
        // certValidation, are declared as Object, and each has an extra Temp local that travels
        // through the frame like the rest.
        Object trustStore_3 = null;
        Object trustStoreTemp = null;
        MapValue trustStoreTarget = null;
        String trustStoreKey = null;
        Object keyStore_4 = null;
        Object keyStoreTemp = null;
        MapValue keyStoreTarget = null;
        String keyStoreKey = null;
        String certFile_5 = null;
        MapValue certFileTarget = null;
        String certFileKey = null;
        String keyFile_6 = null;
        MapValue keyFileTarget = null;
        String keyFileKey = null;
        String keyPassword_7 = null;
        MapValue keyPasswordTarget = null;
        String keyPasswordKey = null;
        String trustedCertFile_8 = null;
        MapValue trustedCertFileTarget = null;
        String trustedCertFileKey = null;
        Object protocol_9 = null;
        Object protocolTemp = null;
        MapValue protocolTarget = null;
        String protocolKey = null;
        Object certValidation_10 = null;
        Object certValidationTemp = null;
        MapValue certValidationTarget = null;
        String certValidationKey = null;
        // ciphers carries a length local next to its array, as statusCodes does in the retry
        // configs.
        ArrayValue ciphers_11 = null;
        long ciphersLength = 0L;
        MapValue ciphersTarget = null;
        String ciphersKey = null;
        boolean verifyHostname_12 = false;
        MapValue verifyHostnameTarget = null;
        String verifyHostnameKey = null;
        boolean shareSession_13 = false;
        MapValue shareSessionTarget = null;
        String shareSessionKey = null;
        boolean ocspStapling_14 = false;
        MapValue ocspStaplingTarget = null;
        String ocspStaplingKey = null;
        Object result = null;
        
        int __state = 0;
        SecureSocket__init_Frame __currentFrame = null;
        // restore the locals saved by an earlier suspension
        if(__strand.resumeIndex > 0) {
            // Popping decrements resumeIndex first, so the frame read is the last one the strand
            // pushed; if it is not a SecureSocket__init_Frame, the cast throws ClassCastException.
            __currentFrame = (SecureSocket__init_Frame)__strand.frames[--__strand.resumeIndex];
            self = __currentFrame.$_self;
            disable_2 = __currentFrame._2;
            disableTarget = __currentFrame._3;
            disableKey = __currentFrame._4;
            trustStore_3 = __currentFrame._5;
            trustStoreTemp = __currentFrame._6;
            trustStoreTarget = __currentFrame._7;
            trustStoreKey = __currentFrame._8;
            keyStore_4 = __currentFrame._9;
            keyStoreTemp = __currentFrame._10;
            keyStoreTarget = __currentFrame._11;
            keyStoreKey = __currentFrame._12;
            certFile_5 = __currentFrame._13;
            certFileTarget = __currentFrame._14;
            certFileKey = __currentFrame._15;
            keyFile_6 = __currentFrame._16;
            keyFileTarget = __currentFrame._17;
            keyFileKey = __currentFrame._18;
            keyPassword_7 = __currentFrame._19;
            keyPasswordTarget = __currentFrame._20;
            keyPasswordKey = __currentFrame._21;
            trustedCertFile_8 = __currentFrame._22;
            trustedCertFileTarget = __currentFrame._23;
            trustedCertFileKey = __currentFrame._24;
            protocol_9 = __currentFrame._25;
            protocolTemp = __currentFrame._26;
            protocolTarget = __currentFrame._27;
            protocolKey = __currentFrame._28;
            certValidation_10 = __currentFrame._29;
            certValidationTemp = __currentFrame._30;
            certValidationTarget = __currentFrame._31;
            certValidationKey = __currentFrame._32;
            ciphers_11 = __currentFrame._33;
            ciphersLength = __currentFrame._34;
            ciphersTarget = __currentFrame._35;
            ciphersKey = __currentFrame._36;
            verifyHostname_12 = __currentFrame._37;
            verifyHostnameTarget = __currentFrame._38;
            verifyHostnameKey = __currentFrame._39;
            shareSession_13 = __currentFrame._40;
            shareSessionTarget = __currentFrame._41;
            shareSessionKey = __currentFrame._42;
            ocspStapling_14 = __currentFrame._43;
            ocspStaplingTarget = __currentFrame._44;
            ocspStaplingKey = __currentFrame._45;
            result = __currentFrame._46;
            __state = __currentFrame.state;
        }
        
        // States 1 to 5 are accepted without writing anything, so a resume in those states leaves
        // self as it was.
        switch (__state) {
            case 0:
                // On a first run the state is 0, and the defaults below are written in this order,
                // each through MapUtils.handleMapStore on self.
                MapUtils.handleMapStore(self, "disable", false);
                // trustStore, keyStore, protocol and certValidation start as null rather than as a
                // record or string.
                MapUtils.handleMapStore(self, "trustStore", null);
                MapUtils.handleMapStore(self, "keyStore", null);
                // The four file and password keys start as empty strings.
                MapUtils.handleMapStore(self, "certFile", "");
                MapUtils.handleMapStore(self, "keyFile", "");
                MapUtils.handleMapStore(self, "keyPassword", "");
                MapUtils.handleMapStore(self, "trustedCertFile", "");
                MapUtils.handleMapStore(self, "protocol", null);
                MapUtils.handleMapStore(self, "certValidation", null);
                // The array type's size (int) 4294967295L truncates to -1, and the ArrayValue gets
                // -1L as its size; elements are strings.
                MapUtils.handleMapStore(self, "ciphers",
                        new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L));
                // verifyHostname and shareSession default to true, while disable and ocspStapling
                // default to false.
                MapUtils.handleMapStore(self, "verifyHostname", true);
                MapUtils.handleMapStore(self, "shareSession", true);
                MapUtils.handleMapStore(self, "ocspStapling", false);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // any other state suspends: save the locals and yield
                __currentFrame = new SecureSocket__init_Frame();
                // _1 gets null and has no matching local; _2 through _46 mirror the restore block
                // above slot for slot, so the two blocks must change together.
                __currentFrame._1 = null;
                __currentFrame.$_self = self;
                __currentFrame._2 = disable_2;
                __currentFrame._3 = disableTarget;
                __currentFrame._4 = disableKey;
                __currentFrame._5 = trustStore_3;
                __currentFrame._6 = trustStoreTemp;
                __currentFrame._7 = trustStoreTarget;
                __currentFrame._8 = trustStoreKey;
                __currentFrame._9 = keyStore_4;
                __currentFrame._10 = keyStoreTemp;
                __currentFrame._11 = keyStoreTarget;
                __currentFrame._12 = keyStoreKey;
                __currentFrame._13 = certFile_5;
                __currentFrame._14 = certFileTarget;
                __currentFrame._15 = certFileKey;
                __currentFrame._16 = keyFile_6;
                __currentFrame._17 = keyFileTarget;
                __currentFrame._18 = keyFileKey;
                __currentFrame._19 = keyPassword_7;
                __currentFrame._20 = keyPasswordTarget;
                __currentFrame._21 = keyPasswordKey;
                __currentFrame._22 = trustedCertFile_8;
                __currentFrame._23 = trustedCertFileTarget;
                __currentFrame._24 = trustedCertFileKey;
                __currentFrame._25 = protocol_9;
                __currentFrame._26 = protocolTemp;
                __currentFrame._27 = protocolTarget;
                __currentFrame._28 = protocolKey;
                __currentFrame._29 = certValidation_10;
                __currentFrame._30 = certValidationTemp;
                __currentFrame._31 = certValidationTarget;
                __currentFrame._32 = certValidationKey;
                __currentFrame._33 = ciphers_11;
                __currentFrame._34 = ciphersLength;
                __currentFrame._35 = ciphersTarget;
                __currentFrame._36 = ciphersKey;
                __currentFrame._37 = verifyHostname_12;
                __currentFrame._38 = verifyHostnameTarget;
                __currentFrame._39 = verifyHostnameKey;
                __currentFrame._40 = shareSession_13;
                __currentFrame._41 = shareSessionTarget;
                __currentFrame._42 = shareSessionKey;
                __currentFrame._43 = ocspStapling_14;
                __currentFrame._44 = ocspStaplingTarget;
                __currentFrame._45 = ocspStaplingKey;
                __currentFrame._46 = result;
                // The state saved is the same out-of-range value that reached this branch.
                __currentFrame.state = __state;
                // Each suspension adds one frame to the strand, and each later call that resumes
                // removes one.
                __strand.frames[__strand.resumeIndex++] = __currentFrame;
                return;
        }
    }

    public SecureSocket(BType type) {
        super(type);
        // A new Scheduler(4, false) and Strand are made on every construction, and the initializer
        // runs before the constructor returns.
        $init(new Strand(new Scheduler(4, false)), this);
    }
    
    /**
     * Static entry point that lets callers initialize any MapValue with these defaults on a strand
     * they supply, not only a SecureSocket built by the constructor.
     */
    public static void $init(Strand __strand, MapValue self) {
        // Passes the strand and map straight through; any error thrown inside, such as the
        // cancellation error, reaches the caller of $init.
        SecureSocket__init_(__strand, self);
    }
}
