package unnamed;

import java.net.SocketAddress;

/**
 * The connection a channel handler, future or promise belongs to (a netty-style channel: Sink2.getFormat,
 * ModifiableState.getStore, ChannelPromiseBase.channel): whether it is open and its two ends. (Its event
 * loop, ChannelPromiseBase's eventLoop(), returns TaskExecutor, which exists nowhere yet: not declared.)
 */
public interface FrameContext {
    boolean isActive();

    SocketAddress localAddress();

    SocketAddress remoteAddress();
}
