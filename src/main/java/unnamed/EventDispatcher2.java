/*
 * Queues listener events and runs them in order. With the looper constructor, events go through a
 * handler created by a factory. With the ArrayDeque constructor, a single-thread executor is used
 * instead. enqueueEvent puts a task holding a snapshot of the listener set on the queued deque;
 * flushEvents moves queued tasks into the pending deque and drains it. The fields are typed Object
 * and hold different kinds of objects depending on the constructor, so each method casts them to
 * the kinds that constructor stores.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EventDispatcher2 {

    public final Object listeners;
    public final Object dispatcher;
    public final Object listenerLock;
    public final Object handlerWrapper;
    public final Object pendingEvents;
    public Object queuedEvents;
    public boolean released;

    public EventDispatcher2(ArrayDeque source) {
        this.handlerWrapper = new Object();
        this.listenerLock = new Object();
        this.queuedEvents = null;
        this.pendingEvents = source;
        this.listeners = Collections.synchronizedList(new ArrayList());
        this.released = false;
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        long keepAliveTime = 150L;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Core size 0 and maximum 1 with an unbounded queue: at most one worker runs tasks in
        // submission order, and it ends after 150 ms idle.
        this.dispatcher = new ThreadPoolExecutor(0, 1, keepAliveTime, unit, workQueue);
    }

    public void flushEvents() {
        MessagePool pool = (MessagePool) this.handlerWrapper;
        ArrayDeque pending = (ArrayDeque) this.pendingEvents;
        ArrayDeque queued = (ArrayDeque) this.queuedEvents;
        if (!queued.isEmpty()) {
            Handler handler = pool.handler;
            Handler sendHandler = pool.handler;
            // A message with what 0 is placed at the front of the handler queue only when none is
            // already waiting, so repeated flushes don't stack duplicates.
            if (!handler.hasMessages(0)) {
                PooledMessage pooled = MessagePool.obtain();
                Message message = sendHandler.obtainMessage(0);
                pooled.message = message;
                message.getClass();
                sendHandler.sendMessageAtFrontOfQueue(message);
                pooled.recycle();
            }
            // A flush already in progress will run the newly added events itself.
            boolean alreadyFlushing = !pending.isEmpty();
            pending.addAll(queued);
            // Clearing after the copy means events enqueued while tasks run land in queued for a
            // later flush.
            queued.clear();
            if (!alreadyFlushing) {
                while (!pending.isEmpty()) {
                    ((Runnable) pending.peekFirst()).run();
                    pending.removeFirst();
                }
            }
        }
    }


    public void postFlush() {
        synchronized (this.listenerLock) {
            if (!this.released) {
                return;
            }
        }
        ((ThreadPoolExecutor) this.dispatcher).execute(new RunnableTask(2, this));
    }

    public void enqueueEvent(int i , com.google.android.exoplayer2.util.ListenerSet.Event event ){
         // The listener set is copied, so listeners added or removed after enqueueing don't change
         // who receives this event.
         CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet((CopyOnWriteArraySet) dispatcher);
        ((ArrayDeque)queuedEvents).add(new DispatchTask8(snapshot,i,event));
    }

    public EventDispatcher2(Looper looper, LogAndFactory factory, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent finishedListener) {
        // Starts with an empty listener set.
        this(new CopyOnWriteArraySet(), looper, factory, finishedListener);
    }

    public EventDispatcher2(CopyOnWriteArraySet listenerSet, Looper looper, LogAndFactory factory, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent finishedListener){
        this.listeners = factory;
        this.dispatcher = listenerSet;
        this.listenerLock = finishedListener;
        this.pendingEvents = new ArrayDeque();
        this.queuedEvents = new ArrayDeque();
        this.handlerWrapper = factory.createHandler(looper, new ListenerHandlerCallback(this));
    }



}
