/*
 * Builds nested annotation maps on a Ballerina runtime strand: $annot_func$160 returns a map
 * holding the tainted annotation key set to true, and $annot_func$159 calls it and stores that map
 * under "$returns$" in a new map. Both methods can be suspended and resumed. When they are, their
 * locals are saved in a frame object pushed onto the strand's frame stack and restored on
 * re-entry.
 */
package ballerina.http.auth;

import ballerina.http.$annot_func$159Frame;
import ballerina.http.$annot_func$160Frame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class basic_auth_handler {
    public static MapValue $annot_func$160(Strand __strand) {
        // A cancelled strand throws the cancelled-future error before any map is built.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String stringSlot = null;
        Object objectSlot = null;
        boolean flagSlot = false;
        MapValue taintedRecord = null;
        int yieldCount = 0;
        // A positive resumeIndex means a frame was saved. The pre-decrement here pops the newest
        // frame, matching the post-increment push, so saved frames behave as a stack.
        if (__strand.resumeIndex > 0) {
            $annot_func$160Frame __frame = ($annot_func$160Frame) __strand.frames[--__strand.resumeIndex];
            taintedRecord = __frame._0;
            stringSlot = __frame._2;
            objectSlot = __frame._3;
            flagSlot = __frame._4;
            yieldCount = __frame.state;
        }
        // The state picks the re-entry point and the cases fall through. State 0 builds the map
        // and then reaches the return in case 3, while states 1 to 3 return the restored map
        // unchanged.
        switch (yieldCount) {
            case 0:
                taintedRecord = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(taintedRecord, "ballerina/lang.annotations:tainted", true);
            case 1:
                
            case 2:
                
            case 3:
                return taintedRecord;
            default:
                $annot_func$160Frame __frame = new $annot_func$160Frame();
                __frame._0 = taintedRecord;
                __frame._2 = stringSlot;
                __frame._3 = objectSlot;
                __frame._4 = flagSlot;
                __frame.state = yieldCount;
                __strand.frames[__strand.resumeIndex++] = __frame;
                break;
        }
        return taintedRecord;
    }

    public static MapValue $annot_func$159(Strand __strand) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue returnsRecord = null;
        String key = null;
        MapValue taintedRecord = null;
        int yieldCount = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$159Frame __frame = ($annot_func$159Frame) __strand.frames[--__strand.resumeIndex];
            returnsRecord = __frame._0;
            key = __frame._2;
            taintedRecord = __frame._3;
            yieldCount = __frame.state;
        }
        switch (yieldCount) {
            case 0:
                returnsRecord = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                key = "$returns$";
            case 1:
                // The state is set to 1 before the call, so a frame saved after a yield restarts
                // at the call rather than rebuilding the map. The map and key from case 0 come
                // back from that frame.
                yieldCount = 1;
                taintedRecord = basic_auth_handler.$annot_func$160(__strand);
                // On a yield the store is skipped and control falls to the frame save below, so
                // the returned map still lacks the "$returns$" entry.
                if (__strand.isYielded()) break;
                MapUtils.handleMapStore(returnsRecord, key, taintedRecord);
            case 2:
                
            case 3:
                
            case 4:
                // An uninterrupted run returns {"$returns$":
                // {"ballerina/lang.annotations:tainted": true}}.
                return returnsRecord;
            default:
                break;
        }
        // Save the state so the strand can resume here
        $annot_func$159Frame __frame = new $annot_func$159Frame();
        __frame._0 = returnsRecord;
        __frame._2 = key;
        __frame._3 = taintedRecord;
        __frame.state = yieldCount;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return returnsRecord;
    }
}
