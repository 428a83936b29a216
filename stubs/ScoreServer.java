import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the score API that ApiCall.scoreApiCall asks (R.string.score_api_url): on this
 * machine's loopback, GET /score answers {"comparable_score": N} with the N it was started with.
 * Run: java stubs/ScoreServer.java N [port, 8931 by default]
 */
public class ScoreServer {
    public static void main(String[] args) throws Exception {
        long comparableScore = Long.parseLong(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8931;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/score", exchange -> {
            byte[] body = ("{\"comparable_score\": " + comparableScore + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("score API on http://localhost:" + port + "/score answers " + comparableScore);
    }
}
