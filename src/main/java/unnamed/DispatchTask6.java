/*
 * Runs one of several small deferred actions chosen by caseId, so a single Runnable type can be
 * posted to executors or handlers for unrelated jobs. The two untyped arguments are cast inside
 * run according to the case, so callers must pass the types that case expects or a
 * ClassCastException follows. Cases 12 and 13 do no work beyond posting a new task onto the upload
 * stream or its dispatcher, and any caseId without its own branch falls to the event-sending
 * default.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;


import java.util.Objects;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class DispatchTask6 implements Runnable {

  /**
   * Selects the branch in run; values with no case of their own, such as 6, 7, 10, 14 and 15,
   * reach the default branch.
   */
  public final int caseId;

  /**
   * Which constructor built the task decides whether this came from the second or the third
   * constructor argument.
   */
  public final Object arg1;

  public final Object arg2;

  @Override
  public final void run() {
    switch (caseId) {
      case 0:
        ((AbstractChannel) this.arg2).handle((Payload) this.arg1);
        return;
      case 1:
        ((AsyncOperation) this.arg1).fail((Throwable) this.arg2);
        return;
      case 2:
        ((Holder) this.arg1).value = this.arg2;
        return;
      case 3: {
        String s = (String) this.arg1;
        Throwable th = (Throwable) this.arg2;
        // Wraps the message and cause so the failure surfaces on whichever thread runs this task
        // rather than being returned to a caller.
        throw new RuntimeException(s, th);
      }
      case 4: {
        PlayerHolder playerHolder = (PlayerHolder) this.arg2;
        playerHolder.attach(Thread.currentThread(), (AsyncOperation) this.arg1, true);
        return;
      }
      case 5: {
        TimerHost timerHost = (TimerHost) this.arg2;
        timerHost.queue.add((DeadlineTimer) this.arg1);
        return;
      }
      case 8:
        try {
          CyclicBarrier cyclicBarrier = (CyclicBarrier) arg1;
          // Waits at most 1000 ms for the other parties; on timeout or a broken barrier the latch
          // wait is skipped and the task just ends.
          cyclicBarrier.await(1000L, TimeUnit.MILLISECONDS);
          CountDownLatch countDownLatch = (CountDownLatch) arg2;
          countDownLatch.await();
        } catch (BrokenBarrierException | TimeoutException e) {
          // ignored
        } catch (InterruptedException e) {
          // Restores the interrupt flag so code that runs later on this thread can still see it.
          Thread.currentThread().interrupt();
        }
        return;
      case 9: {
        Flusher flusher = (Flusher) arg2;
        Runnable runnable = (Runnable) arg1;
        synchronized (flusher) {
          try {
            if (flusher.closed) {
              return;
            }
            runnable.run();
          } finally {
            // Reset in finally, so running is cleared both when the flusher is already closed and
            // when the runnable throws.
            flusher.running = false;
          }
        }
        return;
      }
      case 11: {
        PlayerHandler playerHandler = (PlayerHandler) this.arg1;
        ParsedMessage2 parsedMessage2 = (ParsedMessage2) this.arg2;
        boolean isActive = playerHandler.session.isActive();
        // A message goes out only while the session is active and a parser exists; otherwise it is
        // logged and dropped.
        if (isActive) {
          JavaScriptMessageParser parser = playerHandler.parser;
          if (parser != null) {
            ImmutableMapBuilder serializer = new ImmutableMapBuilder();
            // data and replyToMessageId are optional and left out of the map when null, so the
            // JSON holds type, sid and only the extras that are present.
            serializer.put("type", parsedMessage2.type);
            serializer.put("sid", parsedMessage2.sid);
            Object obj5 = parsedMessage2.data;
            if (obj5 != null) {
              serializer.put("data", obj5);
            }
            String str4 = parsedMessage2.replyToMessageId;
            if (str4 != null) {
              serializer.put("replyToMessageId", str4);
            }
            MessageMap messageMap = serializer.build();
            JavaScriptMessage.MsgChannel javaScriptMessage$MsgChannel = parsedMessage2.channel;
            String transitiveIo = parser.gson.toJson(messageMap.getClass(), messageMap);
            // The channel's string form and the JSON text are spliced into a javascript: URL that
            // calls receiveMessage, which the handler then evaluates.
            String transitiveSecurity = "javascript:adsense.mobileads.afmanotify.receiveMessage('"
                + javaScriptMessage$MsgChannel + "', " + transitiveIo + ");";
            int capacity = parsedMessage2.toString().length() + 31;
            int length = transitiveSecurity.length();
            new StringBuilder(capacity + length);
            playerHandler.evaluate(transitiveSecurity, null, null);
            return;
          }
        }
        SdkLog.log("Attempted to send bridge message after cleanup: ".concat(parsedMessage2.toString()));
        return;
      }
      case 12: {
        UploadStream uploadStream = (UploadStream) this.arg1;
        Request msgBatchSyncRequest = (Request) this.arg2;
        String str7 = uploadStream.uri;
        Dispatcher dispatcher = uploadStream.session;
        UploadBatchesToMpaTask task = new UploadBatchesToMpaTask(13, dispatcher, msgBatchSyncRequest, str7);
        // Packages the request and the stream's URI into a new task and posts it to the session
        // dispatcher under the label onRedirectReceived instead of running it here.
        dispatcher.post(task, "onRedirectReceived");
        return;
      }
      case 13: {
        UploadStream uploadStream = (UploadStream) this.arg1;
        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.arg2;
        TaskRunnable task = new TaskRunnable(12, uploadStream, multiTypeHolder);
        // Posts a new task carrying the stream and holder under the label read instead of doing
        // the work inline.
        uploadStream.post(task, "read");
        return;
      }
      case 16: {
        ChannelComponent channelComponent = (ChannelComponent) arg1;
        Runnable work = (Runnable) arg2;
        AtomicBoolean taskRunning = channelComponent.taskRunning;
        try {
          channelComponent.runTask(work);
        } finally {
          // Clears taskRunning even when runTask throws, so a failed task does not leave the
          // component marked busy.
          taskRunning.set(false);
        }
        return;
      }
      default: {
        EventSender eventSender = (EventSender) this.arg2;
        ServiceHolder serviceHolder2 = (ServiceHolder) eventSender.serviceHolder;
        GmpEventPipeline gmpEventPipeline = eventSender.pipeline;
        // Without a pipeline nothing is sent and an error is logged instead.
        if (gmpEventPipeline == null) {
          EventLog eventLog = serviceHolder2.eventLog;
          ServiceHolder.checkInitialized(eventLog);
          eventLog.error.log("Failed to send app foregrounded");
        } else {
          try {
            if (false) {
              throw (RemoteException) null;
            }
            gmpEventPipeline.send((AppEventData) this.arg1);
            // markSent runs only after send returns normally; a RemoteException skips it and logs
            // a warning.
            eventSender.markSent();
          } catch (RemoteException e) {
            EventLog eventLog = serviceHolder2.eventLog;
            ServiceHolder.checkInitialized(eventLog);
            eventLog.warning.logWithArg(e, "Failed to send app foregrounded to the service");
          }
        }
        return;
      }
    }
  }

  /**
   * The boolean is ignored; this form stores obj and obj2 in arg1 and arg2 in that order.
   */
  public DispatchTask6(int i, Object obj, Object obj2, boolean b) {
    this.caseId = i;
    this.arg1 = obj;
    this.arg2 = obj2;
  }

  /**
   * The order is swapped here: obj goes to arg2 and obj2 to arg1, so new DispatchTask6(1, a, b)
   * behaves like new DispatchTask6(1, b, a, false).
   */
  public DispatchTask6(int i, Object obj, Object obj2) {
    this.caseId = i;
    this.arg2 = obj;
    this.arg1 = obj2;
  }
}
