/*
 * Declares one remote call per kind of NOP log event: AIM, ANM, EAUP and simulation. Each returns
 * a CreateResult with no payload, so a caller learns only whether the event was recorded, through
 * the validity of the MethodResult.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.airspace.iem.fua.EAup;
import selveria.cfmu.common.iem.CreateResult;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.domain.atfcm.NdrAnm;
import selveria.cfmu.nop.iem.NOPLogEvent_AIM;
import selveria.cfmu.nop.iem.NOPLogEvent_SIMULATION;

/**
 * The NOP log of a node: each call records one event, with the calling client's name.
 */
public interface NOPLogManager {

    MethodResult<CreateResult<Void>> logAIMEvent(NOPLogEvent_AIM _event, RemoteClientContext context) throws RemoteCUAException;

    /**
     * The ANM date is passed apart from the message, as a long since the epoch; the services test
     * passes 0 and expects the epoch instant in the logged line.
     */
    MethodResult<CreateResult<Void>> logANMEvent(NdrAnm _anm, long _anmDate, RemoteClientContext context) throws RemoteCUAException;

    MethodResult<CreateResult<Void>> logEAUPEvent(EAup _eaup, RemoteClientContext context) throws RemoteCUAException;

    MethodResult<CreateResult<Void>> logSimulationEvent(NOPLogEvent_SIMULATION _event, RemoteClientContext context) throws RemoteCUAException;
}
