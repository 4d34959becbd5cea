/*
 * Shared marshaller for Boolean values; marshallPrimitive boxes a primitive boolean and hands it
 * to marshall, so both paths give the same bytes.
 */
package selveria.cfmu.common.iem.marshaller;

public final class BooleanTypeMarshaller extends ClassTypeMarshaller {

    public static final BooleanTypeMarshaller instance = new BooleanTypeMarshaller();

    private BooleanTypeMarshaller() {
        super(Boolean.class);
    }

    public byte[] marshallPrimitive(boolean value, MarshallingContext context) {
        return marshall(value, context);
    }
}
