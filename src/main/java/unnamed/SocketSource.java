/*
 * Source that reads from a socket: read fills the tail segment of a Buffer2 straight from the
 * socket's input stream. close shuts only the input side, unless the other side is already marked
 * closed, in which case it closes the socket. Both run between timeout.enter and timeout.exit, and
 * work that outlasts the deadline surfaces as the timeout's exception.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements Source2 {
   public final MultiTypeWrapper socketHolder;
   public final InputStream input;
   public final SocketTimeout timeout;

   /**
    * socketHolder.callback must be a Socket and socketHolder.context an AtomicInteger; the stream
    * and timeout are taken once, here.
    */
   public SocketSource(MultiTypeWrapper socketHolder) throws IOException {
      this.socketHolder = socketHolder;
      Socket socket = (Socket) socketHolder.callback;
      this.input = socket.getInputStream();
      this.timeout = new SocketTimeout(socket);
   }

   @Override
   public final void close() {
      try {
         SocketTimeout timeout = this.timeout;
         timeout.enter();
         inputAlreadyClosed: {
            socketAlreadyShut: {
               try {
                  try {
                     AtomicInteger state = (AtomicInteger) socketHolder.context;
                     Socket socket = (Socket) socketHolder.callback;
                     // Bit 2 marks this source closed in the shared counter. State 0 becomes 2 and
                     // shuts input; state 1 becomes 3 and closes the socket; state 2 or 3 yields 0
                     // and nothing is done. A lost compareAndSet race retries with the fresh
                     // value.
                     while (true) {
                        int current = state.get();
                        int next;
                        if ((current & 2) != 0) {
                           next = 0;
                        } else {
                           next = current | 2;
                           if (!state.compareAndSet(current, next)) {
                              continue;
                           }
                        }
                        if (next != 0) {
                           // once both sides are marked closed (3) the socket itself is closed
                           if (next != 3) {
                              // An already closed socket or shut input skips the shutdown and
                              // returns without the timeout check; where shutdownInput is
                              // unsupported, the stream is closed instead.
                              if (!socket.isClosed() && !socket.isInputShutdown()) {
                                 try {
                                    socket.shutdownInput();
                                    break;
                                 } catch (UnsupportedOperationException e) {
                                    this.input.close();
                                    break;
                                 }
                              }
                              break socketAlreadyShut;
                           }
                           socket.close();
                           break;
                        }
                        break inputAlreadyClosed;
                     }
                  } catch (IOException e) {
                     // An IOException after the deadline is replaced by the timeout's exception
                     // built from it.
                     throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                  }
               } catch (Throwable e) {
                  timeout.exit();
                  throw e;
               }
               if (timeout.exit()) {
                  throw timeout.newTimeoutException(null);
               }
               return;
            }
            timeout.exit();
            return;
         }
         timeout.exit();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         // A zero count returns 0 without touching the timeout or the sink; a negative one goes to
         // Failures.illegalArgument.
         if (byteCount == 0L) {
            return 0L;
         }
         if (byteCount >= 0L) {
            SocketTimeout timeout = this.timeout;
            timeout.throwIfReached();
            Segment tail = sink.writableSegment(1);
            // One call reads at most the tail's free room in an 8192-byte segment: with limit 8000
            // and byteCount 1000, up to 192 bytes.
            long toRead = Math.min(byteCount, 8192 - tail.limit);
            int bytesRead;
            try {
               int length = (int) toRead;
               timeout.enter();
               try {
                  try {
                     bytesRead = this.input.read(tail.data, tail.limit, length);
                  } catch (IOException e) {
                     throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                  }
               } catch (Throwable e) {
                  timeout.exit();
                  throw e;
               }
               if (timeout.exit()) {
                  throw timeout.newTimeoutException(null);
               }
            } catch (AssertionError e) {
               // An AssertionError accepted by Okio.isAndroidGetsSocketNameError becomes an
               // IOException; any other is rethrown.
               if (Okio.isAndroidGetsSocketNameError(e)) {
                  throw new IOException(e);
               }
               throw e;
            }
            if (bytesRead == -1) {
               // At end of stream an empty tail is unlinked and returned to SegmentPool, so the
               // buffer keeps no empty segment.
               if (tail.pos == tail.limit) {
                  sink.head = tail.pop();
                  SegmentPool.recycle(tail);
               }
               return -1L;
            }
            // Segment limit and buffer size both grow by the bytes read; for example, 50 bytes
            // move the limit from 100 to 150.
            tail.limit += bytesRead;
            long size = sink.size;
            long count = bytesRead;
            sink.size = size + count;
            return count;
         }
         Failures.illegalArgument(LogUtils.appendLong(byteCount, "byteCount < 0: "));
         return 0L;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Timeout timeout() {
      // The same SocketTimeout guards read and close, so a deadline set on it applies to both.
      return timeout;
   }

   @Override
   public final String toString() {
      return "source(" + (Socket) socketHolder.callback + ")";
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
