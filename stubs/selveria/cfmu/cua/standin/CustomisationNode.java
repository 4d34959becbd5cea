/*
 * Stand-in for a CUA node's CustomisationManager: the customisation is customisation.properties of
 * the data folder.
 */
package selveria.cfmu.cua.standin;

import selveria.cfmu.common.iem.RetrieveResult;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.domain.store.CustomisationManager;
import selveria.cfmu.custom.iem.Customisation;

import java.nio.file.Path;

final class CustomisationNode implements CustomisationManager {

    private final Path data;

    CustomisationNode(Path data) {
        this.data = data;
    }

    /**
     * The STORE RetrieveResult that ConfigNode.retrieve makes is a RetrieveResult, and the result
     * is only read, so it may be handed on as one.
     */
    @SuppressWarnings("unchecked")
    public MethodResult<RetrieveResult<Customisation>> retrieveCustomisation(RemoteClientContext context) {
        return (MethodResult<RetrieveResult<Customisation>>) (MethodResult<?>)
                ConfigNode.retrieve(data.resolve("customisation.properties"), 0, new Customisation());
    }
}
