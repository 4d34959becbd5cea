/*
 * Client-side stub that turns a submitFaaTFMData call into a remote invocation. The string payload
 * is marshalled into a one-slot argument array and passed, together with the interface name,
 * method id and caller context, to the inherited Runner machinery using the IEM exchange model.
 */
package selveria.cfmu.cua.client.domain.domain;

import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.iem.marshaller.MarshallingContext;
import selveria.cfmu.common.iem.marshaller.StringTypeMarshaller;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.AbstractLoadBalancer;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.RemoteClientStub;

/**
 * This stub allows remote access to the methods of the {@link faa} interface.
 *
 * @src.domain domain
 */
public class faa_RemoteClientStub extends RemoteClientStub implements faa {

    private static final String STUB_NAME = "faa_RemoteClientStub";

    protected String getStubName() {
        return STUB_NAME;        
    }

    /**
     * Interface name and method id form the target sent with each call.
     */
    private static final String INTERFACE_NAME = "faa";

    private static final String submitFaaTFMData_id = "submitFaaTFMData";

    // Constructor
    public faa_RemoteClientStub(String clientName, AbstractLoadBalancer loadBalancer) {
        super(clientName, loadBalancer);
    }



    //---------
    private final class SubmitFaaTFMData_Runner extends Runner<String> {

        /**
         * Shared StringTypeMarshaller instance rather than a per-runner object.
         */
        private final StringTypeMarshaller _dataTypeMarshaller 	= StringTypeMarshaller.instance;

        private SubmitFaaTFMData_Runner() {
        }

        MethodResult<String> run(String _data, RemoteClientContext context) throws RemoteCUAException {
            byte[][] arguments = new byte[1][];
            // Each marshalled argument gets a fresh IEM MarshallingContext; slot 0 is the only
            // argument the remote method receives.
            arguments[0] = _dataTypeMarshaller.marshall(_data, new MarshallingContext(ExchangeModelType.IEM));
            return run(INTERFACE_NAME, submitFaaTFMData_id, arguments, context, ExchangeModelType.IEM);
        }
    }
    /**
     * One runner per stub, created during field initialisation and reused for every call.
     */
    private final SubmitFaaTFMData_Runner submitFaaTFMData_Runner = new SubmitFaaTFMData_Runner();

    /**
     * Submits FAA TFM data through the remote {@link faa} interface.
     *
     * @param _data the TFM data to submit
     */
    public MethodResult<String> submitFaaTFMData (
            String _data, RemoteClientContext context) throws RemoteCUAException {
        return submitFaaTFMData_Runner.run(_data, context);
    }

    //---------
}
