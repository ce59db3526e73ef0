/*
 * Builds, as static fields loaded with the class, one runtime descriptor for each object, record
 * and error type of the http module, plus the shared annotation map and two module-level globals.
 * Object types that implement abstract ones get those descriptors passed at construction, so that,
 * for example, BasicAuthHandler is linked to InboundAuthHandler. The authentication filter then
 * checks handler lists against that InboundAuthHandler descriptor. All fields are public, static
 * and non-final, and other classes such as auth_authn_filter read them by field name.
 */
package ballerina.http;

import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The module's type descriptors and globals. Abstract object types come first, so that the object
 * types that implement them can name them.
 */
public class ___init {
    /**
     * Static initializers run in textual order, so these four must stay above every field that
     * names them; if they were declared lower, the implementing types would be built with null
     * parents.
     */
    public static BObjectType $type$RequestFilter = new BObjectType("RequestFilter");
    public static BObjectType $type$ResponseFilter = new BObjectType("ResponseFilter");
    public static BObjectType $type$InboundAuthHandler = new BObjectType("InboundAuthHandler");
    public static BObjectType $type$LoadBalancerRule = new BObjectType("LoadBalancerRule");

    /**
     * Concrete object types, typed as plain BType; each is built from its name alone, with no
     * parent passed.
     */
    public static BType $type$Request = new BObjectType("Request");
    public static BType $type$Response = new BObjectType("Response");
    public static BType $type$HttpClient = new BObjectType("HttpClient");
    public static BType $type$RedirectClient = new BObjectType("RedirectClient");
    public static BType $type$LoadBalanceClient = new BObjectType("LoadBalanceClient");
    public static BType $type$HttpFuture = new BObjectType("HttpFuture");
    public static BType $type$PushPromise = new BObjectType("PushPromise");
    public static BType $type$Client = new BObjectType("Client");
    public static BType $type$Listener = new BObjectType("Listener");
    public static BType $type$Caller = new BObjectType("Caller");
    public static BType $type$FilterContext = new BObjectType("FilterContext");
    public static BType $type$ConnectionManager = new BObjectType("ConnectionManager");
    /**
     * Each of these three filters names both filter kinds, so one descriptor stands for a type
     * that is both a request filter and a response filter.
     */
    public static BType $type$AuthnFilter = new BObjectType("AuthnFilter", $type$RequestFilter, $type$ResponseFilter);
    public static BType $type$AuthzFilter = new BObjectType("AuthzFilter", $type$RequestFilter, $type$ResponseFilter);
    public static BType $type$AttributeFilter = new BObjectType("AttributeFilter", $type$RequestFilter, $type$ResponseFilter);
    public static BType $type$AuthzHandler = new BObjectType("AuthzHandler");
    /**
     * Both handler descriptors name InboundAuthHandler, and auth_authn_filter tells a list of
     * handler lists from a flat list by testing it against arrays of arrays of that parent.
     */
    public static BType $type$BasicAuthHandler = new BObjectType("BasicAuthHandler", $type$InboundAuthHandler);
    public static BType $type$BearerAuthHandler = new BObjectType("BearerAuthHandler", $type$InboundAuthHandler);
    /**
     * The round-robin rule names LoadBalancerRule as its only parent.
     */
    public static BType $type$LoadBalancerRoundRobinRule = new BObjectType("LoadBalancerRoundRobinRule", $type$LoadBalancerRule);
    public static BType $type$WebSocketConnector = new BObjectType("WebSocketConnector");
    public static BType $type$WebSocketClient = new BObjectType("WebSocketClient");
    public static BType $type$WebSocketListener = new BObjectType("WebSocketListener");

    /**
     * Record descriptors; Versioning and TargetService take a BType like these in their
     * constructors and pass it to MapValueImpl.
     */
    public static BType $type$AuthCacheConfig = new BRecordType("AuthCacheConfig");
    public static BType $type$Bucket = new BRecordType("Bucket");
    public static BType $type$CacheConfig = new BRecordType("CacheConfig");
    public static BType $type$ClientEndpointConfig = new BRecordType("ClientEndpointConfig");
    public static BType $type$CompressionConfig = new BRecordType("CompressionConfig");
    public static BType $type$CorsConfig = new BRecordType("CorsConfig");
    public static BType $type$Detail = new BRecordType("Detail");
    public static BType $type$FollowRedirects = new BRecordType("FollowRedirects");
    public static BType $type$Http1Settings = new BRecordType("Http1Settings");
    public static BType $type$Http2Settings = new BRecordType("Http2Settings");
    public static BType $type$HttpResourceConfig = new BRecordType("HttpResourceConfig");
    public static BType $type$HttpServiceConfig = new BRecordType("HttpServiceConfig");
    public static BType $type$ListenerAuth = new BRecordType("ListenerAuth");
    public static BType $type$PoolConfiguration = new BRecordType("PoolConfiguration");
    public static BType $type$RequestLimits = new BRecordType("RequestLimits");
    public static BType $type$RollingWindow = new BRecordType("RollingWindow");
    public static BType $type$ServiceResourceAuth = new BRecordType("ServiceResourceAuth");
    public static BType $type$ServiceEndpointConfiguration = new BRecordType("ServiceEndpointConfiguration");
    public static BType $type$ServiceHttp1Settings = new BRecordType("ServiceHttp1Settings");
    public static BType $type$TargetService = new BRecordType("TargetService");
    public static BType $type$Versioning = new BRecordType("Versioning");
    public static BType $type$WSServiceConfig = new BRecordType("WSServiceConfig");
    public static BType $type$WebSocketClientEndpointConfig = new BRecordType("WebSocketClientEndpointConfig");

    /**
     * Error type descriptors, built from a name alone like the object types above.
     */
    public static BType $type$AuthenticationError = new BErrorType("AuthenticationError");
    public static BType $type$AuthorizationError = new BErrorType("AuthorizationError");
    public static BType $type$ClientError = new BErrorType("ClientError");
    public static BType $type$UnsupportedActionError = new BErrorType("UnsupportedActionError");

    /** Annotations of the module's functions and methods, by their names; filled by module init. */
    public static MapValue $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
    /**
     * Starts as null, as does the pool map below; this class declares both but never assigns them,
     * so code that reads them depends on running after whatever sets them.
     */
    public static ObjectValue connectionManager;
    public static MapValue globalHttpClientConnPool;
}
