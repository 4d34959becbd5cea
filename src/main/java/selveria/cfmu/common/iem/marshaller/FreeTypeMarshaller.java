package selveria.cfmu.common.iem.marshaller;

/**
 * Marshals values of a class that has no marshaller of its own.
 */
public class FreeTypeMarshaller extends ClassTypeMarshaller {

    public FreeTypeMarshaller(Class<?> type) {
        super(type);
    }
}
