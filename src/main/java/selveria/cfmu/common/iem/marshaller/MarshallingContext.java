package selveria.cfmu.common.iem.marshaller;

import selveria.cfmu.common.em.engine.ExchangeModelType;

/**
 * The exchange model that one value is marshalled in.
 */
public class MarshallingContext {

    private final ExchangeModelType exchangeModel;

    public MarshallingContext(ExchangeModelType exchangeModel) {
        this.exchangeModel = exchangeModel;
    }
}
