// Stand-in for the tips API server (under15 games and jackpot messages) that the app talks to
// through Retrofit; not the real server. It answers from a local JSON data file
// {"games": [...], "messages": [...]}, reread on every request so tests can rewrite it.
package tipsapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class TipsApiServer {
    private final HttpServer server;
    private final Path dataFile;

    private TipsApiServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    public static TipsApiServer start(int port, Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        TipsApiServer tips = new TipsApiServer(http, dataFile);
        http.createContext("/", tips::handle);
        http.start();
        return tips;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            boolean games = path.equals("/api/under15/games");
            if (!"POST".equals(exchange.getRequestMethod())
                    || !(games || path.equals("/api/jackpot/messages"))) {
                send(exchange, 404, "text/plain", "Not found: " + path);
                return;
            }
            JsonObject request;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                request = JsonParser.parseString(body).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                send(exchange, 400, "text/plain", "Malformed JSON body: " + e.getMessage());
                return;
            }
            JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            JsonArray answer = games ? games(request, data.getAsJsonArray("games"))
                    : messages(data.getAsJsonArray("messages"));
            send(exchange, 200, "application/json", new Gson().toJson(answer));
        }
    }

    private static JsonArray games(JsonObject request, JsonArray all) {
        String day = has(request, "date") ? request.get("date").getAsString() : LocalDate.now().toString();
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement element : all) {
            JsonObject game = element.getAsJsonObject();
            boolean finished = "1".equals(text(game, "updated"));
            boolean ofDay = text(game, "startDate").startsWith(day);
            boolean premium = "premium".equals(text(game, "tableName"));
            if (flag(request, "getold") ? finished
                    : flag(request, "getpremium") ? ofDay && premium
                    : ofDay && !premium && !finished) {
                picked.add(game);
            }
        }
        if (flag(request, "getold")) {
            picked.sort(Comparator.comparing((JsonObject g) -> text(g, "startDate")).reversed());
        }
        JsonArray answer = new JsonArray();
        picked.forEach(answer::add);
        return answer;
    }

    private static JsonArray messages(JsonArray all) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : all) {
            String active = text(element.getAsJsonObject(), "active");
            if (active.equals("1") || active.equals("true")) {
                answer.add(element);
            }
        }
        return answer;
    }

    private static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    private static boolean flag(JsonObject request, String key) {
        return has(request, key) && request.get(key).getAsBoolean();
    }

    private static String text(JsonObject object, String key) {
        return has(object, key) ? object.get(key).getAsString() : "";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/tipsapi/sample-data.json");
        System.out.println(start(port, dataFile).baseUrl());
    }
}
