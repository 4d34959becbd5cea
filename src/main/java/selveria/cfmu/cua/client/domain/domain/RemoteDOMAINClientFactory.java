/*
 * Builds DOMAIN clients by handing the client name, the node or cell class and its
 * connection-parameters provider to RemoteDOMAINClientImpl. Each call makes a new client, so two
 * callers never share one through this factory.
 */
package selveria.cfmu.cua.client.domain.domain;

import selveria.cfmu.cua.config.CellClass;
import selveria.cfmu.cua.config.CellConnectionParametersProvider;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.config.NodeConnectionParametersProvider;

/**
 * Creates DOMAIN clients, for the nodes of a node class or of a cell class.
 */
public final class RemoteDOMAINClientFactory {

    /**
     * Private, so the class is used only through its static create methods.
     */
    private RemoteDOMAINClientFactory() {
    }

    public static RemoteDOMAINClient create(String clientName, NodeClass nodeClass, NodeConnectionParametersProvider ncpProvider) {
        return new RemoteDOMAINClientImpl(clientName, nodeClass, ncpProvider);
    }

    public static RemoteDOMAINClient create(String clientName, CellClass cellClass, CellConnectionParametersProvider ccpProvider) {
        return new RemoteDOMAINClientImpl(clientName, cellClass, ccpProvider);
    }
}
