/*
 * Runnable whose kind field chooses the job; source and payload hold that job's inputs. Kind 6 is
 * a SerialExecutor's worker: it claims the executor by setting its state to running, then polls
 * and runs queued tasks one at a time until the queue is empty. It keeps the running task in
 * payload so toString can report it. Kind 2 centres a calendar strip on a target date, kind 7
 * reports a web placement click, kind 8 tells a speech listener an utterance ended, and kind 11
 * removes a loading view from its WindowManager. All SerialExecutor state changes here happen
 * while holding the queue's lock.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.cyratra.android.tblweb.TBLWebViewManager;

import io.grpc.Status;

import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

public final class TaskRunner2 implements Runnable {
    /**
     * Selects the branch in run and toString; a kind with no case in run makes run do nothing.
     */
    public final int kind;
    /**
     * Not final because kind 6 puts each task it runs here and clears it afterwards; other kinds
     * keep their constructor argument.
     */
    public Object payload;
    public final Object source;

    public void drainQueue() {
        // hasSetRunning records that this call has claimed the executor. interruptedDuringTask
        // collects interrupts cleared between tasks.
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                ArrayDeque queue = ((SerialExecutor) this.source).queue;
                // The queue's monitor guards the queue, workerState and sequence together.
                synchronized (queue) {
                    if (!hasSetRunning) {
                        SerialExecutor executor = (SerialExecutor) this.source;
                        // state 4 = running, 1 = idle
                        if (executor.workerState == 4) {
                            // Another worker already owns the executor, so this call leaves the
                            // queue alone.
                            return;
                        }
                        // Bumped once per successful claim, before any task runs.
                        executor.sequence++;
                        executor.workerState = 4;
                        hasSetRunning = true;
                    }
                    this.payload = (Runnable) ((SerialExecutor) this.source).queue.poll();
                    // An empty poll and the switch to idle happen in one locked block, so code
                    // that locks the queue never sees an empty queue with the state still running.
                    if (this.payload == null) {
                        ((SerialExecutor) this.source).workerState = 1;
                        return;
                    }
                }
                // Clearing the flag keeps an interrupt from one task out of the next; the flag is
                // restored in the outer finally.
                interruptedDuringTask |= Thread.interrupted();
                // The task runs outside the lock, so other threads can enqueue meanwhile.
                try {
                    ((Runnable) this.payload).run();
                } catch (Exception e) {
                    // A task's Exception is logged and the loop moves to the next task; an Error
                    // escapes to run.
                    SerialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), e);
                } finally {
                    // Cleared so toString reports the executor state instead of a finished task.
                    this.payload = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 2: {
                // Source is the date strip and payload the fragment. The scroll happens only once
                // the fragment is added and its header is marked ready.
                RecyclerView recyclerView = (RecyclerView) this.source;
                CalendarFragment calendarFragment = (CalendarFragment) this.payload;
                if (calendarFragment.isAdded() && calendarFragment.headerReady) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    LinearLayoutManager linearLayoutManager;
                    if (layoutManager instanceof LinearLayoutManager) {
                        linearLayoutManager = (LinearLayoutManager) layoutManager;
                    } else {
                        linearLayoutManager = null;
                    }
                    if (linearLayoutManager != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        int itemCount;
                        if (adapter != null) {
                            itemCount = adapter.getItemCount();
                        } else {
                            itemCount = 0;
                        }
                        Calendar calendar = calendarFragment.selectedDate;
                        Calendar calendar2 = calendarFragment.targetDate;
                        if (recyclerView.getWidth() != 0 && itemCount != 0 && calendar != null && calendar2 != null) {
                            // 8.64E7 is milliseconds per day. Rounding absorbs daylight-saving
                            // shifts: a 23-hour gap gives 0.958, which rounds to 1.
                            int round = (int) Math.round(((double) (calendar2.getTimeInMillis() - calendar.getTimeInMillis())) / 8.64E7d);
                            // Example: a target 2 days after the selected date gives position 32.
                            // A difference of -31 gives -1, which the range check rejects.
                            int position = round + 30;
                            if (position >= 0 && position < itemCount) {
                                View childAt = recyclerView.getChildAt(0);
                                int childWidth;
                                if (childAt != null) {
                                    childWidth = childAt.getWidth();
                                } else {
                                    childWidth = 0;
                                }
                                int itemWidth;
                                if (childWidth > 0) {
                                    itemWidth = childWidth;
                                } else {
                                    // Before any child is laid out, each item is assumed to be a
                                    // ninth of the strip: 900px gives 100px.
                                    itemWidth = recyclerView.getWidth() / 9;
                                }
                                // The offset centres the item: a 900px strip with 100px items
                                // scrolls with an offset of 400.
                                linearLayoutManager.scrollToPositionWithOffset(position, (recyclerView.getWidth() - itemWidth) / 2);
                                // Cleared so the centring runs once until the fragment marks its
                                // header ready again.
                                calendarFragment.headerReady = false;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 6:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.source).queue) {
                        ((SerialExecutor) this.source).workerState = 1;
                    }
                    throw e;
                }
            case 7: {
                // Source is the web view manager and payload the placement id; the click is
                // reported through its monitor manager.
                com.cyratra.androidinternal.MonitorManager requestDispatcher = ((TBLWebViewManager) this.source).getMonitorHelper().getMonitorManager();
                String placementId = (String) this.payload;
                Bundle bundle = new Bundle();
                bundle.putString("PLACEMENT_ID_BUNDLE_KEY", placementId);
                requestDispatcher.sendWebPlacementClicked(placementId);
                return;
            }
            case 8: {
                TtsManager ttsManager = ((TtsProgressListener) this.source).manager;
                SpeechListener listener = ttsManager.utteranceListener;
                if (listener != null) {
                    String utteranceId = (String) this.payload;
                    Map queued = ttsManager.queuedUtterances;
                    // The second argument is true when no utterances are queued, counting a null
                    // map as empty.
                    listener.onUtteranceDone(utteranceId, queued == null || queued.isEmpty());
                    return;
                }
                return;
            }
            case 11: {
                SocialLoginHelper socialLoginHelper = (SocialLoginHelper) this.payload;
                View view = (View) this.source;
                Log.i("HsdpLoadingPanel", "hideLoading");
                try {
                    // The view is removed only while it still has a parent. A failure is logged
                    // and swallowed so tertiary is still cleared.
                    if (view.getParent() != null) {
                        ((WindowManager) socialLoginHelper.secondary).removeView(view);
                    }
                } catch (RuntimeException e) {
                    Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
                }
                socialLoginHelper.tertiary = null;
                return;
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        String description;
        switch (this.kind) {
            case 6:
                // Shows the running task if there is one; otherwise shows the executor's state
                // name.
                Object running = this.payload;
                if (running != null) {
                    description = "SequentialExecutorWorker{running=" + running + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SerialExecutor) this.source).workerState;
                    String str = "IDLE";
                    // States: 1 is IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING; any other value prints
                    // "null".
                    if (state != 1) {
                        if (state == 2) {
                            str = "QUEUING";
                        } else if (state == 3) {
                            str = "QUEUED";
                        } else if (state != 4) {
                            str = "null";
                        } else {
                            str = "RUNNING";
                        }
                    }
                    description = sb.append(str).append("}").toString();
                }
                return description;
            default:
                return super.toString();
        }
    }

    /**
     * Worker for the executor's queue; payload starts null and is set only while a task runs.
     */
    public TaskRunner2(SerialExecutor executor) {
        this.kind = 6;
        this.source = executor;
    }

    public TaskRunner2(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Same as the three-argument constructor but takes payload before source.
     */
    public TaskRunner2(int kind, Object payload, Object source, boolean swapped) {
        this.kind = kind;
        this.payload = payload;
        this.source = source;
    }
}
