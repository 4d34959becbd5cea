/*
 * Builds STORE clients by handing the client name, the node or cell class and its
 * connection-parameters provider to RemoteSTOREClientImpl. Every call makes a new client. The
 * tests use the node-class form with class STORE and the cell-class form with a cell class named
 * CELL.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.cua.config.CellClass;
import selveria.cfmu.cua.config.CellConnectionParametersProvider;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.config.NodeConnectionParametersProvider;

/**
 * Creates STORE clients, for the nodes of a node class or of a cell class.
 */
public final class RemoteSTOREClientFactory {

    private RemoteSTOREClientFactory() {
    }

    public static RemoteSTOREClient create(String clientName, NodeClass nodeClass, NodeConnectionParametersProvider ncpProvider) {
        return new RemoteSTOREClientImpl(clientName, nodeClass, ncpProvider);
    }

    public static RemoteSTOREClient create(String clientName, CellClass cellClass, CellConnectionParametersProvider ccpProvider) {
        return new RemoteSTOREClientImpl(clientName, cellClass, ccpProvider);
    }
}
