// Stand-in for the runtime: a union of member types.
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

public class BUnionType extends BType {
    private final BType[] memberTypes;

    public BUnionType(BType[] memberTypes) {
        this(memberTypes, 0);
    }

    /**
     * Flags are ignored here; the runtime keeps them.
     */
    public BUnionType(BType[] memberTypes, int flags) {
        super(Arrays.stream(memberTypes).map(BType::getName).collect(Collectors.joining("|")));
        this.memberTypes = memberTypes;
    }

    public BType[] getMemberTypes() {
        return memberTypes;
    }
}
