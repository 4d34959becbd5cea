/*
 * Profile server that holds a client name and a load balancer, both given at construction; it
 * declares no operations of its own.
 */
package selveria.cfmu.cua.client;

public class RemoteProfileServerImpl implements RemoteProfileServer {

    private final String clientName;
    private final AbstractLoadBalancer loadBalancer;

    public RemoteProfileServerImpl(String clientName, AbstractLoadBalancer loadBalancer) {
        this.clientName = clientName;
        this.loadBalancer = loadBalancer;
    }
}
