package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.config.ConfigurationElementLifecycle;
import selveria.cfmu.cua.config.ConfigurationElementScope;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.store.LoadResult;
import selveria.cfmu.cua.store.RetrieveResult;
import selveria.cfmu.cua.time.TimeConfiguration;
import selveria.cfmu.cua.users.UserConfiguration;

/**
 * The configuration of a node. Every lastLoad (milliseconds) asks for the data only where it
 * changed after that time; 0 always loads.
 */
public interface Config {

    /**
     * A file of a configuration element, for a node class or for the other node class when given.
     */
    MethodResult<LoadResult> getConfig(String _appKey, NodeClass _nodeClass, String _ceId,
            ConfigurationElementLifecycle _lifecycle, ConfigurationElementScope _scope, NodeClass _otherNodeClass,
            String _relativePath, long _lastLoad, RemoteClientContext context) throws RemoteCUAException;

    MethodResult<RetrieveResult<TimeConfiguration>> getTimeConfiguration(String _fileName, long _lastLoad,
            RemoteClientContext context) throws RemoteCUAException;

    MethodResult<RetrieveResult<UserConfiguration>> getUserConfiguration(String _fileName, long _lastLoad,
            RemoteClientContext context) throws RemoteCUAException;

    MethodResult<LoadResult> readConfigFile(NodeClass _nodeClass, String _relativePath, long _lastLoad,
            RemoteClientContext context) throws RemoteCUAException;
}
