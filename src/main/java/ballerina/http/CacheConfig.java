/*
 * Fills a map-backed record value with its default cache settings when it is constructed. The
 * constructor creates a strand on a new scheduler and calls $init, which forwards to the static
 * init routine. That routine stores enabled, isShared, expiryTimeInMillis, capacity,
 * evictionFactor and a policy string as entries of the map itself. The routine is resumable: its
 * locals can be pushed to a frame on the strand's frame stack and popped again on re-entry, with
 * an integer state choosing where execution continues.
 */
package ballerina.http;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Field values live as map entries keyed by field name rather than as Java fields, which is why
 * every write below goes through MapUtils.handleMapStore on __self__.
 */
public class CacheConfig extends MapValueImpl implements MapValue {
    /**
     * When a saved frame is present, __self__ is overwritten from it, so the map argument passed
     * in is replaced by the one recorded at suspension.
     */
    public static void CacheConfig__init_(Strand __strand__, MapValue __self__) {
        ChannelDetails[] __wrkrIntrCtl__ = new ChannelDetails[0];
        // Registers an empty array of channel details with the strand, as this routine exchanges
        // no messages with other workers.
        __strand__.updateChannelDetails(__wrkrIntrCtl__);

        // The cancellation check runs before any entry is stored, so a cancelled strand throws and
        // leaves the map unchanged.
        if (__strand__.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Each field gets a value, target-map and key local so the whole set can be copied into
        // and out of a frame; on a first run they hold these empty defaults.
        boolean enabled = false;
        MapValue enabledTargetMap = null;
        String enabledKey = null;

        boolean isShared = false;
        MapValue isSharedTargetMap = null;
        String isSharedKey = null;

        long expiryTimeInMillis = 0L;
        MapValue expiryTimeInMillisTargetMap = null;
        String expiryTimeInMillisKey = null;

        long capacity = 0L;
        MapValue capacityTargetMap = null;
        String capacityKey = null;

        double evictionFactor = 0.0;
        MapValue evictionFactorTargetMap = null;
        String evictionFactorKey = null;

        Object policy = null;
        Object policyTypeRef = null;
        String policyTypeName = null;
        MapValue policyTargetMap = null;
        String policyKey = null;
        Object policyTemp = null;

        int __state__ = 0;
        // Resume from the frame saved when the strand was suspended.
        if (__strand__.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the frame most recently pushed by the
            // post-increment in the default branch, so saves and restores pair up like a stack.
            CacheConfig__init_Frame __frame__ = (CacheConfig__init_Frame) __strand__.frames[--__strand__.resumeIndex];
            __self__ = __frame__.$_self;
            enabled = __frame__._2;
            enabledTargetMap = __frame__._3;
            enabledKey = __frame__._4;
            isShared = __frame__._5;
            isSharedTargetMap = __frame__._6;
            isSharedKey = __frame__._7;
            expiryTimeInMillis = __frame__._8;
            expiryTimeInMillisTargetMap = __frame__._9;
            expiryTimeInMillisKey = __frame__._10;
            capacity = __frame__._11;
            capacityTargetMap = __frame__._12;
            capacityKey = __frame__._13;
            evictionFactor = __frame__._14;
            evictionFactorTargetMap = __frame__._15;
            evictionFactorKey = __frame__._16;
            policy = __frame__._17;
            policyTypeRef = __frame__._18;
            policyTypeName = __frame__._19;
            policyTargetMap = __frame__._20;
            policyKey = __frame__._21;
            policyTemp = __frame__._22;
            __state__ = __frame__.state;
        }

        Object resultValue_0 = null;
        // Only state 0 does work; a fresh call starts there and falls through into the empty cases
        // 1 to 5, which break, so a resumed call in those states writes nothing.
        switch (__state__) {
            case 0:

                // The stored defaults are enabled true, isShared false, expiryTimeInMillis 86400,
                // capacity 8388608 and evictionFactor 0.2, each written under the key of the same
                // name.
                enabled = true;
                enabledTargetMap = __self__;
                enabledKey = "enabled";
                MapUtils.handleMapStore(enabledTargetMap, enabledKey, enabled);

                isShared = false;
                isSharedTargetMap = __self__;
                isSharedKey = "isShared";
                MapUtils.handleMapStore(isSharedTargetMap, isSharedKey, isShared);

                expiryTimeInMillis = 86400L;
                expiryTimeInMillisTargetMap = __self__;
                expiryTimeInMillisKey = "expiryTimeInMillis";
                MapUtils.handleMapStore(expiryTimeInMillisTargetMap, expiryTimeInMillisKey, expiryTimeInMillis);

                capacity = 8388608L;
                capacityTargetMap = __self__;
                capacityKey = "capacity";
                MapUtils.handleMapStore(capacityTargetMap, capacityKey, capacity);

                evictionFactor = 0.2;
                evictionFactorTargetMap = __self__;
                evictionFactorKey = "evictionFactor";
                MapUtils.handleMapStore(evictionFactorTargetMap, evictionFactorKey, evictionFactor);

                // The policy string is cast to a finite type whose single allowed value is that
                // same string, so the cast accepts this literal; the policy locals declared above
                // are left null.
                String policyName = "CACHE_CONTROL_AND_VALIDATORS";
                Set<Object> policyValues = new LinkedHashSet<Object>();
                policyValues.add("CACHE_CONTROL_AND_VALIDATORS");
                BFiniteType policyFiniteType = new BFiniteType("$anonType$31", policyValues);
                MapUtils.handleMapStore(__self__, "policy", TypeChecker.checkCast(policyName, policyFiniteType));
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later.
                CacheConfig__init_Frame __frame__ = new CacheConfig__init_Frame();
                // Every local, including the unused result slot, is copied so the restore block
                // can rebuild the exact state; the numbered slots here must match those read
                // during restore.
                __frame__._1 = resultValue_0;
                __frame__.$_self = __self__;
                __frame__._2 = enabled;
                __frame__._3 = enabledTargetMap;
                __frame__._4 = enabledKey;
                __frame__._5 = isShared;
                __frame__._6 = isSharedTargetMap;
                __frame__._7 = isSharedKey;
                __frame__._8 = expiryTimeInMillis;
                __frame__._9 = expiryTimeInMillisTargetMap;
                __frame__._10 = expiryTimeInMillisKey;
                __frame__._11 = capacity;
                __frame__._12 = capacityTargetMap;
                __frame__._13 = capacityKey;
                __frame__._14 = evictionFactor;
                __frame__._15 = evictionFactorTargetMap;
                __frame__._16 = evictionFactorKey;
                __frame__._17 = policy;
                __frame__._18 = policyTypeRef;
                __frame__._19 = policyTypeName;
                __frame__._20 = policyTargetMap;
                __frame__._21 = policyKey;
                __frame__._22 = policyTemp;
                __frame__.state = __state__;
                // Pushes at the current resumeIndex and then increments it, leaving this frame as
                // the next one popped at resumeIndex - 1.
                __strand__.frames[__strand__.resumeIndex++] = __frame__;
                return;
        }
    }

    /**
     * A new strand is created for each instance, so no frame saved during one construction is seen
     * by another, and the instance is populated before the constructor returns.
     */
    public CacheConfig(BType type) {
        super(type);
        Strand __strand__ = new Strand(new Scheduler(4, false));
        $init(__strand__, this);
    }

    /**
     * Forwards the same strand and map to the init routine; the constructor reaches the routine
     * through here.
     */
    public static void $init(Strand __strand__, MapValue __self__) {

        CacheConfig__init_(__strand__, __self__);
    }
}
