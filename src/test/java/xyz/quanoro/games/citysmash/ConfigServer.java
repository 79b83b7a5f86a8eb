package xyz.quanoro.games.citysmash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import xyz.quanoro.games.citysmash.data.Constant;

/**
 * Serves a config on 127.0.0.1 with the JDK's HTTP server, the stand-in for the remote config
 * server, and points Constant.CONFIG_URL at it.
 */
public final class ConfigServer {

    public static HttpServer serve(String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Constant.CONFIG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/CekPajak/cekpajak.json";
        return server;
    }

    /**
     * Runs the main looper until the activity starts the next screen, five seconds at most.
     */
    public static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }
}
