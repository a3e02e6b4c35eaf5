/*
 * Stand-in for the app's content servers, whose hosts do not exist here. It serves the five
 * endpoints that the app calls, and the images and video that their lists point to, from the data
 * folder beside this file; stubs/hosts points the app's host names at 127.0.0.1. By hand:
 *   java stubs/contentserver/ContentServer.java [port, 80] [data folder, stubs/contentserver/data]
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ContentServer implements HttpHandler {
    private final File data;

    public ContentServer(File data) {
        this.data = data;
    }

    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new ContentServer(data));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        File data = new File(args.length > 1 ? args[1] : "stubs/contentserver/data");
        start(port, data);
        System.out.println("Serving " + data + " on 127.0.0.1:" + port);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = form(exchange);
            switch (path) {
                case "/collection/get_recored.php":
                    send(exchange, 200, file("applist.json"));
                    break;
                case "/festivals/Ganesh/ganesh.php":
                    send(exchange, 200, file("festival-" + name(form.get("category")) + ".json"));
                    break;
                case "/video-status-category/videostatus.php":
                    if (!todaysCredentials().equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                        send(exchange, 401, null);
                    } else {
                        send(exchange, 200, file("videostatus-" + name(form.get("category")) + ".json"));
                    }
                    break;
                case "/data-hide/services/sms/ganesh_chaturthi_sms.php":
                    send(exchange, 200, file("sms.json"));
                    break;
                case "/data-hide/services/sms/ganesh_chaturthi_img.php":
                    send(exchange, 200, file("wallpaper.json"));
                    break;
                default:
                    send(exchange, 200, path.startsWith("/media/") ? file("media/" + name(path.substring(7))) : null);
            }
        } finally {
            exchange.close();
        }
    }

    /** The Basic credentials that the app builds from today's date. */
    static String todaysCredentials() {
        String day = new SimpleDateFormat("ddMMyyyy", Locale.US).format(new Date());
        String userpass = "videostatus" + day + "b:secret" + day + "b";
        return "Basic " + Base64.getEncoder().encodeToString(userpass.getBytes(StandardCharsets.UTF_8));
    }

    /** A file name from the request, or "" where it could leave the data folder. */
    private static String name(String value) {
        return value != null && value.matches("[A-Za-z0-9_-]+(\\.[A-Za-z0-9]+)?") ? value : "";
    }

    private File file(String name) {
        return new File(data, name);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    /** Sends the file with its length, 404 where there is none, or the status alone for a null file. */
    private static void send(HttpExchange exchange, int status, File file) throws IOException {
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(status == 200 ? 404 : status, -1);
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".gif") ? "image/gif" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
