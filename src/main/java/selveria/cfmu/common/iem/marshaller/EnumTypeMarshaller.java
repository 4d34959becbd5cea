package selveria.cfmu.common.iem.marshaller;

/**
 * Marshals the constants of the enum that the given marshaller is for.
 */
public class EnumTypeMarshaller extends ClassTypeMarshaller {

    public EnumTypeMarshaller(ClassTypeMarshaller enumMarshaller) {
        super(enumMarshaller.type);
    }
}
