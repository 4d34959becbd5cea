package selveria.cfmu.custom.iem;

import java.util.Properties;

/**
 * The key/value settings of a customisation file.
 */
public class Customisation extends Properties {
}
