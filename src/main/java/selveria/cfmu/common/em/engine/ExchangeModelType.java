package selveria.cfmu.common.em.engine;

/**
 * The exchange model in which call arguments and results are marshalled.
 */
public enum ExchangeModelType {
    IEM
}
