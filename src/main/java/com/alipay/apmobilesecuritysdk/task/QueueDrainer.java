package com.alipay.apmobilesecuritysdk.task;

/**
 * Runs the executor's queued tasks one at a time on a single worker thread, in the order they were
 * added.
 */
final class QueueDrainer implements Runnable {
    final SerialExecutor queue;

    QueueDrainer(SerialExecutor serialExecutor) {
        this.queue = serialExecutor;
    }

    @Override
    public final void run() {
        try {
            android.os.Process.setThreadPriority(0);
            while (true) {
                Runnable runnable;
                // Checking for an empty list and clearing worker happen under the same lock as
                // execute. This way a task added at that moment either gets drained here or starts
                // a new thread.
                synchronized (this.queue) {
                    if (this.queue.tasks.isEmpty()) {
                        this.queue.worker = null;
                        break;
                    }
                    runnable = this.queue.tasks.get(0);
                    this.queue.tasks.remove(0);
                }
                // A null task was still queued by execute, but it is skipped here.
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // A task that throws ends the loop early. Clearing worker here lets the next execute
            // start a fresh thread, but only if worker still points at this thread.
            synchronized (this.queue) {
                if (this.queue.worker == Thread.currentThread()) {
                    this.queue.worker = null;
                }
            }
        }
    }
}
