/*
 * Plain JUnit tests of HttpClient against LocalServer. post sends the form bytes unchanged and
 * returns the reply body, and get returns the body for a path. A non-2xx status gives null from
 * both methods and resets Config.timeoutMillis from 5000 to 20000.
 */
package com.tencent.map.tools.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HttpClientTest {

    @Test
    public void postsFormAndGetsBody() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "ok".getBytes(StandardCharsets.UTF_8);
            byte[] reply = HttpClient.post(server.url("/report"), "a=1&b=2".getBytes(StandardCharsets.UTF_8));
            assertArrayEquals(server.answer, reply);
            assertEquals("a=1&b=2", server.bodies.get(0));
            assertArrayEquals(server.answer, HttpClient.get(server.url("/patch/x")));
            // Index 1 because the post was the first request this server recorded.
            assertEquals("/patch/x", server.paths.get(1));
        }
    }

    @Test
    public void failedRequestsGiveNullAndResetTimeout() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.status = 404;
            // Sets a non-default timeout, so the reset to 20000 after the failed post can be seen.
            Config.timeoutMillis = 5000;
            assertNull(HttpClient.post(server.url("/report"), new byte[] {1}));
            assertEquals(20000, Config.timeoutMillis);
            assertNull(HttpClient.get(server.url("/patch/x")));
        }
    }
}
