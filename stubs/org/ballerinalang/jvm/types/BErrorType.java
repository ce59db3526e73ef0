// Stand-in for the runtime: an error type; an error value is of it when it was built with it.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {

    public BErrorType(String name) {
        super(name);
    }
}
