package selveria.cfmu.cua.config;

import java.net.PasswordAuthentication;
import java.util.List;

/**
 * Given by the caller: where the nodes of a cell class are and how to log in to them.
 */
public interface CellConnectionParametersProvider {

    /**
     * The base URLs of the cell class's nodes, in the order they are to be used.
     */
    List<String> getNodeUrls(CellClass cellClass);

    /**
     * The credentials to log in with, or null where the nodes need no login.
     */
    PasswordAuthentication getCredentials(CellClass cellClass);
}
