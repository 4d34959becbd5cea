/*
 * The store package's subclass of the common RetrieveResult; it only forwards its item.
 */
package selveria.cfmu.cua.store;

public class RetrieveResult<T> extends selveria.cfmu.common.iem.RetrieveResult<T> {

    public RetrieveResult(T item) {
        super(item);
    }
}
