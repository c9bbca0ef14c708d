/*
 * Closes a Netty channel context once a watched future completes, through the supplied promise
 * when there is one.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

// On completion the sink is closed, or handed the target if there is one.
// With a timeout, a task is scheduled that completion cancels.

public final class TimeoutCloseTask implements io.netty.channel.ChannelFutureListener {

    public final io.netty.channel.ChannelHandlerContext source;
    public final io.netty.channel.ChannelPromise target;
    public final io.netty.util.concurrent.ScheduledFuture<?> timeoutFuture;
    /**
     * Guards against a second close when operationComplete runs more than once.
     */
    public boolean closed;

    public TimeoutCloseTask(io.netty.channel.ChannelHandlerContext source, io.netty.channel.ChannelPromise target, long timeout) {
        this.source = source;
        this.target = target;
        // The task runs on the context's own executor after timeout milliseconds.
        timeoutFuture = source.executor().schedule(new TaskRunnable2(6, this), timeout, TimeUnit.MILLISECONDS);
    }

    public TimeoutCloseTask(io.netty.channel.ChannelHandlerContext source, io.netty.channel.ChannelPromise target) {
        this.source = source;
        this.target = target;
        timeoutFuture = null;
    }

    @Override
    public final void operationComplete(io.netty.channel.ChannelFuture completion) {
        io.netty.util.concurrent.ScheduledFuture<?> f = this.timeoutFuture;
        if (f != null) {
            // Passing false lets a timeout task that is already running finish instead of being
            // interrupted.
            f.cancel(false);
        }
        if (closed) {
            return;
        }
        closed = true;
        io.netty.channel.ChannelPromise request = target;
        io.netty.channel.ChannelHandlerContext sink = source;
        if (request == null) {
            sink.close();
        } else {
            // Closing with the promise lets whoever holds it learn when the close itself finishes.
            sink.close(request);
        }
    }
}
