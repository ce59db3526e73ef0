package ballerina.http;

import org.ballerinalang.jvm.types.BObjectType;

/**
 * The inbound auth handler for the Bearer scheme: hands the token of the Authorization header to its
 * auth provider.
 */
public class BearerAuthHandler extends BasicAuthHandler {

    public BearerAuthHandler(BObjectType type) {
        super(type);
    }

    @Override
    String scheme() {
        return "bearer ";
    }
}
