// Stand-in for the runtime: an array type (size -1 is an open array).
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {
    private final BType elementType;

    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + "[]");
        this.elementType = elementType;
    }

    public BType getElementType() {
        return elementType;
    }
}
