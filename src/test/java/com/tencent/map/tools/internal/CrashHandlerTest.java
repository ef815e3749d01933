/*
 * Tests CrashHandler after it installs itself as the JVM's default uncaught-exception handler. A
 * crash whose stack frame has the file name "TMS" is reported: its body is posted to
 * ReportManager.reportUrl, the crash counter in shared preferences goes up, and the throwable is
 * handed to the listener's uncaughtException. If onModuleSDKCrashed returns true, nothing is
 * posted and nothing is handed on. A crash from App.java is handed on with no report and no count.
 */
package com.tencent.map.tools.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tencent.map.tools.sheet.listener.ModuleUncaughtListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a fresh instance for each test, so this captures the handler that was installed
     * before registration. restore puts it back so later tests don't run with CrashHandler
     * installed.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    private final List<Throwable> passedOn = new ArrayList<>();
    /**
     * Read by onModuleSDKCrashed; when true, the listener claims SDK crashes for itself.
     */
    private boolean takeOver;

    private final ModuleUncaughtListener listener = new ModuleUncaughtListener(null) {
        @Override
        public boolean onModuleSDKCrashed(Throwable throwable) {
            return takeOver;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // Records what CrashHandler passes on, so tests can check it is the same throwable
            // object.
            passedOn.add(throwable);
        }
    };

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    /**
     * Builds a throwable with a single frame whose file name alone decides whether the handler
     * treats it as an SDK crash.
     */
    private static Throwable crash(String fileName) {
        Throwable t = new IllegalStateException("boom");
        t.setStackTrace(new StackTraceElement[] {new StackTraceElement("a.b", "c", fileName, 1)});
        return t;
    }

    /**
     * register is expected to replace the default handler, so the handler returned here is
     * CrashHandler's own.
     */
    private Thread.UncaughtExceptionHandler registered() {
        new CrashHandler(context).register(listener);
        return Thread.getDefaultUncaughtExceptionHandler();
    }

    @Test
    public void sdkCrashIsReportedThenPassedOn() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // reportUrl is static, so each test points it at its own server before the crash.
            ReportManager.reportUrl = server.url("/report");
            Throwable t = crash("TMS");
            registered().uncaughtException(Thread.currentThread(), t);
            assertEquals(1, server.bodies.size());
            // The report body must start with "EXP:1," followed by the exception's string form and
            // a "$" separator. The body itself is the assertion message.
            assertTrue(server.bodies.get(0), server.bodies.get(0).startsWith("EXP:1,java.lang.IllegalStateException: boom$"));
            // One reported SDK crash raises the stored crash count from 0 to 1.
            assertEquals(1, context.getSharedPreferences("tencent_map_tools", 0).getLong(Constants.KEY_CRASH, 0));
            assertSame(t, passedOn.get(0));
        }
    }

    @Test
    public void listenerMayTakeOverAnSdkCrash() throws Exception {
        try (LocalServer server = new LocalServer()) {
            ReportManager.reportUrl = server.url("/report");
            takeOver = true;
            registered().uncaughtException(Thread.currentThread(), crash("TMS"));
            assertEquals(0, server.bodies.size());
            assertEquals(0, passedOn.size());
        }
    }

    @Test
    public void crashOutsideTheSdkIsPassedOnUntouched() throws Exception {
        try (LocalServer server = new LocalServer()) {
            ReportManager.reportUrl = server.url("/report");
            Throwable t = crash("App.java");
            registered().uncaughtException(Thread.currentThread(), t);
            assertEquals(0, server.bodies.size());
            assertSame(t, passedOn.get(0));
            assertEquals(0, context.getSharedPreferences("tencent_map_tools", 0).getLong(Constants.KEY_CRASH, 0));
        }
    }
}
