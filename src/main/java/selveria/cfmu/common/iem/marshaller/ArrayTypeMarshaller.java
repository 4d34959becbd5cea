package selveria.cfmu.common.iem.marshaller;

/**
 * Marshals a byte array as one value.
 */
public class ArrayTypeMarshaller extends ClassTypeMarshaller {

    public ArrayTypeMarshaller(ByteTypeMarshaller elementMarshaller) {
        super(byte[].class);
    }
}
