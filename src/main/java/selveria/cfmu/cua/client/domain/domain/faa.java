package selveria.cfmu.cua.client.domain.domain;

import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.RemoteClientContext;

/**
 * FAA TFM data exchange with a node.
 */
public interface faa {

    /**
     * Submits FAA TFM data; the result is the id under which the node stored it.
     */
    MethodResult<String> submitFaaTFMData(String _data, RemoteClientContext context) throws RemoteCUAException;
}
