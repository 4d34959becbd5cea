/*
 * Shared marshaller for Byte values, serialized through the installed MarshallerImpl.
 */
package selveria.cfmu.common.iem.marshaller;

public final class ByteTypeMarshaller extends ClassTypeMarshaller {

    public static final ByteTypeMarshaller instance = new ByteTypeMarshaller();

    private ByteTypeMarshaller() {
        super(Byte.class);
    }
}
