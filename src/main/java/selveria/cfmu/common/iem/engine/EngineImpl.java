package selveria.cfmu.common.iem.engine;

import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.iem.marshaller.MarshallerImpl;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.client.CUAConnection;
import selveria.cfmu.cua.client.CUAConnectionException;
import selveria.cfmu.cua.client.RemoteClientContext;

import java.io.Serializable;

/**
 * The default engine: posts a marshalled call to a node's /cua path over the given connection and
 * unmarshals the MethodResult that the node answers with.
 */
public final class EngineImpl {

    private static EngineImpl installed;

    public static void install() {
        installed = new EngineImpl();
    }

    public static EngineImpl get() {
        return installed;
    }

    @SuppressWarnings("unchecked")
    public <T> MethodResult<T> call(CUAConnection connection, Call call) throws CUAConnectionException {
        MarshallerImpl marshaller = MarshallerImpl.get();
        return (MethodResult<T>) marshaller.unmarshall(connection.post("cua", marshaller.marshall(call)));
    }

    /**
     * One remote call as it travels: who calls, which operation, its marshalled argument slots,
     * the caller's context and the exchange model.
     */
    public static final class Call implements Serializable {

        public final String clientName;
        public final String interfaceName;
        public final String methodId;
        public final byte[][] arguments;
        public final RemoteClientContext context;
        public final ExchangeModelType exchangeModel;

        public Call(String clientName, String interfaceName, String methodId, byte[][] arguments,
                    RemoteClientContext context, ExchangeModelType exchangeModel) {
            this.clientName = clientName;
            this.interfaceName = interfaceName;
            this.methodId = methodId;
            this.arguments = arguments;
            this.context = context;
            this.exchangeModel = exchangeModel;
        }
    }
}
