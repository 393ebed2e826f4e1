/*
 * Stand-in for the app's backend server: a small HTTP server (the JDK's com.sun.net.httpserver
 * and Gson) that answers every call of the app's REST interface
 * (com.torlania.java.repository.network.ApiRepository) from JSON data files and what it was sent.
 * It listens on 127.0.0.1 only.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The running backend. Start it with {@link #start(int)} or {@link #start(int, Path)} (port 0
 * picks a free port, see {@link #port()}), stop it with {@link #stop()}; what it received is
 * readable through {@link #feedback()}, {@link #helpRequests()}, {@link #payments()},
 * {@link #lastOtp(String)} and {@link #recoveryCode(String)}.
 * <p>
 * Answers are JSON. Failures have the shape {@code {"message":"UNSUCCESS","reason":"..."}}: HTTP 400
 * for a bad request, 404 for an unknown id or path, 405 for a wrong method; a refused code is the
 * same shape with HTTP 200.
 */
public final class Server {

    public static final int DEFAULT_PORT = 8765;
    /** The data folder, relative to the working directory (the project root). */
    public static final Path DEFAULT_DATA_DIR = Paths.get("stubs", "server", "data");

    /** A request that fails with an HTTP status and a reason. */
    public static final class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Catalogue catalogue;
    public final Accounts accounts;
    /** The media files it serves at media/NAME. */
    private final Path mediaDir;
    private final HttpServer http;
    private final ExecutorService executor;

    private Server(int port, Path dataDir) throws IOException {
        catalogue = Catalogue.load(dataDir);
        accounts = new Accounts(catalogue);
        mediaDir = dataDir.resolve("media");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port with the data in stubs/server/data. */
    public static Server start(int port) throws IOException {
        return start(port, DEFAULT_DATA_DIR);
    }

    /** Starts the server on 127.0.0.1:port with the data in the given folder. */
    public static Server start(int port, Path dataDir) throws IOException {
        Server server = new Server(port, dataDir);
        log("listening on http://127.0.0.1:" + server.port() + "/ (data: " + dataDir.toAbsolutePath() + ")");
        return server;
    }

    /** The port it listens on. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops listening and ends its threads. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    public List<JsonObject> feedback() {
        return accounts.feedback();
    }

    public List<JsonObject> helpRequests() {
        return accounts.helpRequests();
    }

    public List<JsonObject> payments() {
        return accounts.payments();
    }

    /** The last phone code issued to the user, or null. */
    public String lastOtp(String userId) {
        return accounts.lastOtp(userId);
    }

    /** The user's unused password-recovery code, or null. */
    public String recoveryCode(String userId) {
        return accounts.recoveryCode(userId);
    }

    /** {@code java server.Server [port] [data folder]}: runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataDir = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA_DIR;
        Server server = start(port, dataDir);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        int status = 500;
        try {
            byte[] body;
            String type;
            try {
                Object answer = route(method, path, exchange);
                status = 200;
                if (answer instanceof byte[]) {
                    body = (byte[]) answer;
                    type = URLConnection.guessContentTypeFromName(path);
                    type = type != null ? type : "application/zip";
                } else {
                    body = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                }
            } catch (HttpError e) {
                status = e.status;
                body = GSON.toJson(Accounts.refusal(e.getMessage())).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } catch (IllegalStateException | ClassCastException | UnsupportedOperationException
                     | NumberFormatException e) {
                // A member of the wrong JSON kind (e.g. an object where a list belongs).
                status = 400;
                body = GSON.toJson(Accounts.refusal("Malformed request: " + e.getMessage()))
                        .getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } catch (RuntimeException e) {
                status = 500;
                body = GSON.toJson(Accounts.refusal("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException e) {
            log("could not answer " + method + " " + path + ": " + e);
        } finally {
            exchange.close();
            log(method + " " + exchange.getRequestURI() + " -> " + status);
        }
    }

    /** Runs the endpoint that the method and path name; answers JSON or (for a zip) bytes. */
    private Object route(String method, String rawPath, HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8.name());
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());

