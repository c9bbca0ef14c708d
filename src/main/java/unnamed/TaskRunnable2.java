/*
 * Runs one of several fixed actions chosen by taskId, each treating target as a different type.
 * The actions are: starting an election data task on a fragment, closing a Netty channel context
 * once, rethrowing an exception wrapped in a RuntimeException, throwing NullPointerException, or
 * running a wrapped Runnable on a renamed default-priority thread. A taskId not listed in the
 * switch makes run do nothing.
 */
package unnamed;

import com.google.api.gax.rpc.ClientStream;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.cyratra.android.TBLClassicUnit;

import io.grpc.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunnable2 implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable2(int taskId, Object target, Object extra) {
        this.taskId = taskId;
        this.target = target;
    }

    public TaskRunnable2(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 5: {
                ElectionsFragment electionsFragment = (ElectionsFragment) target;
                // The new task is stored on the fragment before it starts, then run with the
                // fragment's citiesQuery as its only argument.
                electionsFragment.pendingTask = new ElectionDataTask(electionsFragment);
                electionsFragment.pendingTask.execute(new String[]{electionsFragment.citiesQuery});
                break;
            }
            case 6: {
                TimeoutCloseTask timeoutClose = (TimeoutCloseTask) target;
                // The closed flag makes this a one-time close: later runs for the same
                // TimeoutCloseTask do nothing.
                if (!timeoutClose.closed) {
                    timeoutClose.closed = true;
                    io.netty.channel.ChannelPromise callData = timeoutClose.target;
                    io.netty.channel.ChannelHandlerContext handle = timeoutClose.source;
                    // With no promise the context is closed on its own; otherwise the promise is
                    // passed along to close.
                    if (callData == null) {
                        handle.close();
                    } else {
                        handle.close(callData);
                    }
                }
                break;
            }
            case 9:
            throw new RuntimeException((Exception) target);
            case 16:
            // Throwing a null reference raises NullPointerException.
            throw null;
            case 19:
            // The thread keeps this name and priority after target returns.
            Thread.currentThread().setName("JavaCronetEngine");
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
            ((Runnable) target).run();
            break;
        }
    }
}
