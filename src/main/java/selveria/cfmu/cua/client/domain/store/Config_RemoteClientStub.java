/*
 * Client-side stub that exposes the four Config methods by marshalling their arguments into byte
 * arrays and passing them to the inherited Runner. Each public method forwards to a dedicated
 * inner runner created once per stub. The runner fills an argument array in parameter order and
 * calls run with INTERFACE_NAME, its method id, the caller context and the IEM exchange model.
 * Object arguments get a fresh IEM MarshallingContext each, while long timestamps go through
 * marshallPrimitive with a null context.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.iem.marshaller.FreeTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.LongTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.MarshallingContext;
import selveria.cfmu.common.iem.marshaller.StringTypeMarshaller;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.AbstractLoadBalancer;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.RemoteClientStub;
import selveria.cfmu.cua.config.ConfigurationElementLifecycle;
import selveria.cfmu.cua.config.ConfigurationElementScope;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.store.LoadResult;
import selveria.cfmu.cua.store.RetrieveResult;
import selveria.cfmu.cua.time.TimeConfiguration;
import selveria.cfmu.cua.users.UserConfiguration;

/**
 * This stub allows remote access to the methods of the {@link Config} interface.
 * @src.domain store
 */
public class Config_RemoteClientStub extends RemoteClientStub implements Config {

    /**
     * Returned by getStubName for the base stub.
     */
    private static final String STUB_NAME = "Config_RemoteClientStub";

    protected String getStubName() {
        return STUB_NAME;        
    }

    private static final String INTERFACE_NAME = "Config";

    /**
     * Method ids sent with INTERFACE_NAME, one for each public method below.
     */
    private static final String getConfig_id = "getConfig";
    private static final String getTimeConfiguration_id = "getTimeConfiguration";
    private static final String getUserConfiguration_id = "getUserConfiguration";
    private static final String readConfigFile_id = "readConfigFile";

    // Constructor
    public Config_RemoteClientStub(String clientName, AbstractLoadBalancer loadBalancer) {
        super(clientName, loadBalancer);
    }


    //---------
    private final class GetConfig_Runner extends Runner<LoadResult> {

        private final StringTypeMarshaller _appKeyTypeMarshaller 	= StringTypeMarshaller.instance;
        /**
         * NodeClass and the configuration element enums go through a general FreeTypeMarshaller
         * bound to their class; _nodeClass and _otherNodeClass each get their own instance.
         */
        private final FreeTypeMarshaller	_nodeClassTypeMarshaller 	= new FreeTypeMarshaller(NodeClass.class);
        private final StringTypeMarshaller _ceIdTypeMarshaller 	= StringTypeMarshaller.instance;
        private final FreeTypeMarshaller	_lifecycleTypeMarshaller 	= new FreeTypeMarshaller(ConfigurationElementLifecycle.class);
        private final FreeTypeMarshaller	_scopeTypeMarshaller 	= new FreeTypeMarshaller(ConfigurationElementScope.class);
        private final FreeTypeMarshaller	_otherNodeClassTypeMarshaller 	= new FreeTypeMarshaller(NodeClass.class);
        private final StringTypeMarshaller _relativePathTypeMarshaller 	= StringTypeMarshaller.instance;
        /**
         * Shared LongTypeMarshaller instance for the last-load timestamp.
         */
        private final LongTypeMarshaller _lastLoadTypeMarshaller 	= LongTypeMarshaller.instance;

        private GetConfig_Runner() {
        }

