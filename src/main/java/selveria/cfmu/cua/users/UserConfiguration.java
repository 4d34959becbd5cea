package selveria.cfmu.cua.users;

import java.util.Properties;

/**
 * The key/value settings of a user configuration file.
 */
public class UserConfiguration extends Properties {
}
