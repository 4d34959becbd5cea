/*
 * Shared marshaller for Long values; marshallPrimitive boxes a primitive long and passes it to
 * marshall, so both paths give the same bytes.
 */
package selveria.cfmu.common.iem.marshaller;

public final class LongTypeMarshaller extends ClassTypeMarshaller {

    public static final LongTypeMarshaller instance = new LongTypeMarshaller();

    private LongTypeMarshaller() {
        super(Long.class);
    }

    public byte[] marshallPrimitive(long value, MarshallingContext context) {
        return marshall(value, context);
    }
}
