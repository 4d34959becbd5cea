package selveria.cfmu.cua.client;

import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one RemoteNodeState per node, in the order the provider lists the nodes, built once. Where
 * credentials are given, a login is required and the connections are authenticated ones.
 */
public abstract class AbstractLoadBalancer {

    private final List<RemoteNodeState> nodes = new ArrayList<>();
    private final boolean requiresAuthentication;

    protected AbstractLoadBalancer(List<String> nodeUrls, PasswordAuthentication credentials) {
        this.requiresAuthentication = credentials != null;
        for (String url : nodeUrls) {
            nodes.add(new RemoteNodeState(credentials == null ? new CUAConnection(url) : new AuthenticatedCUAConnection(url, credentials)));
        }
    }

    public boolean requiresAuthentication() {
        return requiresAuthentication;
    }

    public List<RemoteNodeState> getAvailableConnections(RemoteCallParameters params, boolean forUpdate) {
        return nodes;
    }
}
