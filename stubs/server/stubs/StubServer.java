package stubs;

import com.cyrevik.app.liliao.utils.ThreeDesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Replacement for the app's servers (main API, common service, pay service, image host), run in-process on a free
 * loopback port. The JVM proxy properties point the app's HttpURLConnection at it, so it sees full URLs and answers
 * by host and path. State lives in memory, loaded from seed.json.
 */
public class StubServer {

    /** The seed data files (stubs/data), merged by their top-level keys. */
    private static final String[] SEEDS = {"seed", "catalogue", "booking", "orders", "money", "me", "shadow", "legacy"};

    public final JsonObject db = new JsonObject();
    private final HttpServer http;
    private final Domain[] domains = {new MainApi(db), new CommonService(db), new Catalogue(db), new Booking(db),
            new Orders(db), new Money(db), new Me(db), new Shadow(db),
            new Legacy(db)};

    private StubServer() throws IOException {
        for (String seed : SEEDS) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(
                    StubServer.class.getResourceAsStream("/" + seed + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : data.keySet()) {
                db.add(key, data.get(key));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
                ex.close();
            }
        });
        http.start();
    }

    /** Starts a server with fresh seed data and points the JVM's HTTP proxy at it. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** A business refusal: answered as result false with this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        String path = uri.getPath();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> form = type != null && type.startsWith("multipart/")
                ? multipart(body, type.substring(type.indexOf("boundary=") + 9)) : urlForm(new String(body, StandardCharsets.UTF_8));
        if (uri.getRawQuery() != null) {
            form.putAll(urlForm(uri.getRawQuery()));
        }
        byte[] answer;
        String contentType = "text/plain; charset=utf-8";
        if (host.startsWith("img.")) {
            answer = png(path);
            contentType = "image/png";
        } else if (path.startsWith("/app/")) {
            int cmd = Integer.parseInt(path.substring(5));
            String bf = (String) form.get("BF");
            JsonObject req = bf == null ? new JsonObject() : JsonParser.parseString(ThreeDesUtil.decrypt(bf)).getAsJsonObject();
            answer = ThreeDesUtil.encrypt(envelope(() -> {
                for (Domain domain : domains) {
                    Object data = domain.command(cmd, req);
                    if (data != Domain.NOT_MINE) {
                        return data;
                    }
                }
                throw new Refusal("未知的命令 " + cmd);
            })).getBytes(StandardCharsets.UTF_8);
        } else {
            Page[] page = {null};
            answer = envelope(() -> {
                for (Domain domain : domains) {
                    Object data = domain.call(host, path, form);
                    if (data instanceof Page) {
                        page[0] = (Page) data;
                        return null;
                    }
                    if (data != Domain.NOT_MINE) {
                        return data;
                    }
                }
                throw new Refusal("未知的接口 " + host + path);
            }).getBytes(StandardCharsets.UTF_8);
            if (page[0] != null) {
                answer = page[0].body;
                contentType = page[0].type;
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        // No keep-alive: a connection the server has closed is never reused by the client.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    /** An answer sent as is, outside the envelope: a web page or a file. */
    static class Page {
        final String type;
        final byte[] body;

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    interface Call {
        Object run();
    }

    /** {result, code, message, data}; a call may return a ready envelope (a JsonObject with "result") as is. */
    private static String envelope(Call call) {
        JsonObject env = new JsonObject();
        try {
            Object data = call.run();
            if (data instanceof JsonObject && ((JsonObject) data).has("result")) {
                return data.toString();
            }
            env.addProperty("result", true);
            env.addProperty("code", 0);
            env.addProperty("message", "");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data == null ? "" : data));
        } catch (Refusal r) {
            env.addProperty("result", false);
            env.addProperty("code", 1);
            env.addProperty("message", r.getMessage());
        }
        return env.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, Object> urlForm(String s) {
        Map<String, Object> form = new HashMap<>();
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Text parts as Strings, file parts as byte[]. */
    private static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> form = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headEnd + 4, part.length() - 2);
            byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
            form.put(name, part.substring(0, headEnd).contains("filename=") ? raw : new String(raw, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A 32x32 placeholder picture in one solid colour taken from the path. */
    static byte[] png(String path) throws IOException {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[32 * (1 + 32 * 3)];
        for (int y = 0, i = 0; y < 32; y++) {
            raw[i++] = 0;
            for (int x = 0; x < 32; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
