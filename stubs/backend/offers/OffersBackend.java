/*
 * Stand-in for the offers backend (the games API and its image hosts), which is not rebuilt: a
 * plain JDK HTTP server on this machine. The app keeps its fixed http://*.example addresses; the
 * JVM settings http.proxyHost and http.proxyPort send them here. It answers the POST to
 * gamesapinew.php with the catalogue file (read again for each request) and any GET with a small
 * placeholder image, one solid square whose colour follows the path.
 *
 * Alone: java stubs/backend/offers/OffersBackend.java [catalogue.json] [port]
 */
package offers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.imageio.ImageIO;

public final class OffersBackend {

    public static final String DEFAULT_CATALOGUE = "stubs/backend/catalogue.json";

    private OffersBackend() {
    }

    public static void main(String[] args) throws IOException {
        Path catalogue = Paths.get(args.length > 0 ? args[0] : DEFAULT_CATALOGUE);
        HttpServer server = start(catalogue, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Offers backend stand-in serving " + catalogue + " on port " + server.getAddress().getPort()
                + "; start the app's JVM with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=" + server.getAddress().getPort());
    }

    /** Starts the stand-in on the loopback address; port 0 takes a free one. */
    public static HttpServer start(Path catalogue, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                String method = exchange.getRequestMethod();
                String path = exchange.getRequestURI().getPath();
                exchange.getRequestBody().readAllBytes();
                if (method.equals("POST") && path.endsWith("/gamesapinew.php")) {
                    answerCatalogue(exchange, catalogue);
                } else if (method.equals("GET")) {
                    reply(exchange, 200, "image/png", placeholder(path));
                } else {
                    reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
        return server;
    }

    private static void answerCatalogue(HttpExchange exchange, Path catalogue) throws IOException {
        byte[] body;
        try {
            body = Files.readAllBytes(catalogue);
        } catch (IOException e) {
            reply(exchange, 500, "text/plain", ("no catalogue: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        reply(exchange, 200, "application/json; charset=utf-8", body);
    }

    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
