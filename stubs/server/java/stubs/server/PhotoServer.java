/*
 * Answers the client's web-API calls from memory over HTTP, with a child process serving the same
 * API over HTTPS. The constructor registers the accounts before seeding the store, and it starts
 * HTTP before launching TlsFront, because that child is given the HTTP port and prints its own
 * port as the first line of output. handle merges query, form or multipart fields into one Params
 * and turns REST paths into api, method and version fields. It then decrypts any cipher field and
 * sends thumbnail, download and streaming calls to PhotoApi.binary. Everything else goes through
 * dispatch, which answers the built-in APIs itself, including compound requests that re-enter
 * dispatch. The remaining calls reach PhotoApi.call while holding the store's lock, with the
 * caller's user looked up in the shared sessions map.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the photo server: a small HTTP server on 127.0.0.1 that answers every web-API call
 * the Android client makes (see shared/SERVER-API.md), keeping its data in memory
 * ({@link PhotoStore}) and doing the real work ({@link PhotoApi}).
 *
 * <p>Start: {@code PhotoServer s = PhotoServer.start(0); s.port(); s.stop();} or
 * {@code java -cp ... stubs.server.PhotoServer [port]}. Settings (system property, else
 * environment variable): PHOTO_SERVER_PORT (default 5080), PHOTO_SERVER_ACCOUNTS
 * ("user:pass[:otp],...", default "admin:admin"; the first account is admin; an account with an
 * otp needs that exact code as otp_code), PHOTO_SERVER_SEED_DIR (files and sub-folders added to
 * every space besides the generated seed), PHOTO_SERVER_QUOTA_BYTES (upload quota per account;
 * going over answers error 604), PHOTO_SERVER_WIZARD (comma list of the wizards, e.g.
 * "welcome,facial,concept,similar", that every account still has to see; default none),
 * PHOTO_SERVER_HTTPS_PORT (default 5443; any free port when the HTTP port is 0): the same API over
 * HTTPS with a self-signed certificate made at start ({@link TlsFront}, a child process).
 *
 * <p>Requests: /webapi/{query,entry,auth}.cgi (any path under /webapi/), GET or POST,
 * form-encoded or multipart; also /synofoto/api/v{version}/{p|t}/{A/B}/{method}. Every field
 * value is decoded as strict JSON, else kept as the raw string. Replies are
 * {"success":true,"data":{...}} or {"success":false,"error":{"code":N}}. The session is the
 * cookie {@code id} or the field {@code _sid}; calls that need one answer 119 without it.
 *
 * <p>Login encryption (SYNO.API.Encryption getinfo answers public_key, cipherkey, ciphertoken,
 * server_time):
 * <ol>
 * <li>public_key = standard Base64 of the DER X.509 SubjectPublicKeyInfo of a 2048-bit RSA key
 *     made at start (Java {@code PublicKey.getEncoded()}; read it with X509EncodedKeySpec).
 *     cipherkey = "__cIpHeRtExT", ciphertoken = "__cIpHeRtOkEn", server_time = epoch seconds.</li>
 * <li>The client builds the form text: each field as URL-encoded (UTF-8) {@code name=value}
 *     joined with {@code &}, plus the field named by ciphertoken ({@code __cIpHeRtOkEn}) whose
 *     value is server_time.</li>
 * <li>It picks a random passphrase and encrypts the form text OpenSSL-style: 8 random salt
 *     bytes; key (32 bytes) and IV (16 bytes) from EVP_BytesToKey with MD5, one round
 *     (D1 = MD5(pass + salt), Di = MD5(D(i-1) + pass + salt)); AES-256-CBC with PKCS#7 padding;
 *     aes = Base64("Salted__" + salt + ciphertext).</li>
 * <li>rsa = Base64(RSA/ECB/PKCS1Padding (PKCS#1 v1.5) encryption of the passphrase's UTF-8
 *     bytes).</li>
 * <li>It sends the field named by cipherkey ({@code __cIpHeRtExT}) = {@code {"rsa":"...","aes":"..."}}
 *     as JSON, next to any plain fields (client_time). The server decrypts it and merges the
 *     fields into the request (decrypted fields win); the token field (also accepted as
 *     ciphertoken / cipher_token) must hold a server_time handed out within the last hour.</li>
 * </ol>
 * Plain (unencrypted) login fields are accepted too.
 */
public final class PhotoServer {
    static final String CIPHER_KEY = "__cIpHeRtExT";
    static final String CIPHER_TOKEN = "__cIpHeRtOkEn";
    static final Gson GSON = new Gson();
    private static final Pattern REST = Pattern.compile("(?:/[^/]+)*/synofoto/api/v(\\d+)/([pt])/(.+)/([^/]+)");
    private static final SecureRandom RANDOM = new SecureRandom();

