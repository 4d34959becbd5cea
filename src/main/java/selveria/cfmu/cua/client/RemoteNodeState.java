package selveria.cfmu.cua.client;

/**
 * One node that a load balancer can hand a call to.
 */
public class RemoteNodeState {

    public final CUAConnection connection;

    public RemoteNodeState(CUAConnection connection) {
        this.connection = connection;
    }
}
