package selveria.cfmu.common.iem.validation;

import java.io.Serializable;
import java.util.List;

/**
 * What every remote operation returns: its result, or the node's messages on why it could not be
 * done.
 */
public class MethodResult<T> implements Serializable {

    private final T result;
    private final List<String> errors;

    private MethodResult(T result, List<String> errors) {
        this.result = result;
        this.errors = errors;
    }

    public static <T> MethodResult<T> success(T result) {
        return new MethodResult<>(result, List.of());
    }

    public static <T> MethodResult<T> failure(String... errors) {
        return new MethodResult<>(null, List.of(errors));
    }

    public boolean isValid() {
        return errors.isEmpty();
    }

    public T getResult() {
        return result;
    }

    public List<String> getErrors() {
        return errors;
    }
}
