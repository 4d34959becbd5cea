/*
 * Client-side stub for the argument-free retrieveCustomisation method. The public method forwards
 * the caller context to a runner created once per stub, which sends an empty argument array to the
 * inherited Runner under the CustomisationManager interface name and method id, using the IEM
 * exchange model.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.iem.RetrieveResult;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.AbstractLoadBalancer;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.RemoteClientStub;
import selveria.cfmu.custom.iem.Customisation;

/**
 * This stub allows remote access to the methods of the {@link CustomisationManager} interface.
 * @src.domain store
 */
public class CustomisationManager_RemoteClientStub extends RemoteClientStub implements CustomisationManager {

    private static final String STUB_NAME = "CustomisationManager_RemoteClientStub";

    protected String getStubName() {
        return STUB_NAME;        
    }

    private static final String INTERFACE_NAME = "CustomisationManager";

    private static final String retrieveCustomisation_id = "retrieveCustomisation";

    // Constructor
    public CustomisationManager_RemoteClientStub(String clientName, AbstractLoadBalancer loadBalancer) {
        super(clientName, loadBalancer);
    }


    //---------
    private final class RetrieveCustomisation_Runner extends Runner<RetrieveResult<Customisation>> {

        private RetrieveCustomisation_Runner() {
        }

        MethodResult<RetrieveResult<Customisation>> run(
                RemoteClientContext context) throws RemoteCUAException {
            // A zero-length array, not null, is still passed, so run receives the same array shape
            // as calls that have arguments.
            byte[][] arguments = new byte[0][];
            return run(INTERFACE_NAME, retrieveCustomisation_id, arguments, context, ExchangeModelType.IEM);
        }
    }
    /**
     * Created once per stub instance and reused for every call.
     */
    private final RetrieveCustomisation_Runner retrieveCustomisation_Runner = new RetrieveCustomisation_Runner();

    public MethodResult<RetrieveResult<Customisation>> retrieveCustomisation (
            RemoteClientContext context) throws RemoteCUAException {
        // Only the caller context travels with this call; the result type is fixed by the runner's
        // generic parameter.
        return retrieveCustomisation_Runner.run(context);
    }
    //---------
}
