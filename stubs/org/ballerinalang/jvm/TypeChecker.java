// Stand-in for the runtime: type tests and casts over the stand-in's values and types.
package org.ballerinalang.jvm;

import java.util.Objects;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TypeChecker {

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        String from = value == null ? "()" : value instanceof ObjectValue ? ((ObjectValue) value).getType().getName()
                : value.getClass().getSimpleName();
        throw new ErrorValue(BTypes.typeError, "{ballerina}TypeCastError",
                "incompatible types: '" + from + "' cannot be cast to '" + type.getName() + "'");
    }

    public static boolean checkIsType(Object value, BType type) {
        if (type == BTypes.typeAny) {
            return !(value instanceof ErrorValue);
        }
        if (type == BTypes.typeNull) {
            return value == null;
        }
        if (type == BTypes.typeBoolean) {
            return value instanceof Boolean;
        }
        if (type == BTypes.typeByte) {
            return value instanceof Byte;
        }
        if (type == BTypes.typeInt) {
            return value instanceof Long;
        }
        if (type == BTypes.typeFloat) {
            return value instanceof Double;
        }
        if (type == BTypes.typeString) {
            return value instanceof String;
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BFiniteType) {
            return ((BFiniteType) type).getValueSpace().contains(value);
        }
        if (type instanceof BArrayType) {
            if (!(value instanceof ArrayValue)) {
                return false;
            }
            ArrayValue array = (ArrayValue) value;
            for (long i = 0; i < array.size(); i++) {
                if (!checkIsType(array.getRefValue(i), ((BArrayType) type).getElementType())) {
                    return false;
                }
            }
            return true;
        }
        // Any map passes whatever its constraint, unlike the runtime, which also checks the
        // members against the map's constraint.
        if (type instanceof BMapType) {
            return value instanceof MapValue;
        }
        if (type instanceof BObjectType) {
            // Object types match only by identity or a declared implemented type in this stub,
            // unlike Ballerina, where object typing is structural.
            return value instanceof ObjectValue && ((BObjectType) ((ObjectValue) value).getType()).isSubTypeOf(type);
        }
        if (value instanceof ErrorValue) {
            return ((ErrorValue) value).getType() == type;
        }
        // A record matches only the exact type it was built with, while Ballerina records also
        // match structurally.
        return value instanceof MapValue && ((MapValue) value).getType() == type;
    }

    public static long anyToInt(Object value) {
        return ((Number) value).longValue();
    }

    public static double anyToFloat(Object value) {
        return ((Number) value).doubleValue();
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