        /**
         * The eight arguments are marshalled in parameter order into slots 0 to 7. The slot index
         * is the argument's position in the array passed to run, so reordering these lines would
         * swap what the remote method receives.
         */
        MethodResult<LoadResult> run(
                String _appKey, NodeClass _nodeClass, String _ceId, ConfigurationElementLifecycle _lifecycle, ConfigurationElementScope _scope, NodeClass _otherNodeClass, String _relativePath, long _lastLoad, RemoteClientContext context) throws RemoteCUAException {

            byte[][] arguments = new byte[8][];
            arguments[0] = _appKeyTypeMarshaller.marshall(_appKey, new MarshallingContext(ExchangeModelType.IEM));
            arguments[1] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));
            arguments[2] = _ceIdTypeMarshaller.marshall(_ceId, new MarshallingContext(ExchangeModelType.IEM));
            arguments[3] = _lifecycleTypeMarshaller.marshall(_lifecycle, new MarshallingContext(ExchangeModelType.IEM));
            arguments[4] = _scopeTypeMarshaller.marshall(_scope, new MarshallingContext(ExchangeModelType.IEM));
            arguments[5] = _otherNodeClassTypeMarshaller.marshall(_otherNodeClass, new MarshallingContext(ExchangeModelType.IEM));
            arguments[6] = _relativePathTypeMarshaller.marshall(_relativePath, new MarshallingContext(ExchangeModelType.IEM));
            // The long goes through marshallPrimitive, which takes the primitive value, and gets
            // null instead of an IEM MarshallingContext.
            arguments[7] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);
            return run(INTERFACE_NAME, getConfig_id, arguments, context, ExchangeModelType.IEM);
        }
    }
    /**
     * Created once, when the stub is constructed, and reused by every getConfig call.
     */
    private final GetConfig_Runner getConfig_Runner = new GetConfig_Runner();

    public MethodResult<LoadResult> getConfig (
            String _appKey, NodeClass _nodeClass, String _ceId, ConfigurationElementLifecycle _lifecycle, ConfigurationElementScope _scope, NodeClass _otherNodeClass, String _relativePath, long _lastLoad, RemoteClientContext
            context) throws RemoteCUAException {
        return getConfig_Runner.run(_appKey, _nodeClass, _ceId, _lifecycle, _scope, _otherNodeClass, _relativePath, _lastLoad, context);
    }
    //---------


    //---------
    private final class GetTimeConfiguration_Runner extends Runner<RetrieveResult<TimeConfiguration>> {

        private final StringTypeMarshaller _fileNameTypeMarshaller 	= StringTypeMarshaller.instance;
        private final LongTypeMarshaller _lastLoadTypeMarshaller 	= LongTypeMarshaller.instance;

        private GetTimeConfiguration_Runner() {
        }

        /**
         * Two slots: the file name in slot 0 and the last-load time in slot 1.
         */
        MethodResult<RetrieveResult<TimeConfiguration>> run(
                String _fileName, long _lastLoad, RemoteClientContext context) throws RemoteCUAException {

            byte[][] arguments = new byte[2][];
            arguments[0] = _fileNameTypeMarshaller.marshall(_fileName, new MarshallingContext(ExchangeModelType.IEM));
            arguments[1] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);
            return run(INTERFACE_NAME, getTimeConfiguration_id, arguments, context, ExchangeModelType.IEM);
        }
    }
    /**
     * Single runner reused by every getTimeConfiguration call.
     */
    private final GetTimeConfiguration_Runner getTimeConfiguration_Runner = new GetTimeConfiguration_Runner();

    public MethodResult<RetrieveResult<TimeConfiguration>> getTimeConfiguration (
            String _fileName, long _lastLoad, RemoteClientContext
            context) throws RemoteCUAException {
        return getTimeConfiguration_Runner.run(_fileName, _lastLoad, context);
    }
    //---------


    //---------
    private final class GetUserConfiguration_Runner extends Runner<RetrieveResult<UserConfiguration>> {

        private final StringTypeMarshaller _fileNameTypeMarshaller 	= StringTypeMarshaller.instance;
        private final LongTypeMarshaller _lastLoadTypeMarshaller 	= LongTypeMarshaller.instance;

        private GetUserConfiguration_Runner() {
        }

        /**
         * Identical marshalling to the time-configuration runner; only the method id and the
         * result type differ.
         */
        MethodResult<RetrieveResult<UserConfiguration>> run(
                String _fileName, long _lastLoad, RemoteClientContext context) throws RemoteCUAException {

            byte[][] arguments = new byte[2][];
            arguments[0] = _fileNameTypeMarshaller.marshall(_fileName, new MarshallingContext(ExchangeModelType.IEM));
            arguments[1] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);
            return run(INTERFACE_NAME, getUserConfiguration_id, arguments, context, ExchangeModelType.IEM);
        }
    }
    private final GetUserConfiguration_Runner getUserConfiguration_Runner = new GetUserConfiguration_Runner();

    public MethodResult<RetrieveResult<UserConfiguration>> getUserConfiguration (
            String _fileName, long _lastLoad, RemoteClientContext
            context) throws RemoteCUAException {
        return getUserConfiguration_Runner.run(_fileName, _lastLoad, context);
    }
    //---------


    //---------
    private final class ReadConfigFile_Runner extends Runner<LoadResult> {

        private final FreeTypeMarshaller	_nodeClassTypeMarshaller 	= new FreeTypeMarshaller(NodeClass.class);
        private final StringTypeMarshaller _relativePathTypeMarshaller 	= StringTypeMarshaller.instance;
        private final LongTypeMarshaller _lastLoadTypeMarshaller 	= LongTypeMarshaller.instance;

        private ReadConfigFile_Runner() {
        }

        /**
         * Three slots in parameter order: the node class, the relative path, then the primitive
         * last-load time.
         */
        MethodResult<LoadResult> run(
                NodeClass _nodeClass, String _relativePath, long _lastLoad, RemoteClientContext
                context) throws RemoteCUAException {

            byte[][] arguments = new byte[3][];
            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));
            arguments[1] = _relativePathTypeMarshaller.marshall(_relativePath, new MarshallingContext(ExchangeModelType.IEM));
            arguments[2] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);
            return run(INTERFACE_NAME, readConfigFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }
    /**
     * Single runner reused by every readConfigFile call.
     */
    private final ReadConfigFile_Runner readConfigFile_Runner = new ReadConfigFile_Runner();

    public MethodResult<LoadResult> readConfigFile (
            NodeClass _nodeClass, String _relativePath, long
            _lastLoad, RemoteClientContext context) throws RemoteCUAException {
        // Delegates with the same argument order the runner marshals.
        return readConfigFile_Runner.run(_nodeClass, _relativePath, _lastLoad, context);
    }
    //---------

}
