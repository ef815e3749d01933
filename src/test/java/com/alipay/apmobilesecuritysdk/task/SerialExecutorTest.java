/*
 * Checks SerialExecutor's shared instance under Robolectric. Twenty tasks queued from the test
 * thread must run in the order given, and none of them on that thread. Eighty thousand tasks
 * queued from four threads at once must all run within thirty seconds. Each test waits on a latch
 * that the tasks count down.
 */
package com.alipay.apmobilesecuritysdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {

    @Test
    public void runsTasksInOrderOneAtATime() throws Exception {
        List<Integer> order = new ArrayList<>();
        Set<Thread> running = new HashSet<>();
        CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            final int n = i;
            SerialExecutor.getInstance().execute(() -> {
                // Both collections are plain ones, so every task locks order while it adds to
                // either.
                synchronized (order) {
                    order.add(n);
                    running.add(Thread.currentThread());
                }
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Position i must hold task i; any reordering fails here.
        for (int i = 0; i < 20; i++) assertEquals(i, (int) order.get(i));
        assertTrue("no task runs on the caller's thread", !running.contains(Thread.currentThread()));
    }

    @Test
    public void tasksFromSeveralThreadsAllRun() throws Exception {
        CountDownLatch done = new CountDownLatch(4 * 20000);
        for (int t = 0; t < 4; t++) {
            new Thread(() -> {
                for (int i = 0; i < 20000; i++) SerialExecutor.getInstance().execute(done::countDown);
            }).start();
        }
        boolean all = done.await(30, TimeUnit.SECONDS);
        // On a timeout, the message reports how many countdowns are still missing.
        assertTrue(done.getCount() + " tasks never ran", all);
    }
}
