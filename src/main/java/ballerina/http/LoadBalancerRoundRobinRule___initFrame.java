package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds the suspended local state of the LoadBalancerRoundRobinRule initializer so it can be resumed.
 */
public class LoadBalancerRoundRobinRule___initFrame {

    public long _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public int state;
}
