package selveria.cfmu.common.iem;

import java.io.Serializable;

/**
 * What a create operation made; Void where it only records something.
 */
public class CreateResult<T> implements Serializable {

    private final T created;

    public CreateResult(T created) {
        this.created = created;
    }

    public T getCreated() {
        return created;
    }
}
