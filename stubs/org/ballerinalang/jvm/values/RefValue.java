// Stand-in for the runtime: marker of reference values.
package org.ballerinalang.jvm.values;

public interface RefValue {
}
