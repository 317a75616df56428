// Stand-in for the facts server that the facts list fetches from (the real one can't be had): a
// small HTTP server on this machine. GET /facts answers the JSON array in facts.json beside this
// file, with {base} replaced by the server's own address; GET /images/<file> answers that image.
// Start it from the repository root with: java stubs/factsserver/FactsServer.java [port]
package factsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FactsServer {
    public static final int DEFAULT_PORT = 8080;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(new File("stubs/factsserver"), port);
        System.out.println("Facts server on http://127.0.0.1:" + port + "/facts");
    }

    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/facts", exchange -> {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String json = new String(Files.readAllBytes(new File(folder, "facts.json").toPath()), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", json.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            File image = new File(new File(folder, "images"), new File(exchange.getRequestURI().getPath()).getName());
            if (image.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
