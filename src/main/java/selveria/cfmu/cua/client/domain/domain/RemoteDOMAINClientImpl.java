package selveria.cfmu.cua.client.domain.domain;

import selveria.cfmu.cua.client.domain.RemoteClientImpl;
import selveria.cfmu.cua.config.CellClass;
import selveria.cfmu.cua.config.CellConnectionParametersProvider;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.config.NodeConnectionParametersProvider;

/**
 * This client provides remote access to the {@link faa} interface.
 *
 * @src.domain domain
 */
final class RemoteDOMAINClientImpl extends RemoteClientImpl implements RemoteDOMAINClient {


    // ----------------------
    // Declare private attributes for each of the stubs to other core CUA interfaces

    private faa faa_stub = null;

    // ----------------------


    public RemoteDOMAINClientImpl(String clientName, NodeClass nodeClass, NodeConnectionParametersProvider ncpProvider) {
        super(clientName, nodeClass, ncpProvider);

        // This must come after super(). The faa_stub field initialiser runs only once super()
        // returns, so it would reset any earlier assignment to null.
        initialiseInterfaces();
    }

    public RemoteDOMAINClientImpl(String clientName, CellClass cellClass, CellConnectionParametersProvider ccpProvider)  {
        super(clientName, cellClass, ccpProvider);

        initialiseInterfaces();
    }

    /**
     * Builds the stub over the balancer set up by the base constructor, so faa calls share this
     * client's connections.
     */
    private void initialiseInterfaces() {

        faa_stub = new faa_RemoteClientStub(clientName, this.loadBalancer);
    }

    // ----------------------

    public faa getfaa() {
        return faa_stub;
    }

    // ----------------------
}
