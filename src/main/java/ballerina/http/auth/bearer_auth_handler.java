/*
 * Builds nested annotation maps on a Ballerina runtime strand: $annot_func$162 returns a map
 * holding the tainted annotation key set to true, and $annot_func$161 calls it and puts that map
 * under "$returns$" in a new map. The two methods share the strand's frame stack. When a method
 * has to stop, it saves its locals in its frame class and restores them when resumeIndex shows a
 * frame is waiting.
 */
package ballerina.http.auth;

import ballerina.http.$annot_func$161Frame;
import ballerina.http.$annot_func$162Frame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class bearer_auth_handler {
    public static MapValue $annot_func$162(Strand __strand) {
        // A cancelled strand throws the cancelled-future error before any work is done.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String stringSlot = null;
        Object objectSlot = null;
        boolean flagSlot = false;
        MapValue taintedRecord = null;
        int yieldCount = 0;
        // Popping with pre-decrement pairs with the post-increment push, so the frame restored is
        // always the most recently saved one.
        if (__strand.resumeIndex > 0) {
            $annot_func$162Frame __frame = ($annot_func$162Frame) __strand.frames[--__strand.resumeIndex];
            taintedRecord = __frame._0;
            stringSlot = __frame._2;
            objectSlot = __frame._3;
            flagSlot = __frame._4;
            yieldCount = __frame.state;
        }
        // Cases fall through. A fresh call (state 0) creates the map, stores true under the
        // tainted key and returns it at case 3, while states 1 to 3 return whatever map the frame
        // held.
        switch (yieldCount) {
            case 0:
                taintedRecord = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(taintedRecord, "ballerina/lang.annotations:tainted", true);
            case 1:
                
            case 2:
                
            case 3:
                return taintedRecord;
            default:
                $annot_func$162Frame __frame = new $annot_func$162Frame();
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

    public static MapValue $annot_func$161(Strand __strand) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue returnsRecord = null;
        String key = null;
        MapValue taintedRecord = null;
        int yieldCount = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$161Frame __frame = ($annot_func$161Frame) __strand.frames[--__strand.resumeIndex];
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
                // Setting the state to 1 first means a frame saved during a yield in
                // $annot_func$162 resumes at this call, reusing the map and key restored from that
                // frame.
                yieldCount = 1;
                taintedRecord = bearer_auth_handler.$annot_func$162(__strand);
                // If the callee yielded, the store is skipped and the state is saved below, so the
                // map returned now has no "$returns$" entry yet.
                if (__strand.isYielded()) break;
                MapUtils.handleMapStore(returnsRecord, key, taintedRecord);
            case 2:
                
            case 3:
                
            case 4:
                // Without a yield the result is {"$returns$":
                // {"ballerina/lang.annotations:tainted": true}}.
                return returnsRecord;
            default:
                break;
        }
        // Save the state so the strand can resume here
        $annot_func$161Frame __frame = new $annot_func$161Frame();
        __frame._0 = returnsRecord;
        __frame._2 = key;
        __frame._3 = taintedRecord;
        __frame.state = yieldCount;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return returnsRecord;
    }
}
