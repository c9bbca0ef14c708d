/*
 * Runs tasks from a blocking queue on a thread that holds one permit of the owner's semaphore
 * while alive. When the queue is empty, it idles on its own lock for up to 30 seconds. If the
 * queue is still empty after that, it stops, releasing the permit and clearing its slot in the
 * owner.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * 工作线程类，用于处理程序中的异步任务执行。
 * 该线程处理阻塞队列中的任务，队列空闲等待后仍无任务时退出。
 */
public final class WorkerThread extends Thread {
    public final AppContainer owner;
    public boolean stopped;
    public final Object lock;
    public final BlockingQueue queue;

    /**
     * 创建一个新的工作线程。
     * 
     * @param owner 所属容器
     * @param name 线程名称
     * @param queue 任务队列
     */
    public WorkerThread(AppContainer owner, String name, BlockingQueue queue) {
        this.owner = owner;
        this.stopped = false;
        Preconditions.p(queue);
        this.lock = new Object();
        this.queue = queue;
        setName(name);
    }

    /**
     * 退出工作线程的执行。
     * 该方法安全地停止线程，释放资源并通知其他线程。
     */
    public final void exit() {
        AppContainer container = this.owner;
        synchronized (container.schedulerLock) {
            // The stopped flag makes exit idempotent, so the call in run's finally after an idle
            // exit does nothing more.
            if (!stopped) {
                // Releasing the permit and notifying under schedulerLock lets another worker start
                // and wakes any thread waiting on that lock.
                container.workerSemaphore.release();
                container.schedulerLock.notifyAll();
                if (this == container.workerThread) {
                    container.workerThread = null;
                } else if (this == container.networkThread) {
                    container.networkThread = null;
                } else {
                    container.getLog().schedulerLog.log("Current scheduler thread is neither worker nor network");
                }
                stopped = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Interrupts are logged and the acquire is retried, so the thread never runs tasks without
        // a permit.
        while (!acquired) {
            try {
                owner.workerSemaphore.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                owner.getLog().interruptLog.logWithCause(e, String.valueOf(getName()).concat(" was interrupted"));
            } 
        }
        try {
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                BlockingQueue queue = this.queue;    // 处理队列中的任务
                QueuedTask task = (QueuedTask) queue.poll();
                if (task != null) {    
                    // Tasks without keepPriority run at priority 10; others run at the priority
                    // read before the loop started.
                    android.os.Process.setThreadPriority(true != task.keepPriority ? 10 : threadPriority);
                    task.run();
                } else {
                    synchronized (lock) {    // 队列为空，等待
                        // Checking the queue again inside the lock means a task queued just before
                        // the wait is run rather than slept through.
                        if (queue.peek() != null) {
                            continue;
                        }
                        try {
                            lock.wait(30000);
                        } catch (InterruptedException e) {
                            owner.getLog().interruptLog.logWithCause(e, String.valueOf(getName()).concat(" was interrupted"));
                        } 
                    }
                    synchronized (owner.schedulerLock) {
                        // The empty check and exit share one hold of schedulerLock, so no other
                        // holder of that lock can act between the check and the thread's removal.
                        if (this.queue.peek() == null) {
                            exit();
                            return;
                        }
                    }
                }
            }
        } finally {
            exit();
        }
    }
}
