// Stand-in for the runtime: builds the error values that the generated code throws.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(BTypes.typeError, "{ballerina}FutureAlreadyCancelled", null);
    }

    public static ErrorValue createInteropError(Throwable e) {
        return new ErrorValue(BTypes.typeError, "{ballerina/java}InteropError", String.valueOf(e));
    }
}
