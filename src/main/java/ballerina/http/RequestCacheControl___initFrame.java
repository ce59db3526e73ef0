package ballerina.http;

/**
 * Holds the suspended local state of the RequestCacheControl initializer so it can be resumed.
 */
public class RequestCacheControl___initFrame {

    public Object target;
    /**
     * Each value has a matching Name string, but nothing links the pair, and all start false, 0 or
     * null.
     */
    public boolean noCache;
    public String noCacheName;
    public boolean noStore;
    public String noStoreName;
    public boolean noTransform;
    public String noTransformName;
    public boolean onlyIfCached;
    public String onlyIfCachedName;
    public long maxAge;
    public String maxAgeName;
    public long maxStale;
    public String maxStaleName;
    public long minFresh;
    public String minFreshName;
    public int state;
}
