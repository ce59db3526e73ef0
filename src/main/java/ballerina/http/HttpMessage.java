/*
 * Keeps a message's headers in a string map keyed by lower-cased names and its body as raw bytes,
 * and offers both in two ways: as typed methods, and through the name-based call, get and set the
 * runtime uses. Because keys are lowered on both write and read, "Content-Type" and "content-type"
 * reach the same entry. setTextPayload replaces the body and then writes content-type through
 * setHeader, so that header follows the same rule.
 */
package ballerina.http;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * What Request and Response share: headers (names kept in lower case, so lookups ignore case) and
 * the body bytes, with the methods that read and write them.
 */
public abstract class HttpMessage extends AbstractObjectValue implements ObjectValue {
    MapValue headers = new MapValueImpl<>(new BMapType(BTypes.typeString));
    /**
     * Starts as an empty array rather than null, so getTextPayload on a fresh message returns an
     * empty string.
     */
    byte[] body = new byte[0];

    HttpMessage(BObjectType type) {
        super(type);
    }

    public String getHeader(Strand strand, String name, boolean nameIsSet) {
        // Locale.ROOT keeps the lowering independent of the default locale; a null name throws
        // NullPointerException.
        return (String) headers.get(name.toLowerCase(Locale.ROOT));
    }

    public void setHeader(Strand strand, String name, boolean nameIsSet, String value, boolean valueIsSet) {
        MapUtils.handleMapStore(headers, name.toLowerCase(Locale.ROOT), value);
    }

    public String getTextPayload(Strand strand) {
        return new String(body, StandardCharsets.UTF_8);
    }

    public void setTextPayload(Strand strand, String text, boolean textIsSet) {
        // Encodes as UTF-8 to match the decoding in getTextPayload, so text set here reads back
        // unchanged.
        body = text.getBytes(StandardCharsets.UTF_8);
        setHeader(strand, "content-type", true, "text/plain", true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "getHeader":
                // The is-set flags arrive boxed and are unboxed here, so a null flag throws
                // NullPointerException.
                return getHeader(strand, (String) args[0], (Boolean) args[1]);
            case "setHeader":
                setHeader(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "getTextPayload":
                return getTextPayload(strand);
            case "setTextPayload":
                setTextPayload(strand, (String) args[0], (Boolean) args[1]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "headers":
                return headers;
            case "body":
                return body;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "headers":
                // Keys in a map set here are used as stored; getHeader only finds those already in
                // lower case.
                headers = (MapValue) value;
                return;
            case "body":
                // The array is kept as given, not copied, so later changes by the caller show up
                // in getTextPayload.
                body = (byte[]) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
