// Stand-in for the auth module's basic-auth provider: checks a user's password against the user
// store it is given, and records the authenticated user (name and scopes) in the strand's
// invocation context.
package ballerina.auth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class InboundBasicAuthProvider extends AbstractObjectValue implements ObjectValue {
    public static final BObjectType TYPE = new BObjectType("InboundBasicAuthProvider");
    /** Users by name, each a map with "password" (string) and "scopes" (string[]). */
    private MapValue users;

    public InboundBasicAuthProvider(BObjectType type) {
        super(type);
    }

    /** Checks a base64 "user:password" credential; true when it matches the store. */
    private boolean authenticate(Strand strand, String credential) {
        String[] decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(credential), StandardCharsets.UTF_8).split(":", 2);
        } catch (IllegalArgumentException e) {
            return false;
        }
        MapValue user = decoded.length == 2 ? (MapValue) users.get(decoded[0]) : null;
        if (user == null || !decoded[1].equals(user.get("password"))) {
            return false;
        }
        MapValueImpl<String, Object> principal = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        principal.put("username", decoded[0]);
        principal.put("scopes", user.get("scopes"));
        strand.invocationContext.put("principal", principal);
        return true;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                users = (MapValue) args[0];
                return null;
            case "authenticate":
                return authenticate(strand, (String) args[0]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String field) {
        throw new BLangRuntimeException("No such field or method: " + field);
    }

    @Override
    public void set(String field, Object value) {
        throw new BLangRuntimeException("No such field or method: " + field);
    }
}
