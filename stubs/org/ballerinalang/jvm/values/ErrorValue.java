// Stand-in for the runtime: an error value, thrown or returned.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public class ErrorValue extends RuntimeException {
    private final BType type;
    private final String reason;
    private final Object details;

    public ErrorValue(BType type, String reason, Object details) {
        super(reason + (details == null ? "" : " " + details));
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }
}
