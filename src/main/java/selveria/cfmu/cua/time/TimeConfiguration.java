package selveria.cfmu.cua.time;

import java.util.Properties;

/**
 * The key/value settings of a time configuration file.
 */
public class TimeConfiguration extends Properties {
}
