/*
 * Checks that RequestManager turns each HTTP error code into ERROR with the matching message. A
 * local HttpServer answers every request with the status code named by its path, so /404 returns
 * 404 with no body. Each case waits on the main looper until the listener has heard.
 */
package app.core;

import static app.StandIn.await;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.StandIn;
import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    @Test
    public void failedCallsReportErrorWithTheirMessage() throws Exception {
        // Called for the shared setup; the requests below go only to the local server.
        StandIn.start();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The code is parsed from the path, so /503 answers 503, and -1 sends no body.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), -1);
            exchange.close();
        });
        server.start();
        Map<Integer, String> messages = Map.of(404, AppConfig.notFoundMessage, 500, AppConfig.internalServerErrorMessage,
                504, AppConfig.gatewayTimeoutMessage, 503, AppConfig.genericErrorMessage);
        try {
            for (Map.Entry<Integer, String> expected : messages.entrySet()) {
                String[] heard = new String[2];
                String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/" + expected.getKey();
                RequestManager.getInstance().send(url, new HashMap<>(), (status, message) -> {
                    heard[0] = status;
                    heard[1] = message;
                }, (status, answer) -> status);
                await(() -> heard[0] != null);
                assertEquals("ERROR " + expected.getValue(), heard[0] + " " + heard[1]);
            }
        } finally {
            server.stop(0);
        }
    }
}
