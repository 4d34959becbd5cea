/*
 * Client-side proxy for the NOPLogManager interface. Each of the four public log methods hands its
 * arguments to its own inner runner. The runner marshals every parameter into one slot of a
 * byte[][], in parameter order. It then calls the inherited Runner run overload with the shared
 * interface name, a per-method string id and the IEM exchange model. The runners are built once
 * per stub as instance fields and bound to this stub, so every call goes through the client name
 * and load balancer given to the superclass.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.airspace.iem.fua.EAup;
import selveria.cfmu.airspace.iem.marshaller.fua.EAupMarshaller;
import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.iem.CreateResult;
import selveria.cfmu.common.iem.marshaller.ClassTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.LongTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.MarshallingContext;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.AbstractLoadBalancer;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.RemoteClientStub;
import selveria.cfmu.cua.domain.atfcm.NdrAnm;
import selveria.cfmu.cua.domain.marshaller.atfcm.NdrAnmMarshaller;
import selveria.cfmu.nop.iem.NOPLogEvent_AIM;
import selveria.cfmu.nop.iem.NOPLogEvent_SIMULATION;
import selveria.cfmu.nop.iem.marshaller.NOPLogEvent_AIMMarshaller;
import selveria.cfmu.nop.iem.marshaller.NOPLogEvent_SIMULATIONMarshaller;

public class NOPLogManager_RemoteClientStub extends RemoteClientStub implements NOPLogManager
{
  /**
   * Returned by getStubName so the base stub can identify which stub it is.
   */
  private static final String STUB_NAME = "NOPLogManager_RemoteClientStub";
  /**
   * Sent on every call together with the method id, so each request names both the interface and
   * the method to run.
   */
  private static final String INTERFACE_NAME = "NOPLogManager";

  @Override
  protected String getStubName() {return STUB_NAME;}

  public NOPLogManager_RemoteClientStub (final String clientName
                                         , final AbstractLoadBalancer loadBalancer
                                         )
  {
    super(clientName, loadBalancer);
  }
  private static final String logAIMEvent_id = "logAIMEvent";
  /**
   * Runner for AIM log events; its type marshaller is fetched once, when the runner is built, and
   * reused for every call.
   */
  private final class LogAIMEvent_Runner extends RemoteClientStub.Runner<CreateResult<Void>>
  {

    private final ClassTypeMarshaller _eventTypeMarshaller = NOPLogEvent_AIMMarshaller.instance.getTypeMarshaller();
    private LogAIMEvent_Runner() {super(NOPLogManager_RemoteClientStub.this);}
    /**
     * One argument slot; a fresh IEM marshalling context is created per call, so no context state
     * carries over from one call to the next.
     */
    MethodResult<CreateResult<Void>> run(final NOPLogEvent_AIM _event, final RemoteClientContext context) throws RemoteCUAException
    {

      // marshall the method parameters
      final byte[][] arguments = new byte[1][];
      arguments[0] = _eventTypeMarshaller.marshall(_event, new MarshallingContext(ExchangeModelType.IEM));
      // and delegate
      return run(INTERFACE_NAME, logAIMEvent_id, arguments, context, ExchangeModelType.IEM);
    }
  }
  /**
   * Instance field initialisers run after the superclass constructor, so the runner is bound to an
   * outer stub whose base state is already set up.
   */
  private final LogAIMEvent_Runner logAIMEvent_Runner = new LogAIMEvent_Runner();
  public MethodResult<CreateResult<Void>> logAIMEvent(final NOPLogEvent_AIM _event, final RemoteClientContext context)
      throws RemoteCUAException
  {
    return logAIMEvent_Runner.run(_event, context);
  }
  private static final String logANMEvent_id = "logANMEvent";
  /**
   * Runner with two parameters: the ANM object goes through its class-type marshaller and the long
   * date through the shared long marshaller instance.
   */
  private final class LogANMEvent_Runner extends RemoteClientStub.Runner<CreateResult<Void>>
  {

    private final ClassTypeMarshaller _anmTypeMarshaller = NdrAnmMarshaller.instance.getTypeMarshaller();
    private final LongTypeMarshaller _anmDateTypeMarshaller = LongTypeMarshaller.instance;
    private LogANMEvent_Runner() {super(NOPLogManager_RemoteClientStub.this);}
    MethodResult<CreateResult<Void>> run(final NdrAnm _anm, final long _anmDate, final RemoteClientContext context) throws RemoteCUAException
    {

      // marshall the method parameters
      final byte[][] arguments = new byte[2][];
      arguments[0] = _anmTypeMarshaller.marshall(_anm, new MarshallingContext(ExchangeModelType.IEM));
      // The array positions are all that tie each byte block to its parameter: index 0 holds the
      // ANM and index 1 the date, so reordering these slots changes which bytes are sent as which
      // argument.
      arguments[1] = _anmDateTypeMarshaller.marshallPrimitive(_anmDate, null);
      // and delegate
      return run(INTERFACE_NAME, logANMEvent_id, arguments, context, ExchangeModelType.IEM);
    }
  }
  private final LogANMEvent_Runner logANMEvent_Runner = new LogANMEvent_Runner();
  /**
   * The date is a primitive long, so unlike the object parameters it can never be null.
   */
  public MethodResult<CreateResult<Void>> logANMEvent(final NdrAnm _anm, final long _anmDate, final RemoteClientContext context)
      throws RemoteCUAException
  {
    return logANMEvent_Runner.run(_anm, _anmDate, context);
  }
  private static final String logEAUPEvent_id = "logEAUPEvent";
  /**
   * Same single-argument pattern as the AIM runner, using the EAup type marshaller.
   */
  private final class LogEAUPEvent_Runner extends RemoteClientStub.Runner<CreateResult<Void>>
  {

    private final ClassTypeMarshaller _eaupTypeMarshaller = EAupMarshaller.instance.getTypeMarshaller();
    private LogEAUPEvent_Runner() {super(NOPLogManager_RemoteClientStub.this);}
    MethodResult<CreateResult<Void>> run(final EAup _eaup, final RemoteClientContext context) throws RemoteCUAException
    {

      // marshall the method parameters
      final byte[][] arguments = new byte[1][];
      arguments[0] = _eaupTypeMarshaller.marshall(_eaup, new MarshallingContext(ExchangeModelType.IEM));
      // and delegate
      return run(INTERFACE_NAME, logEAUPEvent_id, arguments, context, ExchangeModelType.IEM);
    }
  }
  /**
   * Created once per stub and reused for every logEAUPEvent call.
   */
  private final LogEAUPEvent_Runner logEAUPEvent_Runner = new LogEAUPEvent_Runner();
  public MethodResult<CreateResult<Void>> logEAUPEvent(final EAup _eaup, final RemoteClientContext context)
      throws RemoteCUAException
  {
    return logEAUPEvent_Runner.run(_eaup, context);
  }
  private static final String logSimulationEvent_id = "logSimulationEvent";
  /**
   * Runner for simulation log events, marshalled with the simulation event type marshaller.
   */
  private final class LogSimulationEvent_Runner extends RemoteClientStub.Runner<CreateResult<Void>>
  {

    private final ClassTypeMarshaller _eventTypeMarshaller = NOPLogEvent_SIMULATIONMarshaller.instance.getTypeMarshaller();
    private LogSimulationEvent_Runner() {super(NOPLogManager_RemoteClientStub.this);}
    MethodResult<CreateResult<Void>> run(final NOPLogEvent_SIMULATION _event, final RemoteClientContext context) throws RemoteCUAException
    {

      // marshall the method parameters
      final byte[][] arguments = new byte[1][];
      arguments[0] = _eventTypeMarshaller.marshall(_event, new MarshallingContext(ExchangeModelType.IEM));
      // and delegate
      return run(INTERFACE_NAME, logSimulationEvent_id, arguments, context, ExchangeModelType.IEM);
    }
  }
  private final LogSimulationEvent_Runner logSimulationEvent_Runner = new LogSimulationEvent_Runner();
  /**
   * A RemoteCUAException thrown by the runner propagates to the caller unchanged.
   */
  public MethodResult<CreateResult<Void>> logSimulationEvent(final NOPLogEvent_SIMULATION _event, final RemoteClientContext context)
      throws RemoteCUAException
  {
    return logSimulationEvent_Runner.run(_event, context);
  }

}
