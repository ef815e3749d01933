package com.alipay.apmobilesecuritysdk.task;

import java.util.LinkedList;

public final class SerialExecutor {
    private static SerialExecutor instance = new SerialExecutor();
    LinkedList<Runnable> tasks = new LinkedList<>();
    Thread worker = null;

    public static SerialExecutor getInstance() {
        return instance;
    }

    /**
     * Starts a drainer thread only when none is running, so tasks never run concurrently.
     */
    public final synchronized void execute(Runnable runnable) {
        this.tasks.add(runnable);
        if (this.worker == null) {
            this.worker = new Thread(new QueueDrainer(this));
            this.worker.start();
        }
    }
}
