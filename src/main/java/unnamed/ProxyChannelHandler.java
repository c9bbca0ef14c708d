/*
 * On install, puts a SOCKS proxy engine for proxyAddress into the channel pipeline just ahead of
 * this handler. During writes, a ProxyEvent is handed to markAsDone, and every other command
 * passes through.
 */
package unnamed;

import java.net.InetSocketAddress;

/**
 * Channel handler that installs a proxy handler for the given address and optional credentials.
 */
public final class ProxyChannelHandler extends ProxyHandler {

  public final InetSocketAddress proxyAddress;
  public final String username;
  public final String password;

  /** Creates a new instance. */
  public ProxyChannelHandler(InetSocketAddress proxyAddress, String username, String password,
      ConnectionSettings engine, CronetCompatUtils inbound) {
    // Both collaborators go to the ProxyHandler base unchanged.
    super(engine, inbound);
    this.proxyAddress = proxyAddress;
    this.username = username;
    this.password = password;
  }

  @Override
  public final void installHandler(Sink2 ctx) {
    final SocksProxyEngine proxy;
    // Credentials are used only when both are non-null; if either one is missing, the proxy is
    // created without authentication.
    if (username != null && password != null) {
      proxy = new SocksProxyEngine(proxyAddress, username, password);
    } else {
      proxy = new SocksProxyEngine(proxyAddress);
    }
    HandlerPipeline pipe = ctx.pipeline();
    // This handler's own name anchors the insertion, so the proxy engine sits directly before it
    // in the pipeline.
    String name = ctx.name();
    ((PlayerHolder) pipe).addBefore(name, proxy);
  }

  @Override
  public final void handleWrite(Sink2 ctx, Object command) {
    if (command instanceof ProxyEvent) {
      // A ProxyEvent is not forwarded; it only marks this handler as done.
      markAsDone(ctx);
    } else {
      passThrough(ctx, command);
    }
  }
}
