/*
 * Declares the one remote call that fetches a node's customisation settings, wrapped as a
 * RetrieveResult inside a MethodResult.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.common.iem.RetrieveResult;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.custom.iem.Customisation;

/**
 * The customisation of a node.
 */
public interface CustomisationManager {

    /**
     * The result type is the common RetrieveResult, not the store package's subclass that Config
     * uses.
     */
    MethodResult<RetrieveResult<Customisation>> retrieveCustomisation(RemoteClientContext context) throws RemoteCUAException;
}
