package ballerina.http;

/**
 * Holds the suspended local state of the LoadBalancerRoundRobinRule initializer so it can be resumed.
 */
public class LoadBalancerRoundRobinRule___initFrame {

    public Object target;
    /**
     * index starts at 0, and nothing here ties it to a valid server.
     */
    public long index;
    public String server;
    public int state;
}
