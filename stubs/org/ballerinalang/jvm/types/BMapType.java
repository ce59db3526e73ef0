// Stand-in for the runtime: a map type with a constraint.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">");
    }
}
