package selveria.cfmu.common.iem.marshaller;

/**
 * Marshals values of one type through the installed MarshallerImpl. A value of another type is
 * refused with a ClassCastException.
 */
public class ClassTypeMarshaller {

    protected final Class<?> type;

    public ClassTypeMarshaller(Class<?> type) {
        this.type = type;
    }

    public byte[] marshall(Object value, MarshallingContext context) {
        return MarshallerImpl.get().marshall(type.cast(value));
    }

    public ClassTypeMarshaller getTypeMarshaller() {
        return this;
    }
}
