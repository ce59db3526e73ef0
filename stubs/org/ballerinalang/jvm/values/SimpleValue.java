// Stand-in for the runtime: marker of simple values.
package org.ballerinalang.jvm.values;

public interface SimpleValue {
}
