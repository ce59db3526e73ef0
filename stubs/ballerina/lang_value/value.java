// Stand-in for the lang.value module: the value functions the module calls.
package ballerina.lang_value;

import ballerina.utils.built_in_methods;
import org.ballerinalang.jvm.scheduling.Strand;

public class value {

    public static Object cloneReadOnly(Strand strand, Object v, boolean vIsSet) {
        return built_in_methods.freeze(strand, built_in_methods.clone(strand, v, true), true);
    }
}
