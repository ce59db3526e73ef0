package ballerina.http;

import java.util.Locale;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Module functions of the load-balancing client.
 */
public class resiliency_load_balance_client_endpoint {

    /** One Client per target, each with the target's url and secureSocket and the rest of the config; an error without targets. */
    public static Object createLoadBalanceHttpClientArray(Strand strand, MapValue config, boolean configIsSet) {
        ArrayValue targets = (ArrayValue) config.get("targets");
        if (targets == null || targets.size() == 0) {
            return http_commons.createHttpError("GenericClientError", "The load balance client has no targets", null);
        }
        ArrayValue clients = new ArrayValue(new BArrayType(___init.$type$Client, -1), -1);
        for (Object target : targets.values) {
            MapValue targetConfig = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
            for (Object key : targetConfig.keySet()) {
                if (config.containsKey(key)) {
                    targetConfig.put(key, config.get(key));
                }
            }
            targetConfig.put("secureSocket", ((MapValue) target).get("secureSocket"));
            ObjectValue client = new Client((BObjectType) ___init.$type$Client);
            client.call(strand, "__init", new Object[]{((MapValue) target).get("url"), true, targetConfig, true});
            clients.add(clients.size(), client);
        }
        return clients;
    }

    /** Sends the request with the action's verb through the client the rule picks. */
    public static Object performLoadBalanceAction(Strand strand, ObjectValue loadBalanceClient, boolean clientIsSet,
                                                  String path, boolean pathIsSet, ObjectValue request, boolean requestIsSet,
                                                  Object action, boolean actionIsSet) {
        return perform(strand, loadBalanceClient, ((String) action).toLowerCase(Locale.ROOT),
                new Object[]{path, true, request, true});
    }

    /** As performLoadBalanceAction for a verb given as a string; a verb the module doesn't know goes to execute. */
    public static Object performLoadBalanceExecuteAction(Strand strand, ObjectValue loadBalanceClient, boolean clientIsSet,
                                                         String path, boolean pathIsSet, ObjectValue request,
                                                         boolean requestIsSet, String verb, boolean verbIsSet) {
        Object operation = http_commons.extractHttpOperation(strand, verb, true);
        if ("NONE".equals(operation)) {
            return perform(strand, loadBalanceClient, "execute", new Object[]{verb, true, path, true, request, true});
        }
        return performLoadBalanceAction(strand, loadBalanceClient, true, path, true, request, true, operation, true);
    }

    /**
     * Calls the action on the client that lbRule picks. Without failover the first result is
     * returned; with it, an error moves on to the next client until each has been tried once, and
     * when all fail the error carries the last one as its cause.
     */
    private static Object perform(Strand strand, ObjectValue loadBalanceClient, String action, Object[] args) {
        ArrayValue clients = (ArrayValue) loadBalanceClient.get("loadBalanceClientsArray");
        ObjectValue rule = (ObjectValue) loadBalanceClient.get("lbRule");
        boolean failover = (Boolean) loadBalanceClient.get("failover");
        Object result = null;
        for (long attempt = 0; attempt < (failover ? clients.size() : 1); attempt++) {
            try {
                Object client = rule.call(strand, "getNextClient", new Object[]{clients, true});
                result = client instanceof ErrorValue ? client : ((ObjectValue) client).call(strand, action, args);
            } catch (ErrorValue e) {
                result = e;
            }
            if (!failover || !(result instanceof ErrorValue)) {
                return result;
            }
        }
        return http_commons.createHttpError("AllLoadBalanceEndpointsFailedError",
                "All the load balance endpoints failed. Last error was: " + ((ErrorValue) result).getReason(), result);
    }
}
