package selveria.cfmu.cua.client;

import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.iem.engine.EngineImpl;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.RemoteCUAExceptionImpl;

import java.util.List;

/**
 * Base of the interface stubs: each operation's runner hands its marshalled call to run(), which
 * carries it to the first node that the stub's load balancer lists.
 */
public abstract class RemoteClientStub {

    protected final String clientName;
    protected final AbstractLoadBalancer loadBalancer;

    protected RemoteClientStub(String clientName, AbstractLoadBalancer loadBalancer) {
        this.clientName = clientName;
        this.loadBalancer = loadBalancer;
    }

    protected abstract String getStubName();

    public abstract class Runner<T> {

        private final RemoteClientStub stub;

        protected Runner() {
            this(RemoteClientStub.this);
        }

        protected Runner(RemoteClientStub stub) {
            this.stub = stub;
        }

        /**
         * Posts the call through the installed engine. No node, a failed exchange, or an answer that
         * cannot be read as a result comes back as a RemoteCUAException naming the stub and the
         * operation.
         */
        protected MethodResult<T> run(String interfaceName, String methodId, byte[][] arguments,
                                      RemoteClientContext context, ExchangeModelType exchangeModel) throws RemoteCUAException {
            try {
                List<RemoteNodeState> nodes = stub.loadBalancer.getAvailableConnections(RemoteCallParameters.createAnyNode(false), false);
                if (nodes.isEmpty()) {
                    throw new CUAConnectionException(CUAConnectionException.Type.SERVICE_UNAVAILABLE, "No connection available");
                }
                return EngineImpl.get().call(nodes.get(0).connection,
                        new EngineImpl.Call(stub.clientName, interfaceName, methodId, arguments, context, exchangeModel));
            } catch (CUAConnectionException | RuntimeException e) {
                throw new RemoteCUAExceptionImpl(stub.getStubName() + "." + methodId + ": " + e.getMessage(), e);
            }
        }
    }
}
