/*
 * Handles Authorization headers of one scheme. canProcess tests whether the header starts with the
 * scheme, ignoring case. process strips the scheme and hands the trimmed rest to the auth provider
 * stored by __init. The scheme comes from the overridable scheme(), so a subclass such as the
 * Bearer handler reuses all of this logic.
 */
package ballerina.http;

import java.util.Locale;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The inbound auth handler for the Basic scheme: hands the credential of the Authorization header to
 * its auth provider.
 */
public class BasicAuthHandler extends AbstractObjectValue implements ObjectValue {
    /**
     * Stored by __init from args[0]; process calls authenticate on it, so it must be non-null by
     * then.
     */
    ObjectValue authProvider;

    public BasicAuthHandler(BObjectType type) {
        super(type);
    }

    /**
     * The trailing space is part of the scheme and is counted in the length process strips.
     */
    String scheme() {
        return "basic ";
    }

    public boolean canProcess(Strand strand, ObjectValue request, boolean requestIsSet) {
        String header = (String) request.call(strand, "getHeader", new Object[]{"authorization", true});
        // Only the copy used for the test is lowercased, and the trailing space in the scheme
        // stops a bare basic or basicX header from matching.
        return header != null && header.toLowerCase(Locale.ROOT).startsWith(scheme());
    }

    /** The provider's verdict on the credential: true, false or an error. */
    public Object process(Strand strand, ObjectValue request, boolean requestIsSet) {
        String header = (String) request.call(strand, "getHeader", new Object[]{"authorization", true});
        // Assumes canProcess passed: a missing header throws here, and one shorter than the scheme
        // breaks substring. Example: Basic  abc  loses its first six characters to leave  abc ,
        // and trim gives abc, with the credential's own case kept.
        return authProvider.call(strand, "authenticate", new Object[]{header.substring(scheme().length()).trim(), true});
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                set("authProvider", args[0]);
                return null;
            case "canProcess":
                return canProcess(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "process":
                return process(strand, (ObjectValue) args[0], (Boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "authProvider":
                return authProvider;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "authProvider":
                authProvider = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
