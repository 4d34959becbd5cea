/*
 * STORE-domain remote client that builds one stub for each of its four remote interfaces and
 * exposes them through getters. Either constructor lets the superclass set up a node or a cell
 * connection, then creates the stubs from the inherited clientName and loadBalancer, so all four
 * stubs share the same load balancer.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.cua.client.domain.RemoteClientImpl;
import selveria.cfmu.cua.config.CellClass;
import selveria.cfmu.cua.config.CellConnectionParametersProvider;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.config.NodeConnectionParametersProvider;

final class RemoteSTOREClientImpl extends RemoteClientImpl implements RemoteSTOREClient
{
  /**
   * Stays null until initialiseInterfaces runs at the end of a constructor; after construction
   * each getter returns a non-null stub.
   */
  private Config Config_stub = null;
  private CustomisationManager CustomisationManager_stub = null;
  private NOPLogManager NOPLogManager_stub = null;
  private Work Work_stub = null;

  /*
   *  FOR A NODE
   */
  public RemoteSTOREClientImpl (final String clientName
                                 , final NodeClass nodeClass
                                 , final NodeConnectionParametersProvider ncpProvider
                                  )
  {
    super(clientName, nodeClass, ncpProvider);
    // Has to follow super(...), since the stubs are built from clientName and loadBalancer, which
    // come from the superclass.
    initialiseInterfaces();
  }

  /*
   *  FOR A CELL
   */
  public RemoteSTOREClientImpl (final String clientName
                                , final CellClass cellClass
                                , final CellConnectionParametersProvider ccpProvider
                                 )
  {
    super(clientName, cellClass, ccpProvider);
    initialiseInterfaces();
  }


  private void initialiseInterfaces() {
      Config_stub = new Config_RemoteClientStub(clientName, loadBalancer);
      CustomisationManager_stub = new CustomisationManager_RemoteClientStub(clientName, loadBalancer);
      NOPLogManager_stub = new NOPLogManager_RemoteClientStub(clientName, loadBalancer);
      Work_stub = new Work_RemoteClientStub(clientName, loadBalancer);
  }

  /**
   * Each getter returns the same stub instance on every call; no stub is created per call.
   */
  public Config getConfig() {return Config_stub;}
  public CustomisationManager getCustomisationManager() {return CustomisationManager_stub;}
  public NOPLogManager getNOPLogManager() {return NOPLogManager_stub;}
  public Work getWork() {return Work_stub;}



}
