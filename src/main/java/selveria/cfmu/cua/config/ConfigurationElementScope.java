package selveria.cfmu.cua.config;

/**
 * How far a configuration element's setting reaches.
 */
public enum ConfigurationElementScope {
    NODE,
    SYSTEM
}
