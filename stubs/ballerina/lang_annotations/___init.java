// Stand-in for the lang.annotations module: its type descriptors.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

public class ___init {
    public static BType $type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0");
}
