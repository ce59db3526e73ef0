// Stand-in for the lang.annotations module: the open record used as an empty error detail.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_builtin_0 extends MapValueImpl implements MapValue {

    public $value$_anonType_builtin_0(BType type) {
        super(type);
    }

    /** The record has no fields with defaults. */
    public static void $init(Strand strand, MapValue self) {
    }
}
