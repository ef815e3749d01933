/*
 * Runs a JDK HttpServer on a loopback port that the system picks at bind time, and url() builds
 * addresses from the actual port. One handler serves every path: it reads the whole request body,
 * records the body and then the path, and replies with the current status and answer. The handler
 * runs on the server's threads while the test reads and sets fields on its own, hence the
 * copy-on-write lists and volatile fields.
 */
package com.tencent.map.tools.internal;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A server on 127.0.0.1 for the tests: answers every request with one status and body, and records them. */
final class LocalServer implements AutoCloseable {
    final List<String> paths = new CopyOnWriteArrayList<>();
    final List<String> bodies = new CopyOnWriteArrayList<>();
    volatile int status = 200;
    volatile byte[] answer = new byte[0];
    private final HttpServer server;

    LocalServer() throws IOException {
        // Port 0 lets the system choose a free port, so parallel servers don't clash.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            paths.add(exchange.getRequestURI().getPath());
            // A length of -1 means the response has no body; otherwise the exact byte count is
            // sent as a fixed length.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // Stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
