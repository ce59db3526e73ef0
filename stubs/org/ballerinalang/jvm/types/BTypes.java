// Stand-in for the runtime: the built-in types. int is Long, float is Double, nil is null.
package org.ballerinalang.jvm.types;

public class BTypes {
    public static final BType typeAny = new BBuiltinType("any");
    public static final BType typeBoolean = new BBuiltinType("boolean");
    public static final BType typeByte = new BBuiltinType("byte");
    public static final BType typeError = new BErrorType("error");
    public static final BType typeFloat = new BBuiltinType("float");
    public static final BType typeInt = new BBuiltinType("int");
    public static final BType typeNull = new BBuiltinType("()");
    public static final BType typeString = new BBuiltinType("string");

    static class BBuiltinType extends BType {
        BBuiltinType(String name) {
            super(name);
        }
    }
}
