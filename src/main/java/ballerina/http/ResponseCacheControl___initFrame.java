/*
 * Plain holder of public fields with no methods, so the code that suspends and resumes the
 * initializer reads and writes them directly; most directives are stored as a boolean paired with
 * a String.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Holds the suspended local state of the ResponseCacheControl initializer so it can be resumed.
 */
public class ResponseCacheControl___initFrame {

    public Object target;
    public boolean mustRevalidate;
    public String mustRevalidateName;
    public boolean noCache;
    public String noCacheName;
    public boolean noStore;
    public String noStoreName;
    public boolean noTransform;
    public String noTransformName;
    public boolean isPrivate;
    public String isPrivateName;
    public boolean isPublic;
    public String isPublicName;
    public long maxAge;
    public String maxAgeName;
    public long sMaxAge;
    public String sMaxAgeName;
    /**
     * Unlike the flag directives above, this one and the next each keep an ArrayValue together
     * with a long size and a String.
     */
    public ArrayValue privateFields;
    public long privateFieldsSize;
    public String privateFieldsName;
    public ArrayValue noCacheFields;
    public long noCacheFieldsSize;
    public String noCacheFieldsName;
    public int state;
}
