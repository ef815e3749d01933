package com.obtarel.doorservice;

import android.app.Activity;
import android.content.Intent;

import com.obtarel.doorservice.view.startActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the app as a phone starts it, under Robolectric, with the backend replacement
 * running on this machine; waits out the splash and prints the screen it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend replacement on " + com.obtarel.doorservice.http.HttpNet.host);
        // If the splash starts nothing within 5 s, open fails on the null intent.
        open(startActivity.class);
        Intent next = nextStarted(5000);
        Activity screen = open(next);
        System.out.println("Screen: " + screen.getClass().getName() + "\n" + texts(screen));
    }
}
