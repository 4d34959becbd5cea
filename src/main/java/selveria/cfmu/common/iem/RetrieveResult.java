package selveria.cfmu.common.iem;

import java.io.Serializable;

/**
 * The item that a retrieve operation found, or none when it has not changed since the caller's
 * last load.
 */
public class RetrieveResult<T> implements Serializable {

    private final T item;

    public RetrieveResult(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
