// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that serves the files of a
// data folder by URL path, for GET and POST (a POST body is read and ignored).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    private final HttpServer server;
    private final File dataDir;

    private BackendServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(server, dataDir.getCanonicalFile());
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    /** The port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            try (InputStream body = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                while (body.read(buffer) != -1) {
                    // the body is ignored
                }
            }
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(),
                    StandardCharsets.UTF_8.name());
            File file = new File(dataDir, path).getCanonicalFile();
            if (!file.toPath().startsWith(dataDir.toPath()) || !file.isFile()) {
                byte[] message = "Not found\n".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain");
                exchange.sendResponseHeaders(404, message.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(message);
                }
                return;
            }
            byte[] content = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    /** Arguments: [port] [data dir]; defaults 8089 and stubs/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        BackendServer backend = start(port, dataDir);
        System.out.println("Serving " + dataDir + " on http://127.0.0.1:" + backend.port());
    }
}
