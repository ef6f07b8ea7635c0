package app.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's event server: answers GET /registration/appapi.php, galleryapi.php and
 * notifslist.php on 127.0.0.1 with appapi.json, galleryapi.json and notifslist.json from a data
 * folder (read on each request), and 404 for anything else.
 * Run: java stubs/app/stub/EventServerStub.java 8080 stubs/data (or app.stub.EventServerStub from
 * target/classes); the app then needs -Dserver.url=http://127.0.0.1:8080/registration/. The sample
 * links in stubs/data point at port 8080.
 */
public final class EventServerStub {
    private static final Map<String, String> FILES = new HashMap<>();

    static {
        FILES.put("/registration/appapi.php", "appapi.json");
        FILES.put("/registration/galleryapi.php", "galleryapi.json");
        FILES.put("/registration/notifslist.php", "notifslist.json");
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: EventServerStub PORT DATA_FOLDER");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Serving " + args[1] + " at http://127.0.0.1:" + server.getAddress().getPort() + "/registration/");
    }

    /**
     * Starts the server; port 0 picks a free one (read it from getAddress()). Stop it with stop(0).
     */
    public static HttpServer start(int port, String folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, new File(folder)));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        String name = FILES.get(exchange.getRequestURI().getPath());
        File file = name != null ? new File(folder, name) : null;
        byte[] body;
        if ("GET".equals(exchange.getRequestMethod()) && file != null && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        } else {
            body = "Not Found".getBytes("UTF-8");
            exchange.sendResponseHeaders(404, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
