/*
 * Authorizes a request against required scopes using the principal map in the strand's invocation
 * context; process needs that map to be present, which canProcess checks. process builds a cache
 * key from the username and the required scopes, and answers from the positive cache, then the
 * negative cache. Otherwise it compares the required scopes with the principal's own scopes array
 * and stores the verdict in the cache that matches it.
 */
package ballerina.http;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Decides whether the authenticated user holds the required scopes: one of a string[], or one of
 * each list of a string[][]. Verdicts are kept in the positive and negative caches when given.
 */
public class AuthzHandler extends AbstractObjectValue implements ObjectValue {
    /** Where the inbound auth providers leave the authenticated user in the strand's invocation context. */
    public static final String PRINCIPAL = "principal";
    /**
     * Either cache may be null; then its lookup is skipped and verdicts of that kind are not
     * stored.
     */
    ObjectValue positiveAuthzCache;
    ObjectValue negativeAuthzCache;

    public AuthzHandler(BObjectType type) {
        super(type);
    }

    /** True when the request's strand carries an authenticated user. */
    public boolean canProcess(Strand strand, ObjectValue request, boolean requestIsSet) {
        // Only presence is tested; the value is not cast to a Map until process runs.
        return strand.invocationContext.get(PRINCIPAL) != null;
    }

    public Object process(Strand strand, Object scopes, boolean scopesIsSet) {
        Map<?, ?> principal = (Map<?, ?>) strand.invocationContext.get(PRINCIPAL);
        // Example: username u1 with scopes [[a, b], [c]] gives the key u1-[[a, b], [c]], because
        // describe renders each nested array through List.toString; a string[] of a and b gives
        // u1-[a, b].
        String key = principal.get("username") + "-" + describe(scopes);
        // The positive cache is checked first, so a key present in both caches yields true.
        if (positiveAuthzCache != null && (Boolean) positiveAuthzCache.call(strand, "hasKey", new Object[]{key, true})) {
            return true;
        }
        if (negativeAuthzCache != null && (Boolean) negativeAuthzCache.call(strand, "hasKey", new Object[]{key, true})) {
            return false;
        }
        // The held scopes are copied into a set so each test in holdsOne is a hash lookup; a
        // principal without a scopes entry throws here.
        Set<Object> held = new HashSet<>(((ArrayValue) principal.get("scopes")).values);
        boolean authorized;
        // For a string[], one matching scope is enough, and an empty string[] never authorizes
        // because anyMatch on an empty stream is false.
        if (TypeChecker.checkIsType(scopes, new BArrayType(BTypes.typeString, -1))) {
            authorized = holdsOne(held, ((ArrayValue) scopes).values);
        } else {
            // Starting at true means an empty outer array authorizes. Example: held {a} against
            // [[a, b], [c]] gives true for the first group and false for the second, so false.
            authorized = true;
            for (Object group : ((ArrayValue) scopes).values) {
                authorized &= holdsOne(held, ((ArrayValue) group).values);
            }
        }
        // The verdict goes only to the cache of its own kind, so a later call with the same key is
        // answered by exactly one cache.
        ObjectValue cache = authorized ? positiveAuthzCache : negativeAuthzCache;
        if (cache != null) {
            cache.call(strand, "put", new Object[]{key, true, authorized, true});
        }
        return authorized;
    }

    private static boolean holdsOne(Set<Object> held, List<Object> required) {
        return required.stream().anyMatch(held::contains);
    }

    private static String describe(Object scopes) {
        return scopes instanceof ArrayValue
                ? ((ArrayValue) scopes).values.stream().map(AuthzHandler::describe).toList().toString() : String.valueOf(scopes);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            // The positive cache comes from args[0] and the negative from args[2], either possibly
            // null. Both are stored through set so that checkFieldUpdate runs before each
            // assignment.
            case "__init":
                set("positiveAuthzCache", args[0]);
                set("negativeAuthzCache", args[2]);
                return null;
            case "canProcess":
                return canProcess(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "process":
                return process(strand, args[0], (Boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "positiveAuthzCache":
                return positiveAuthzCache;
            case "negativeAuthzCache":
                return negativeAuthzCache;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "positiveAuthzCache":
                positiveAuthzCache = (ObjectValue) value;
                return;
            case "negativeAuthzCache":
                negativeAuthzCache = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
