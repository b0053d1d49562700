/*
 * Clears the host's connecting flag and binds the stored connection unless the session is already
 * connected, logging that step.
 */
package unnamed;

public final class ServiceConnectRunnable
  implements Runnable
{
  public final MeasurementClient connection;
  public final ServiceHost host;

  public ServiceConnectRunnable(ServiceHost paramServiceHost, MeasurementClient paramMeasurementClient)
  {
    host = paramServiceHost;
    connection = paramMeasurementClient;
  }

  public final void run()
  {
    // Locking the host makes the flag change and connect check one step for code also locking it.
    synchronized (host)
    {
      ServiceHost.setConnecting(host, false);
      if (!host.sessionConfig.isConnected())
      {
        host.sessionConfig.settings.getLogger().verbose().log("Connected to remote service");
        host.sessionConfig.bind(connection);
      }
      return;
    }
  }
}