    final PhotoStore store = new PhotoStore();
    final PhotoApi api = new PhotoApi(this);
    final long quota;
    private final HttpServer http;
    private final Process https;
    private final int httpsPort;
    private final KeyPair rsa;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> sharingSessions = new ConcurrentHashMap<>();

    static final class Session {
        String sid;
        PhotoStore.User user;
    }

    /** An API failure answered as {"success":false,"error":{"code":code}}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code) {
            super("error " + code, null, false, false);
            this.code = code;
        }
    }

    private PhotoServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        for (String acc : setting("PHOTO_SERVER_ACCOUNTS", "admin:admin").split(",")) {
            String[] f = acc.trim().split(":", 3);
            if (f[0].isEmpty()) continue;
            store.addUser(f[0], f.length > 1 ? f[1] : "", f.length > 2 ? f[2] : null);
        }
        quota = Long.parseLong(setting("PHOTO_SERVER_QUOTA_BYTES", String.valueOf(Long.MAX_VALUE)));
        store.init(setting("PHOTO_SERVER_SEED_DIR", ""));
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            rsa = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "photo-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        int wanted = port == 0 ? 0 : Integer.parseInt(setting("PHOTO_SERVER_HTTPS_PORT", "5443"));
        https = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Xmx64m", "-cp",
                System.getProperty("java.class.path"), TlsFront.class.getName(), String.valueOf(port()), String.valueOf(wanted))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(https.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null) {
            http.stop(0);
            throw new IOException("the HTTPS side did not start");
        }
        httpsPort = Integer.parseInt(line.trim());
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static PhotoServer start(int port) throws IOException {
        return new PhotoServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return httpsPort;
    }

    public void stop() {
        http.stop(0);
        https.destroy();
    }

    /** Ends every login session, as a session timeout does: calls with an old sid then answer 119. */
    public void expireSessions() {
        sessions.clear();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : setting("PHOTO_SERVER_PORT", "5080"));
        PhotoServer s = start(port);
        System.out.println("Photo server stand-in on http://127.0.0.1:" + s.port() + "/ and https://127.0.0.1:"
                + s.httpsPort() + "/ (accounts: "
                + String.join(", ", s.store.users.keySet()) + ")");
    }

    static String setting(String name, String def) {
        String v = System.getProperty(name);
        if (v == null) v = System.getenv(name);
        return v == null || v.isEmpty() ? def : v;
    }

    // ---- request fields ----------------------------------------------------------------------

    /** Request fields: the raw text and the JSON-decoded value of each, plus uploaded files. */
    static final class Params {
        final Map<String, String> raw = new LinkedHashMap<>();
        final Map<String, JsonElement> json = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        void put(String k, String v) {
            raw.put(k, v);
            json.put(k, decode(v));
        }

        void put(String k, JsonElement e) {
            raw.put(k, e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : e.toString());
            json.put(k, e);
        }

        boolean has(String k) {
            return json.containsKey(k) && !json.get(k).isJsonNull();
        }

        JsonElement el(String k) {
            return json.get(k);
        }

        String raw(String k) {
            return raw.get(k);
        }

        String str(String k) {
            JsonElement e = json.get(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String k, String def) {
            String s = str(k);
            return s == null ? def : s;
        }

        Long lng(String k) {
            JsonElement e = json.get(k);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonArray()) return e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0).getAsLong() : null;
            try {
                return e.getAsJsonPrimitive().isBoolean() ? null : Long.parseLong(e.getAsString().trim());
            } catch (RuntimeException ex) {
                throw new ApiError(120);
            }
        }

        long lng(String k, long def) {
            Long v = lng(k);
            return v == null ? def : v;
        }

        boolean bool(String k, boolean def) {
            String s = str(k);
            return s == null ? def : s.equals("true") || s.equals("yes") || s.equals("1");
        }

        List<Long> ids(String k) {
            List<Long> out = new ArrayList<>();
            JsonElement e = json.get(k);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsLong());
            } else {
                for (String s : e.getAsString().split(",")) if (!s.isBlank()) out.add(Long.parseLong(s.trim()));
            }
            return out;
        }

        List<String> strs(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = json.get(k);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            else out.add(e.getAsString());
            return out;
        }

        JsonArray arr(String k) {
            JsonElement e = json.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        static JsonElement decode(String v) {
            if (v == null) return JsonNull.INSTANCE;
            try {
                JsonReader r = new JsonReader(new StringReader(v));
                r.setStrictness(Strictness.STRICT);
                JsonElement e = JsonParser.parseReader(r);
                if (r.peek() == JsonToken.END_DOCUMENT) return e;
            } catch (Exception ignored) {
                // not JSON: keep the raw text
            }
            return new JsonPrimitive(v);
        }
    }

    /** One HTTP exchange: its fields, cookies and the cookies to set. */
    final class Call {
        final HttpExchange ex;
        final List<String> setCookies = new ArrayList<>();
        final Map<String, String> cookies = new HashMap<>();

        Call(HttpExchange ex) {
            this.ex = ex;
            List<String> hs = ex.getRequestHeaders().get("Cookie");
            if (hs != null) for (String h : hs) for (String c : h.split(";")) {
                int i = c.indexOf('=');
                if (i > 0) cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
            }
        }

        Session session(Params p) {
            String sid = p.str("_sid");
            Session s = sid == null ? null : sessions.get(sid);
            if (s == null && cookies.containsKey("id")) s = sessions.get(cookies.get("id"));
            return s;
        }

        /** Passphrases unlocked by SYNO.Core.Sharing.Login for this caller. */
        Set<String> unlocked(Params p) {
            String sid = p.str("_sharing_sid", cookies.get("sharing_sid"));
            Set<String> s = sid == null ? null : sharingSessions.get(sid);
            return s == null ? Set.of() : s;
        }

        String host() {
            String h = ex.getRequestHeaders().getFirst("Host");
            return h == null ? "127.0.0.1:" + port() : h;
        }
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Call c = new Call(ex);
            Params p = new Params();
            try {
                String path = ex.getRequestURI().getRawPath();
                parseForm(ex.getRequestURI().getRawQuery(), p);
                byte[] body = ex.getRequestBody().readAllBytes();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(body, ct, p);
                else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), p);
                Matcher m = REST.matcher(path);
                if (m.matches()) {
                    p.put("api", new JsonPrimitive((m.group(2).equals("t") ? "SYNO.FotoTeam." : "SYNO.Foto.") + m.group(3).replace('/', '.')));
                    p.put("method", new JsonPrimitive(m.group(4)));
                    p.put("version", new JsonPrimitive(Integer.parseInt(m.group(1))));
                } else if (path.equals("/relay/resolve")) {
                    // QuickConnect relay: the id named by PHOTO_SERVER_RELAY_ID (default "photos") is this server
                    boolean known = setting("PHOTO_SERVER_RELAY_ID", "photos").equalsIgnoreCase(p.str("id"));
                    sendJson(c, known ? obj("errno", 0, "url", "http://127.0.0.1:" + port(), "connectivity", 1) : obj("errno", 4));
                    return;
                } else if (!path.startsWith("/webapi/") && !path.contains("/webapi/")) {
                    send(c, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                decrypt(p);
                String apiName = p.str("api"), method = p.str("method");
                if (apiName == null || method == null) throw new ApiError(101);
                if (apiName.endsWith(".Thumbnail") || apiName.endsWith(".Download") || apiName.endsWith(".Streaming")) {
                    checkApi(apiName, p);
                    Session s = c.session(p);
                    synchronized (store) {
                        api.binary(c, s == null ? null : s.user, apiName.startsWith("SYNO.FotoTeam."), apiName.substring(apiName.indexOf('.', 5) + 1), method, p);
                    }
                    return;
                }
                JsonElement data = dispatch(c, apiName, method, p);
                sendJson(c, ok(data));
            } catch (ApiError e) {
                sendJson(c, fail(e.code));
            } catch (RuntimeException e) {
                e.printStackTrace();
                sendJson(c, fail(code(e)));
            }
        }
    }

    /** Malformed fields answer 120 (bad parameter); anything else 117 (internal error). */
    static int code(RuntimeException e) {
        return e instanceof NumberFormatException || e instanceof IllegalStateException || e instanceof ClassCastException
                || e instanceof UnsupportedOperationException || e instanceof NullPointerException ? 120 : 117;
    }

    /** A JSON object from name/value pairs (String, Number, Boolean, JsonElement). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return obj("success", true, "data", data == null ? new JsonObject() : data);
    }

    static JsonObject fail(int code) {
        return obj("success", false, "error", obj("code", code));
    }

    void sendJson(Call c, JsonObject o) throws IOException {
        send(c, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    void send(Call c, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        var h = c.ex.getResponseHeaders();
        h.set("Content-Type", type);
        for (String ck : c.setCookies) h.add("Set-Cookie", ck);
        if (headers != null) headers.forEach(h::set);
        boolean head = c.ex.getRequestMethod().equalsIgnoreCase("HEAD");
        c.ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = c.ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void parseForm(String text, Params p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            p.put(k, v);
        }
    }

    static void parseMultipart(byte[] body, String contentType, Params p) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) throw new ApiError(101);
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    p.files.put(name.group(1), content);
                    p.fileNames.put(name.group(1), URLDecoder.decode(file.group(1), StandardCharsets.UTF_8));
                } else {
                    p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String urlEncode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // ---- encryption --------------------------------------------------------------------------

    private JsonObject encryptionInfo() {
        return obj("public_key", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()), "cipherkey", CIPHER_KEY,
                "ciphertoken", CIPHER_TOKEN, "server_time", System.currentTimeMillis() / 1000);
    }

    private void decrypt(Params p) {
        JsonElement e = p.el(CIPHER_KEY);
        if (e == null) return;
        try {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
            Cipher r = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            r.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            byte[] pass = r.doFinal(Base64.getDecoder().decode(o.get("rsa").getAsString()));
            byte[] aes = Base64.getDecoder().decode(o.get("aes").getAsString());
            if (!new String(aes, 0, 8, StandardCharsets.ISO_8859_1).equals("Salted__")) throw new ApiError(120);
            byte[] salt = Arrays.copyOfRange(aes, 8, 16);
            byte[] keyIv = new byte[48];
            byte[] d = new byte[0];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            for (int n = 0; n < 48; n += 16) {
                md5.update(d);
                md5.update(pass);
                md5.update(salt);
                d = md5.digest();
                System.arraycopy(d, 0, keyIv, n, 16);
            }
            Cipher a = Cipher.getInstance("AES/CBC/PKCS5Padding");
            a.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyIv, 0, 32, "AES"), new IvParameterSpec(keyIv, 32, 16));
            String form = new String(a.doFinal(aes, 16, aes.length - 16), StandardCharsets.UTF_8);
            Params inner = new Params();
            parseForm(form, inner);
            p.raw.remove(CIPHER_KEY);
            p.json.remove(CIPHER_KEY);
            String token = null;
            for (String k : List.of(CIPHER_TOKEN, "ciphertoken", "cipher_token")) {
                if (inner.raw.containsKey(k)) token = inner.raw.remove(k);
                inner.json.remove(k);
            }
            if (token != null && Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(token.trim())) > 3600)
                throw new ApiError(120);
            inner.raw.forEach(p::put);
        } catch (ApiError err) {
            throw err;
        } catch (Exception ex) {
            throw new ApiError(120);
        }
    }

    // ---- dispatch ----------------------------------------------------------------------------

    JsonElement dispatch(Call c, String apiName, String method, Params p) {
        switch (apiName) {
            case "SYNO.API.Info":
                return info(p);
            case "SYNO.API.Encryption":
                return encryptionInfo();
            case "SYNO.API.Auth":
                return auth(c, method, p);
            case "SYNO.Core.Sharing.Login":
                return sharingLogin(c, p);
            case "SYNO.Entry.Request":
                return compound(c, p);
            default:
        }
        checkApi(apiName, p);
        boolean team = apiName.startsWith("SYNO.FotoTeam.");
        Session s = c.session(p);
        synchronized (store) {
            return api.call(c, s == null ? null : s.user, team, apiName.substring(team ? 14 : 10), method, p);
        }
    }

    private void checkApi(String apiName, Params p) {
        Integer max = apiName.startsWith("SYNO.Foto.") ? PhotoApi.APIS.get(apiName.substring(10))
                : apiName.startsWith("SYNO.FotoTeam.") ? PhotoApi.APIS.get(apiName.substring(14)) : null;
        if (max == null) throw new ApiError(102);
        if (p.lng("version", 1) > max || p.lng("version", 1) < 1) throw new ApiError(104);
    }

    private JsonObject info(Params p) {
        Map<String, Object[]> all = new LinkedHashMap<>();
        all.put("SYNO.API.Info", new Object[]{1, "query.cgi"});
        all.put("SYNO.API.Auth", new Object[]{6, "auth.cgi"});
        all.put("SYNO.API.Encryption", new Object[]{1, "entry.cgi"});
        all.put("SYNO.Entry.Request", new Object[]{1, "entry.cgi"});
        all.put("SYNO.Core.Sharing.Login", new Object[]{1, "entry.cgi"});
        for (var e : PhotoApi.APIS.entrySet()) {
            all.put("SYNO.Foto." + e.getKey(), new Object[]{e.getValue(), "entry.cgi"});
            all.put("SYNO.FotoTeam." + e.getKey(), new Object[]{e.getValue(), "entry.cgi"});
        }
        String q = p.str("query", "all");
        Set<String> wanted = new LinkedHashSet<>(Arrays.asList(q.split(",")));
        JsonObject data = new JsonObject();
        all.forEach((name, v) -> {
            if (!wanted.contains("all") && !wanted.contains(name)) return;
            data.add(name, obj("maxVersion", v[0], "minVersion", 1, "path", v[1], "requestFormat", "JSON"));
        });
        return data;
    }

    private JsonObject auth(Call c, String method, Params p) {
        if (method.equals("logout")) {
            Session s = c.session(p);
            if (s != null) sessions.remove(s.sid);
            c.setCookies.add("id=; Path=/; Max-Age=0");
            return null;
        }
        if (!method.equals("login")) throw new ApiError(103);
        PhotoStore.User u;
        String did = p.raw("device_id");
        boolean trusted;
        synchronized (store) {
            u = p.raw("account") == null ? null : store.users.get(p.raw("account"));
            if (u == null && p.str("account") != null) u = store.users.get(p.str("account"));
            if (u == null || !(u.pass.equals(p.raw("passwd")) || u.pass.equals(p.str("passwd")))) throw new ApiError(400);
            trusted = did != null && u.trustedDevices.contains(did);
            if (u.otp != null && !trusted) {
                String otp = p.str("otp_code");
                if (otp == null || otp.isEmpty()) throw new ApiError(403);
                if (!otp.equals(u.otp) && !(otp.matches("\\d+") && u.otp.matches("\\d+") && Long.parseLong(otp) == Long.parseLong(u.otp)))
                    throw new ApiError(404);
                if (p.bool("enable_device_token", false)) {
                    did = token(16);
                    u.trustedDevices.add(did);
                    trusted = true;
                }
            }
        }
        Session s = new Session();
        s.sid = token(24);
        s.user = u;
        sessions.put(s.sid, s);
        c.setCookies.add("id=" + s.sid + "; Path=/; HttpOnly");
        JsonObject o = obj("sid", s.sid, "is_portal_port", false);
        if (trusted) o.addProperty("did", did);
        return o;
    }

    private JsonObject sharingLogin(Call c, Params p) {
        String passphrase = p.str("sharing_id");
        String password = p.str("password");
        PhotoStore.Share sh;
        synchronized (store) {
            sh = passphrase == null ? null : store.shares.get(passphrase);
        }
        if (sh == null) throw new ApiError(804);
        if (sh.password != null && !sh.password.equals(password)) throw new ApiError(1001);
        String sid = c.cookies.get("sharing_sid");
        if (sid == null || !sharingSessions.containsKey(sid)) {
            sid = token(24);
            sharingSessions.put(sid, ConcurrentHashMap.newKeySet());
            c.setCookies.add("sharing_sid=" + sid + "; Path=/; HttpOnly");
        }
        sharingSessions.get(sid).add(passphrase);
        return null;
    }

    private JsonObject compound(Call c, Params p) {
        JsonElement list = p.el("compound");
        if (list == null || !list.isJsonArray()) throw new ApiError(120);
        boolean stop = p.bool("stop_when_error", false);
        JsonArray results = new JsonArray();
        boolean failed = false;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject req = e.getAsJsonObject();
            Params sub = new Params();
            for (var f : req.entrySet()) sub.put(f.getKey(), f.getValue());
            if (!sub.has("_sid") && p.has("_sid")) sub.put("_sid", p.el("_sid"));
            JsonObject r;
            try {
                String a = sub.str("api"), m = sub.str("method");
                if (a == null || m == null) throw new ApiError(101);
                if (a.equals("SYNO.Entry.Request")) throw new ApiError(103);
                r = ok(dispatch(c, a, m, sub));
            } catch (ApiError err) {
                r = fail(err.code);
            } catch (RuntimeException err) {
                err.printStackTrace();
                r = fail(code(err));
            }
            r.add("api", req.get("api"));
            r.add("method", req.get("method"));
            r.add("version", req.get("version"));
            results.add(r);
            if (!r.get("success").getAsBoolean()) {
                failed = true;
                if (stop) break;
            }
        }
        return obj("has_fail", failed, "result", results);
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Zip of several files, for a download of more than one item. */
    static byte[] zip(List<PhotoStore.Item> list) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) {
                Set<String> names = new LinkedHashSet<>();
                for (PhotoStore.Item it : list) {
                    String n = it.name;
                    for (int i = 1; !names.add(n); i++) n = i + "_" + it.name;
                    z.putNextEntry(new ZipEntry(n));
                    z.write(it.data);
                    z.closeEntry();
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
