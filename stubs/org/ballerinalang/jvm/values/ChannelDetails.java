// Stand-in for the runtime: worker-channel details (the generated code passes only empty arrays).
package org.ballerinalang.jvm.values;

public class ChannelDetails {
}
