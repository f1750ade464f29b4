// Stand-in for the offer server behind AppOffer.vipOfferUrl, which can't be had here. It answers
// ?action=vip_offer with the offers of the data file offers.json in its folder (STATUS "0" when
// there are none or the action is unknown) and serves the icon files that those offers name.
package offerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfferServer {
    private final File folder;
    private final HttpServer server;

    /** Serves folder (offers.json and its icons) on this machine, at a free port. */
    public OfferServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The address the app's vipOfferUrl setting takes. */
    public String offerUrl() {
        return baseUrl() + "offer_api/offer_api.php?action=vip_offer";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int code = 200;
        if (path.endsWith("offer_api.php")) {
            body = answer(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(folder, path.substring(1));
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                code = 404;
                body = new byte[0];
            }
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String query) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(folder, "offers.json").toPath()), StandardCharsets.UTF_8));
            JSONArray offers = "action=vip_offer".equals(query) ? data.getJSONArray("DATA") : new JSONArray();
            for (int i = 0; i < offers.length(); i++) {
                JSONObject offer = offers.getJSONObject(i);
                // Icons named by a path in this folder are served here.
                if (!offer.getString("app_icon").contains("://")) {
                    offer.put("app_icon", baseUrl() + offer.getString("app_icon"));
                }
            }
            reply.put("STATUS", offers.length() > 0 ? "1" : "0");
            reply.put("DETAIL", offers.length() > 0 ? data.getString("DETAIL") : "No offer available");
            reply.put("DATA", offers);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return reply.toString();
    }
}