        if (parts.length == 2 && parts[0].equals("language") && parts[1].equals("popular")) {
            expect(method, "GET");
            return catalogue.popularResponse();
        }
        if (parts.length >= 2 && parts.length <= 3 && parts[0].equals("language")) {
            expect(method, "GET");
            int id = number(parts[1], "language id");
            if (parts.length == 2) {
                return catalogue.languageResponse(id);
            }
            switch (parts[2]) {
                case "similar":
                    return catalogue.similarResponse(id);
                case "description":
                    return catalogue.descriptionResponse(id);
                case "programs":
                    return catalogue.programsResponse(id);
                default:
                    break;
            }
        }
        if (parts.length == 2 && parts[0].equals("course")) {
            expect(method, "GET");
            switch (parts[1]) {
                case "all":
                    return catalogue.coursesResponse(idList(query.get("languageIds")));
                case "intro":
                    return catalogue.introCourse;
                case "top":
                    return catalogue.topResponse();
                default:
                    break;
            }
        }
        if (parts.length == 2 && parts[0].equals("media")) {
            expect(method, "GET");
            if (!Files.isRegularFile(mediaDir.resolve(parts[1]))) {
                throw new HttpError(404, "No media " + parts[1]);
            }
            return Files.readAllBytes(mediaDir.resolve(parts[1]));
        }
        if (parts.length == 3 && parts[0].equals("user") && (parts[2].equals("progress") || parts[2].equals("course-price"))) {
            expect(method, "GET");
            return parts[2].equals("progress") ? accounts.progress(parts[1]) : accounts.coursePrice(parts[1]);
        }
        switch (String.join("/", parts)) {
            case "user/signup/social":
                expect(method, "POST");
                return accounts.signUp(jsonBody(exchange));
            case "user/signup/email":
                expect(method, "POST");
                return accounts.signUpEmail(jsonBody(exchange));
            case "user/password/recover-code":
                expect(method, "POST");
                return accounts.recoverCode(jsonBody(exchange));
            case "user/contact":
                expect(method, "POST");
                return accounts.updateContact(jsonBody(exchange));
            case "user/contact/verify":
                expect(method, "POST");
                return accounts.verifyOtp(jsonBody(exchange));
            case "user/progress":
                expect(method, "POST");
                return accounts.storeProgress(jsonBody(exchange));
            case "payment":
                expect(method, "POST");
                return accounts.addPayment(jsonBody(exchange));
            case "help":
                expect(method, "POST");
                return accounts.addHelpRequest(jsonBody(exchange));
            case "feedback":
                expect(method, "POST");
                return accounts.addFeedback(jsonBody(exchange));
            case "pro/extra-data":
                expect(method, "GET");
                return catalogue.extraProData;
            case "discount/special-trigger": {
                expect(method, "GET");
                String client = query.get("client");
                if (client == null || client.isEmpty()) {
                    throw new HttpError(400, "client is missing");
                }
                return catalogue.discountResponse(client, number(query.get("version"), "version"));
            }
            default:
                break;
        }
        JsonObject language = catalogue.languageByReference(String.join("/", parts));
        if (language != null) {
            expect(method, "GET");
            return catalogue.referenceZip(language);
        }
        throw new HttpError(404, "Nothing at " + path);
    }

    private static void expect(String method, String wanted) {
        if (!wanted.equals(method)) {
            throw new HttpError(405, "Use " + wanted);
        }
    }

    private static int number(String text, String what) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, what + " must be a number: " + text);
        }
    }

    /** A JSON list of language ids such as "[2,3]"; at least one. */
    private static List<Integer> idList(String text) {
        if (text == null || text.isEmpty()) {
            throw new HttpError(400, "languageIds is missing");
        }
        List<Integer> ids = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(text).getAsJsonArray()) {
                ids.add(e.getAsInt());
            }
        } catch (RuntimeException e) {
            throw new HttpError(400, "languageIds must be a JSON list of numbers: " + text);
        }
        if (ids.isEmpty()) {
            throw new HttpError(400, "languageIds is empty");
        }
        return ids;
    }

    private static JsonObject jsonBody(HttpExchange exchange) throws IOException {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        try {
            JsonElement body = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                return body.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new HttpError(400, "The body must be a JSON object");
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8.name()),
                    URLDecoder.decode(value, StandardCharsets.UTF_8.name()));
        }
        return query;
    }

    private static void log(String line) {
        System.out.println("[server] " + line);
    }
}
