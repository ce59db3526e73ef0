// Stand-in for the lang.array module: the array functions the module calls.
package ballerina.lang_array;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class array {

    public static long length(Strand strand, ArrayValue arr, boolean arrIsSet) {
        return arr.size();
    }

    public static Object shift(Strand strand, ArrayValue arr, boolean arrIsSet) {
        return arr.values.remove(0);
    }

    public static Object pop(Strand strand, ArrayValue arr, boolean arrIsSet) {
        return arr.values.remove(arr.values.size() - 1);
    }

    public static Object push(Strand strand, ArrayValue arr, boolean arrIsSet, ArrayValue vals, boolean valsIsSet) {
        // Appends with no element-type or read-only check, unlike lang.array push, which panics on
        // either.
        arr.values.addAll(vals.values);
        return null;
    }

    public static Object unshift(Strand strand, ArrayValue arr, boolean arrIsSet, ArrayValue vals, boolean valsIsSet) {
        arr.values.addAll(0, vals.values);
        return null;
    }
}
