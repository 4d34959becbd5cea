package selveria.cfmu.cua.config;

/**
 * The stage of a configuration element's life that a configuration file belongs to.
 */
public enum ConfigurationElementLifecycle {
    DRAFT,
    OPERATIONAL
}
