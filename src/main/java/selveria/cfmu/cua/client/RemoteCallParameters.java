package selveria.cfmu.cua.client;

import java.io.Serializable;

/**
 * Which node may serve a call; createAnyNode: any node of the balancer's class.
 */
public final class RemoteCallParameters implements Serializable {

    private final boolean forUpdate;

    private RemoteCallParameters(boolean forUpdate) {
        this.forUpdate = forUpdate;
    }

    public static RemoteCallParameters createAnyNode(boolean forUpdate) {
        return new RemoteCallParameters(forUpdate);
    }
}
