/*
 * Stand-in for the maker's cross-promotion server, which this machine cannot reach: a small HTTP
 * server on this machine that serves the two JSON files that api/ApiService asks for (the version
 * file and the app list, in the shapes of the crosspromotion/ classes) and an icon for each app.
 * The app is pointed at it through the "promo.server.url" setting that api/RetroClient reads.
 */
package promoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class PromoServer {

    /** Package name to shown name of the promoted apps, in their order; it may hold the asking app. */
    public final Map<String, String> apps = new LinkedHashMap<>();
    public int version = 1;
    private final HttpServer server;

    public PromoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/mobilestores/https/cross_promo_photoapps/verison.json",
                exchange -> send(exchange, "application/json", ("{\"healthw_version\":" + version
                        + ",\"healthm_version\":" + version + "}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/mobilestores/https/cross_promo_fitness/cross_promo_health_fitness_firstscreen.json",
                exchange -> send(exchange, "application/json", appList().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/icons/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/icons/".length());
            int index = new ArrayList<>(apps.keySet()).indexOf(name.replace(".png", ""));
            if (index < 0) {
                send(exchange, "text/plain", null);
            } else {
                send(exchange, "image/png", icon(index));
            }
        });
        server.start();
    }

    /** The base URL that RetroClient takes, ending with a slash. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String appList() {
        List<String> items = new ArrayList<>();
        for (Map.Entry<String, String> app : apps.entrySet()) {
            items.add("{\"app_name\":" + quote(app.getValue()) + ",\"app_package\":" + quote(app.getKey())
                    + ",\"icon_url\":" + quote(url() + "icons/" + app.getKey() + ".png") + "}");
        }
        String array = "[" + String.join(",", items) + "]";
        return "{\"version_healthw\":" + version + ",\"item_name\":\"Try our apps\",\"item_name_dialog\":\"More apps\","
                + "\"item_array\":" + array + ",\"item_array_dialog\":" + array + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** A square icon of one solid colour per app, so that the apps tell apart. */
    private static byte[] icon(int index) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(index * 0.27f % 1f, 0.7f, 0.9f));
        graphics.fillRect(0, 0, 96, 96);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }
}
