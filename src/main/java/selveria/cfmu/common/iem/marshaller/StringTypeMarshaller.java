/*
 * Shared marshaller for String values, serialized through the installed MarshallerImpl.
 */
package selveria.cfmu.common.iem.marshaller;

public final class StringTypeMarshaller extends ClassTypeMarshaller {

    public static final StringTypeMarshaller instance = new StringTypeMarshaller();

    private StringTypeMarshaller() {
        super(String.class);
    }
}
