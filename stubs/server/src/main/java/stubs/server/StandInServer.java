/*
 * Stand-in for the back-end server of the app, written from the app's calls (the request map is
 * shared/ref/SERVERS.md; paths, verbs, headers and payloads follow helper/WebServiceUrlHelper,
 * helper/httpheaderhelpers and the service/repository classes). One loopback HTTP(S) listener
 * serves every server kind at once, told apart by the path the app builds:
 *   on-premises  {site}/_vti_bin/BelderoFormsServices/NfMobileAppService.svc/...   (Basic or NTLM)
 *   forms login  {site}/_vti_bin/BelderoMobile/FBA/NfMobileFbaAppService.svc/...   (NL_AuthenticationToken)
 *   Office 365   {prefix}/api/v2/mobile/...                                         (bearer)
 *   SPFx         {prefix}/api/mobile/aad/...                                        (bearer)
 *   NWC          {tenant}/mobile/api/v2|v3/..., {tenant}/deviceauth/discover, APIM /apim/... (bearer)
 * plus the sign-in pages, push registration, PIN reset and plain files. State lives in Store.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stubs.server.Store.Item;
import stubs.server.Store.Kind;
import stubs.server.Store.Schema;
import stubs.server.Store.Submission;
import stubs.server.Store.Task;
import stubs.server.Store.User;

public class StandInServer {
    /** How the on-premises "authenticate" probe answers: Basic, NTLM (and Basic), or forms login (no challenge). */
    public enum OnPremAuth { BASIC, NTLM, FBA }

    private static final String ONPREM = "/_vti_bin/belderoformsservices/nfmobileappservice.svc/";
    private static final String ONPREM_FBA = "/_vti_bin/belderomobile/fba/nfmobilefbaappservice.svc/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    public volatile OnPremAuth onPremAuth = OnPremAuth.BASIC;
    /** Sent as NF_Version by the on-premises services (at least 101.2.1.0 lets the app use forms login). */
    public volatile String nfVersion = "101.2.1.0";
    /** Sent as X-NTX-Forms-O365-Version by the Office 365 and SPFx services. */
    public volatile String cloudVersion = "2.0";
    /** The API host NWC discovery hands out; null means {this server}/apim/. */
    public volatile String apimBaseUrl;
    /** When set, sign-in pages skip the login form and sign this user in (unattended runs). */
    public volatile String autoSignInUser;
    /** How long each answer takes, as over a network (the app's UI updates run before the answer, as on a device). */
    public volatile long latencyMillis = 150;

    private final Store store;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    });
    private final String scheme;
    private final Ntlm ntlm = new Ntlm();
    private final Map<String, String[]> signIns = new ConcurrentHashMap<>();
    private final byte[] jwtKey = new byte[32];
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StandInServer(HttpServer server, Store store, String scheme) {
        this.server = server;
        this.store = store;
        this.scheme = scheme;
        new SecureRandom().nextBytes(jwtKey);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts plain HTTP on 127.0.0.1:port (0 = any free port) with an empty store. */
    public static StandInServer start(int port) throws IOException {
        return start(port, new Store());
    }

    public static StandInServer start(int port, Store store) throws IOException {
        return new StandInServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), store, "http");
    }

    /** Starts HTTPS (Office 365 and SPFx accounts always use https://) with a PKCS12/JKS key store. */
    public static StandInServer startHttps(int port, Store store, Path keyStore, char[] password) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return new StandInServer(https, store, "https");
    }

    public Store store() { return store; }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return scheme + "://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Issues a token as the sign-in pages do, for tests that create accounts without the web sign-in. */
    public String issueToken(String user, Kind kind) {
        return token(store.user(user), kind);
    }

    // ================================================================ request plumbing

    private static final class Call {
        final HttpExchange ex;
        final String method, path, lower;
        final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final byte[] body;
        Kind kind;
        String prefix = "", op = "";
        List<String> seg = List.of();

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            URI u = ex.getRequestURI();
            // a path that starts with "//" (the app's doubled slash before _vti_bin) parses as an authority; read it as one path, as IIS does
            path = u.getScheme() == null && u.getRawAuthority() != null ? "/" + u.getRawAuthority() + u.getRawPath() : u.getRawPath();
            lower = path.toLowerCase(Locale.ROOT);
            body = ex.getRequestBody().readAllBytes();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                query.putIfAbsent(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }

        /** Splits off the part after a marker: the operation, as decoded segments. */
        boolean at(String marker, Kind k) {
            int i = lower.indexOf(marker);
            if (i < 0) return false;
            kind = k;
            prefix = path.substring(0, i);
            op = path.substring(i + marker.length()).replaceAll("^/+", "");
            seg = new ArrayList<>();
            for (String s : op.split("/")) if (!s.isEmpty()) seg.add(decode(s));
            return true;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String q(String name) { return query.get(name); }

        boolean is(String... pattern) {
            if (pattern.length != seg.size()) return false;
            for (int i = 0; i < pattern.length; i++) if (!pattern[i].equals("*") && !pattern[i].equalsIgnoreCase(seg.get(i))) return false;
            return true;
        }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(text());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String host() {
            String h = header("Host");
            return h != null ? h : ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        }
    }

    private static String decode(String s) {
        try {
            // URLDecoder also turns "+" into a space. A path segment or file path containing "+"
            // is therefore read with a space here, though "+" is a literal character in a URL
            // path.
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) {
        try {
            Call c = new Call(ex);
            if (latencyMillis > 0) Thread.sleep(latencyMillis);
            try {
                route(c);
            } catch (RuntimeException e) {
                e.printStackTrace();
                error(c, 500, "The stand-in server failed: " + e);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void send(Call c, int status, String contentType, byte[] body) throws IOException {
        if (c.kind == Kind.CORPORATE || c.kind == Kind.FBA) c.ex.getResponseHeaders().set("NF_Version", nfVersion);
        if (c.kind == Kind.O365 || c.kind == Kind.SPFX) c.ex.getResponseHeaders().set("X-NTX-Forms-O365-Version", cloudVersion);
        if (contentType != null) c.ex.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = body == null || body.length == 0 || status == 304 || status == 204;
        c.ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) c.ex.getResponseBody().write(body);
    }

    private void json(Call c, int status, JsonElement e) throws IOException {
        send(c, status, "application/json; charset=utf-8", gson.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private void text(Call c, int status, String s) throws IOException {
        send(c, status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    /** The error body the app shows: {"ErrorMessage","CorrelationId"}. */
    private void error(Call c, int status, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorMessage", message);
        String corr = c.header("X-NTX-Correlation-ID");
        o.addProperty("CorrelationId", corr != null ? corr : UUID.randomUUID().toString());
        json(c, status, o);
    }

    private void html(Call c, int status, String title, String body) throws IOException {
        send(c, status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void redirect(Call c, String location) throws IOException {
        c.ex.getResponseHeaders().set("Location", location);
        send(c, 302, null, null);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ================================================================ routing

    private void route(Call c) throws IOException {
        String l = c.lower;
        if (c.at(ONPREM, Kind.CORPORATE) || c.at(ONPREM_FBA, Kind.FBA)) onPrem(c);
        else if (l.endsWith("/_vti_bin/belderomobile/auth.ashx")) signInStart(c, Kind.FBA, "/_vti_bin/belderomobile/auth.ashx", "/_vti_bin/BelderoMobile/AuthResponse.ashx");
        else if (l.endsWith("/_vti_bin/belderomobile/authresponse.ashx")) signInEnd(c, Kind.FBA, "/_vti_bin/belderomobile/authresponse.ashx");
        else if (c.at("/api/v2/mobile/", Kind.O365) || c.at("/api/mobile/aad/", Kind.SPFX)) cloud(c);
        else if (c.at("/mobile/api/v3/", Kind.NWC)) nwcV3(c);
        else if (c.at("/mobile/api/v2/", Kind.NWC)) nwc(c);
        else if (c.at("/forms/api/v1/mobile/", Kind.NWC)) apimForms(c);
        else if (c.at("/mobile/v1/user-profile/", Kind.NWC)) apimUsers(c);
        else if (c.at("/nwc/zinc-mobile/", Kind.NWC)) nwcStatic(c);
        else if (l.endsWith("/deviceauth/discover")) discover(c);
        else if (l.endsWith("/mobiledeviceauth")) signInStart(c, Kind.NWC, "/mobiledeviceauth", "/deviceauthresults");
        else if (l.endsWith("/deviceauthresults")) signInEnd(c, Kind.NWC, "/deviceauthresults");
        else if (l.endsWith("/aad/login/response")) signInEnd(c, Kind.SPFX, "/aad/login/response");
        else if (l.endsWith("/aad/login")) signInStart(c, Kind.SPFX, "/aad/login", "/aad/login/response");
        else if (l.endsWith("/loginresponse")) signInEnd(c, Kind.O365, "/loginresponse");
        else if (l.endsWith("/login")) signInStart(c, Kind.O365, "/login", "/LoginResponse");
        else if (l.equals("/standin-signin")) signInForm(c);
        else if (l.startsWith("/push/")) push(c);
        else if (l.equals("/api/profilepinreset")) pinReset(c);
        else file(c);
    }

    // ---------------------------------------------------------------- on-premises (Corporate and CorporateFba)

    private void onPrem(Call c) throws IOException {
        if (c.is("engine", "*", "download")) {
            runtimeZip(c, Kind.CORPORATE, c.seg.get(1));
            return;
        }
        User u = c.kind == Kind.CORPORATE ? corporateUser(c) : fbaUser(c);
        if (u == null) return;
        String m = c.method;
        if (c.is("authenticate")) send(c, 200, null, null);
        else if (c.is("forms") || c.is("tasks")) list(c, u, c.is("tasks"));
        else if (c.is("forms", "responsive", "*") || c.is("tasks", "responsive", "*")) item(c, u, c.seg.get(0).equalsIgnoreCase("tasks"), c.seg.get(2));
        else if (c.is("tasks", "*", "attachments", "*")) attachment(c, u, c.seg.get(3));
        else if (c.is("forms", "*") || c.is("tasks", "*")) item(c, u, c.seg.get(0).equalsIgnoreCase("tasks"), c.seg.get(1));
        else if (c.is("task", "download-attachment")) attachment(c, u, c.q("id"));
        else if (c.is("refdata")) refData(c, c.q("id"));
        else if (c.is("listlookup")) listLookup(c);
        else if (c.is("searchentities")) people(c, u, c.q("term"), c.q("types"), c.q("group"), c.q("max"), false);
        else if (c.is("resource", "*")) icon(c, c.seg.get(1));
        else if (c.is("userprofilelookup", "responsive") && m.equals("POST")) userProfile(c, u);
        else if (c.is("webrequestproxy") && m.equals("POST")) webRequest(c);
        else if (c.is("runsqlrequest") && m.equals("POST")) sqlRequest(c);
        else if (c.is("engine", "latest", "version")) runtimeVersion(c, Kind.CORPORATE);
        else error(c, 404, "No such operation: " + c.op);
    }

    /** Basic, or NTLM per connection; otherwise a 401 challenge as the sign-in probe expects. */
    private User corporateUser(Call c) throws IOException {
        String auth = c.header("Authorization");
        String conn = c.ex.getRemoteAddress().toString();
        if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair;
            try {
                pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                pair = "";
            }
            int i = pair.indexOf(':');
            User u = i < 0 ? null : store.checkPassword(pair.substring(0, i), pair.substring(i + 1));
            if (u != null) return u;
        } else if (auth != null && auth.regionMatches(true, 0, "NTLM ", 0, 5) && onPremAuth == OnPremAuth.NTLM) {
            String next = ntlm.step(conn, auth.substring(5), name -> {
                User u = store.user(name);
                return u == null ? null : u.password;
            });
            if (next != null && next.isEmpty()) return store.user(ntlm.connectionUser(conn));
            if (next != null) {
                c.ex.getResponseHeaders().add("WWW-Authenticate", next);
                error(c, 401, "Authentication continues");
                return null;
            }
        } else if (auth == null && onPremAuth == OnPremAuth.NTLM && ntlm.connectionUser(conn) != null) {
            return store.user(ntlm.connectionUser(conn));
        }
        if (onPremAuth == OnPremAuth.NTLM) c.ex.getResponseHeaders().add("WWW-Authenticate", "NTLM");
        if (onPremAuth != OnPremAuth.FBA) c.ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"" + Ntlm.DOMAIN + "\"");
        error(c, 401, "Sign in required");
        return null;
    }

    /** The forms-login token, from NL_AuthenticationToken or the EdgeAccessCookie cookie. */
    private User fbaUser(Call c) throws IOException {
        String token = c.header("NL_AuthenticationToken");
        String cookies = c.header("Cookie");
        User u = store.userForToken(token);
        if (u == null && cookies != null) for (String part : cookies.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("EdgeAccessCookie")) u = store.userForToken(kv[1]);
        }
        if (u == null) error(c, 401, "Sign in required");
        return u;
    }

    // ---------------------------------------------------------------- Office 365 and SPFx

    private void cloud(Call c) throws IOException {
        boolean spfx = c.kind == Kind.SPFX;
        if (c.is("engine", "*", "download")) {
            runtimeZip(c, c.kind, c.seg.get(1));
            return;
        }
        User u = bearer(c);
        if (u == null) return;
        boolean post = c.method.equals("POST");
        if (c.is("forms") || (c.is("tasks") && !post && c.q("id") == null)) list(c, u, c.is("tasks"));
        else if (!post && (spfx ? c.is("forms", "attachment", "responsive") : c.is("forms", "attachment"))) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", store.newUpload(u).token);
            json(c, 200, o);
        } else if (post && (spfx ? c.is("*", "attachment", "responsive", "*") : c.is("*", "attachment", "*"))) upload(c, u, c.seg.get(c.seg.size() - 1), c.header("X-File-Name"), c.body);
        else if (c.is("forms", "*", "*")) item(c, u, false, c.seg.get(2));
        else if (c.is("tasks") && !post) {
            String id = c.q("id");
            int att = id.toLowerCase(Locale.ROOT).lastIndexOf("/attachments/");
            if (att >= 0) attachment(c, u, id.substring(att + 13));
            else item(c, u, true, id);
        } else if (c.is("tasks", "*") && post && c.q("id") != null) item(c, u, true, c.q("id"));
        else if (c.is("tasks") && post) {
            JsonObject body;
            try {
                body = c.json();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
            String id = Store.str(body, "TaskId");
            if (id == null) id = Store.str(body, "taskId");
            if (id == null) error(c, 400, "The response names no task (TaskId)");
            else item(c, u, true, id);
        } else if (c.is("task", "download-attachment")) attachment(c, u, c.q("id"));
        else if (c.is("listlookup", "classic")) refData(c, c.q("id"));
        else if (c.is("listlookup", "responsive")) listLookup(c);
        else if (c.is("peoplepickersearchusers", "*") || c.is("peoplepicker", "*", "*"))
            people(c, u, c.q("term"), c.q("types"), c.q("group"), c.q("max"), c.seg.get(1).equalsIgnoreCase("responsive"));
        else if ((c.is("userprofilelookup", "responsive") || c.is("userprofilelookup", "responsive", "*")) && post) userProfile(c, u);
        else if (c.is("webrequest", "responsive") && post) webRequest(c);
        else if (c.is("icons", "*", "*")) icon(c, c.seg.get(2));
        else if (c.is("engine", "latest", "version")) runtimeVersion(c, c.kind);
        else error(c, 404, "No such operation: " + c.op);
    }

    private User bearer(Call c) throws IOException {
        String auth = c.header("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7) : c.header("NL_AuthenticationToken");
        User u = store.userForToken(token);
        if (u == null) {
            c.ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            error(c, 401, "A valid bearer token is required");
        }
        return u;
    }

    // ---------------------------------------------------------------- NWC

    private void nwc(Call c) throws IOException {
        if (c.is("zincengine", "*", "download")) {
            runtimeZip(c, Kind.NWC, c.seg.get(1));
            return;
        }
        User u = bearer(c);
        if (u == null) return;
        boolean post = c.method.equals("POST");
        if (c.is("forms", "file", "container", "*") && post) {
            if (!visibleForm(c.seg.get(3), Kind.NWC)) error(c, 404, "No such form: " + c.seg.get(3));
            else text(c, 200, store.newUpload(u).token);
        } else if (c.is("tasks")) list(c, u, true);
        else if (c.is("tasks", "file", "upload", "*") && post) {
            String name = UUID.randomUUID() + "-" + fileName(c.header("X-File-Name"));
            synchronized (store) {
                Task t = store.tasks.get(c.seg.get(3));
                if (t == null || t.deleted || t.completed || !store.visible(t, u)) {
                    error(c, t != null && t.completed ? 409 : 404, "No open task " + c.seg.get(3));
                    return;
                }
                store.taskUpload(t.id, u).files.put(name, c.body);
            }
            text(c, 200, name);
        } else if (c.is("tasks", "*")) item(c, u, true, c.seg.get(1));
        else if (c.is("task", "download-attachment")) attachment(c, u, c.q("id"));
        else if (c.seg.size() >= 3 && c.seg.get(0).equalsIgnoreCase("datasources") && post) dataSource(c);
        else if (c.is("icons", "*", "*")) icon(c, c.seg.get(2));
        else if (c.is("userprofilelookup", "responsive") && post) userProfile(c, u);
        else if (c.is("webrequest", "responsive") && post) webRequest(c);
        else if (c.is("listlookup", "responsive")) listLookup(c);
        else if (c.is("listlookup", "classic")) refData(c, c.q("id"));
        else error(c, 404, "No such operation: " + c.op);
    }

    /** Attachment upload of a form submission: multipart with a "File-Name" text part and a "File" part. */
    private void nwcV3(Call c) throws IOException {
        User u = bearer(c);
        if (u == null) return;
        if (!c.is("forms", "file", "upload", "*") || !c.method.equals("POST")) {
            error(c, 404, "No such operation: " + c.op);
            return;
        }
        Map<String, byte[]> parts = multipart(c);
        byte[] file = parts.get("File");
        if (file == null) {
            error(c, 400, "The upload has no File part");
            return;
        }
        String given = parts.containsKey("File-Name") ? new String(parts.get("File-Name"), StandardCharsets.UTF_8) : c.header("X-File-Name");
        Store.Upload up = store.upload(c.header("ntx-upload-session-id"), u);
        if (c.header("ntx-upload-session-id") != null && up == null) {
            error(c, 400, "Unknown upload session");
            return;
        }
        if (up == null) up = store.newUpload(u);
        String name = UUID.randomUUID() + "-" + fileName(given);
        synchronized (store) {
            up.files.put(name, file);
        }
        JsonObject o = new JsonObject();
        o.addProperty("file", name);
        JsonObject urls = new JsonObject();
        urls.addProperty("startUrl", apimBase(c) + "forms/api/v1/mobile/uploads?sessionId=" + up.token);
        o.add("urls", urls);
        json(c, 200, o);
    }

    private void apimForms(Call c) throws IOException {
        User u = bearer(c);
        if (u == null) return;
        if (c.is("forms")) list(c, u, false);
        else if (c.is("definitions", "*")) item(c, u, false, c.seg.get(1));
        else if (c.is("submissions", "*") && c.method.equals("POST")) item(c, u, false, c.seg.get(1));
        else error(c, 404, "No such operation: " + c.op);
    }

    /** NAC people search and resolve (answers are handed to the form runtime as they are). */
    private void apimUsers(Call c) throws IOException {
        User u = bearer(c);
        if (u == null) return;
        if (c.is("users")) {
            JsonArray out = new JsonArray();
            String term = c.q("searchTerm") == null ? "" : c.q("searchTerm").toLowerCase(Locale.ROOT);
            synchronized (store) {
                for (User p : store.users.values()) if (!term.isEmpty() && matches(p, term)) out.add(nacUser(p));
            }
            json(c, 200, out);
        } else if (c.is("resolve-user")) {
            User p = store.user(c.q("value"));
            if (p == null) error(c, 404, "No user " + c.q("value"));
            else json(c, 200, nacUser(p));
        } else error(c, 404, "No such operation: " + c.op);
    }

    private static JsonObject nacUser(User p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.identity);
        o.addProperty("email", p.email);
        o.addProperty("displayName", p.displayName);
        String[] names = p.displayName.split(" ", 2);
        o.addProperty("firstName", names[0]);
        o.addProperty("lastName", names.length > 1 ? names[1] : "");
        o.addProperty("jobTitle", p.jobTitle);
        return o;
    }

    /** The runtime host ("https://static.…"): version list and package download. */
    private void nwcStatic(Call c) throws IOException {
        int n = c.seg.size();
        if (n >= 2 && c.seg.get(n - 2).equalsIgnoreCase("config") && c.seg.get(n - 1).equalsIgnoreCase("latest.json")) {
            JsonObject o;
            synchronized (store) {
                Map<String, Store.Runtime> all = store.runtimes.get(Kind.NWC);
                if (all == null || all.isEmpty()) {
                    error(c, 404, "No runtime package");
                    return;
                }
                o = new JsonObject();
                Store.Runtime latest = store.runtime(Kind.NWC, "latest");
                o.addProperty("version", latest.version);
                o.addProperty("mobileAppVersion", latest.mobileAppVersion);
                o.addProperty("buildBranch", String.join("/", c.seg.subList(0, n - 2)));
                JsonArray versions = new JsonArray();
                for (Store.Runtime r : all.values()) {
                    JsonObject v = new JsonObject();
                    v.addProperty("version", r.version);
                    v.addProperty("mobileAppVersion", r.mobileAppVersion != null ? r.mobileAppVersion : "0.0");
                    versions.add(v);
                }
                o.add("versions", versions);
            }
            json(c, 200, o);
        } else if (n >= 2 && c.seg.get(n - 1).equalsIgnoreCase("mobile-runtime.zip")) runtimeZip(c, Kind.NWC, "latest");
        else error(c, 404, "No such file");
    }

    private void discover(Call c) throws IOException {
        c.kind = Kind.NWC;
        JsonObject o = new JsonObject();
        o.addProperty("apimBaseUrl", apimBase(c));
        json(c, 200, o);
    }

    private String apimBase(Call c) {
        return apimBaseUrl != null ? apimBaseUrl : scheme + "://" + c.host() + "/apim/";
    }

    // ---------------------------------------------------------------- forms and tasks

    private void list(Call c, User u, boolean tasks) throws IOException {
        String token = null;
        for (String h : new String[]{"NM_LastModified", "ChangeToken", "X-NTX-Forms-O365-Change-Token", "ntx-nm-last-modified"})
            if (token == null) token = c.header(h);
        JsonArray items;
        String next;
        synchronized (store) {
            items = store.itemList(tasks, c.kind, u, token);
            next = store.token();
        }
        boolean cloud = c.kind == Kind.O365 || c.kind == Kind.SPFX;
        c.ex.getResponseHeaders().set(cloud ? "X-NTX-Forms-O365-Change-Token" : "NM_LastModified", next);
        if (items == null) send(c, 304, null, null);
        else json(c, 200, items);
    }

    private boolean visibleForm(String id, Kind kind) {
        synchronized (store) {
            Store.Form f = store.forms.get(id);
            return f != null && !f.deleted && f.kinds.contains(kind);
        }
    }

    /** GET = definition, POST = submission (zip package or JSON) of a form, or response to a task. */
    private void item(Call c, User u, boolean isTask, String id) throws IOException {
        if (c.method.equals("POST")) {
            submit(c, u, isTask, id);
            return;
        }
        JsonObject o;
        synchronized (store) {
            Item it = isTask ? store.tasks.get(id) : store.forms.get(id);
            boolean ok = it != null && !it.deleted && it.kinds.contains(c.kind);
            if (ok && isTask) ok = !((Task) it).completed && store.visible((Task) it, u);
            if (!ok) {
                error(c, 404, "No such " + (isTask ? "task" : "form") + ": " + id);
                return;
            }
            o = definition(it, c.kind);
        }
        json(c, 200, o);
    }

    /** The definition as Form/Task read it (Pascal-case keys, the form itself as the FormXml string). */
    private JsonObject definition(Item it, Kind kind) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", it.id);
        o.addProperty("Name", it.name);
        o.addProperty("Description", it.description);
        o.addProperty("Category", it.category);
        o.addProperty("Icon", it.icon);
        o.addProperty("FormXml", it.definition);
        o.addProperty("UseServerTimeZone", it.useServerTimeZone);
        o.addProperty("IsTask", it instanceof Task);
        o.addProperty("FormsAPIVersion", kind == Kind.CORPORATE || kind == Kind.FBA ? nfVersion : cloudVersion);
        o.addProperty("SchemaType", kind == Kind.NWC || it.schema == Schema.CLASSIC ? 2 : 1);
        if (it instanceof Store.Form) {
            o.addProperty("AttachmentRequired", ((Store.Form) it).attachmentRequired);
            if (((Store.Form) it).formType != null) o.addProperty("FormType", ((Store.Form) it).formType);
            return o;
        }
        Task t = (Task) it;
        o.addProperty("AssignedTo", t.assignedTo);
        JsonArray atts = new JsonArray();
        for (Store.Attachment a : t.attachments) {
            JsonObject ao = new JsonObject();
            ao.addProperty("Id", a.id);
            ao.addProperty("FileName", a.fileName);
            ao.addProperty("Size", a.data.length);
            ao.addProperty("IsReadOnly", a.readOnly);
            atts.add(ao);
        }
        o.add("Attachments", atts);
        o.addProperty("Author", t.author);
        o.addProperty("Editor", t.editor);
        o.addProperty("Workflow", t.workflow);
        o.addProperty("Initiator", t.initiator);
        o.addProperty("EmailBody", t.emailBody);
        o.addProperty("GroupTitle", t.groupTitle);
        o.addProperty("Priority", t.priority);
        o.addProperty("Status", t.status);
        if (t.outcome != null) o.addProperty("WorkflowOutcome", t.outcome);
        o.addProperty("Created", DATE.format(t.created));
        o.addProperty("Modified", DATE.format(t.modified));
        if (t.due != null) o.addProperty("Due", DATE.format(t.due));
        if (t.start != null) o.addProperty("StartDate", DATE.format(t.start));
        return o;
    }

    private void submit(Call c, User u, boolean isTask, String id) throws IOException {
        Submission s = new Submission();
        s.itemId = id;
        s.task = isTask;
        s.kind = c.kind;
        s.user = u.name;
        s.body = c.body;
        s.contentType = c.header("Content-Type");
        s.correlationId = c.header("X-NTX-Correlation-ID");
        for (String h : new String[]{"X-Attachment-Location", "X-Instance-Token", "ntx-upload-session-id", "ntx-client", "NM_SourceId", "ntx-tenancy"})
            if (c.header(h) != null) s.headers.put(h, c.header(h));
        try {
            if (c.body.length > 1 && c.body[0] == 'P' && c.body[1] == 'K') {
                try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(c.body))) {
                    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                        if (e.isDirectory()) continue;
                        byte[] data = z.readAllBytes();
                        if (e.getName().equalsIgnoreCase("formdata.json")) s.formData = new String(data, StandardCharsets.UTF_8);
                        else s.files.put(e.getName(), data);
                    }
                }
                if (s.formData == null) {
                    error(c, 400, "The package has no formdata.json");
                    return;
                }
            } else s.formData = c.text();
            JsonParser.parseString(s.formData);
        } catch (IOException | RuntimeException e) {
            error(c, 400, "The submission could not be read: " + e.getMessage());
            return;
        }
        synchronized (store) {
            for (String key : new String[]{"X-Attachment-Location", "X-Instance-Token", "ntx-upload-session-id"}) {
                if (c.header(key) == null) continue;
                Store.Upload up = store.upload(c.header(key), u);
                if (up == null) {
                    error(c, 400, "Unknown attachment container " + c.header(key));
                    return;
                }
                s.files.putAll(up.files);
            }
            Store.Upload taskUploads = isTask ? store.taskUpload(id, u) : null;
            if (taskUploads != null) s.files.putAll(taskUploads.files);
            Item it = isTask ? store.tasks.get(id) : store.forms.get(id);
            String problem = it == null || !it.kinds.contains(c.kind) ? "404" : store.submit(s);
            if (problem == null) {
                for (String key : new String[]{"X-Attachment-Location", "X-Instance-Token", "ntx-upload-session-id"})
                    if (c.header(key) != null) store.uploads.remove(c.header(key).trim());
                if (taskUploads != null) store.uploads.remove(taskUploads.token);
                JsonObject o = new JsonObject();
                o.addProperty("Id", s.id);
                if (s.outcome != null) o.addProperty("Outcome", s.outcome);
                json(c, 200, o);
            } else if (problem.equals("404")) error(c, 404, "No such " + (isTask ? "task" : "form") + ": " + id);
            else if (problem.equals("409")) error(c, 409, "This task has already been completed");
            else if (problem.equals("403")) error(c, 403, "This task is not assigned to " + u.name);
            else error(c, 400, problem);
        }
    }

    private void upload(Call c, User u, String token, String name, byte[] data) throws IOException {
        synchronized (store) {
            Store.Upload up = store.upload(token, u);
            if (up == null) {
                error(c, 404, "Unknown attachment container " + token);
                return;
            }
            up.files.put(fileName(name), data);
        }
        text(c, 200, fileName(name));
    }

    private void attachment(Call c, User u, String id) throws IOException {
        Store.Attachment a;
        synchronized (store) {
            a = store.attachment(id);
            Task owner = null;
            for (Task t : store.tasks.values()) if (a != null && t.attachments.contains(a)) owner = t;
            if (a == null || owner.deleted || !store.visible(owner, u)) a = null;
        }
        if (a == null) {
            error(c, 404, "No such attachment: " + id);
            return;
        }
        c.ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + a.fileName.replace("\"", "") + "\"");
        send(c, 200, mime(a.fileName), a.data);
    }

    private static String fileName(String name) {
        if (name == null || name.isBlank()) return "file";
        return name.replaceAll(".*[/\\\\]", "");
    }

    // ---------------------------------------------------------------- look-ups, people, profiles

    /** Classic look-up: {"Results":[{"Id","Label","FilterValue"}],"ChangeToken"}; 304 when the list is unchanged. */
    private void refData(Call c, String key) throws IOException {
        JsonObject o = new JsonObject();
        String token;
        synchronized (store) {
            Store.LookupList l = store.list(key);
            if (l == null) {
                error(c, 404, "No such list: " + key);
                return;
            }
            token = store.epoch + "-" + l.version;
            if (token.equals(c.header("NM_ChangeToken")) || token.equals(c.header("X-NTX-Forms-O365-Change-Token"))) {
                send(c, 304, null, null);
                return;
            }
            JsonArray results = new JsonArray();
            for (Map<String, Object> row : l.rows) {
                JsonObject r = new JsonObject();
                r.addProperty("Id", String.valueOf(row.get("ID")));
                r.addProperty("Label", String.valueOf(row.getOrDefault("Label", row.get("Title"))));
                r.add("FilterValue", values(row.get("FilterValue")));
                results.add(r);
            }
            o.add("Results", results);
            o.addProperty("ChangeToken", token);
        }
        c.ex.getResponseHeaders().set("X-NTX-Forms-O365-Change-Token", token);
        json(c, 200, o);
    }

    /** Responsive look-up: label and filter values read from the named columns; 304 when unchanged. */
    private void listLookup(Call c) throws IOException {
        JsonObject o = new JsonObject();
        String token;
        synchronized (store) {
            Store.LookupList l = store.list(c.q("listId"));
            if (l == null) {
                error(c, 404, "No such list: " + c.q("listId"));
                return;
            }
            token = store.epoch + "-" + l.version;
            if (token.equals(c.header("NM_ChangeToken")) || token.equals(c.header("X-NTX-Forms-O365-Change-Token"))) {
                send(c, 304, null, null);
                return;
            }
            String label = c.q("labelColumn") == null || c.q("labelColumn").isEmpty() ? "Title" : c.q("labelColumn");
            String filter = c.q("filterColumn");
            JsonArray items = new JsonArray();
            for (Map<String, Object> row : l.rows) {
                JsonObject r = new JsonObject();
                r.addProperty("itemId", String.valueOf(row.get("ID")));
                r.addProperty("label", String.valueOf(row.getOrDefault(label, "")));
                r.add("filterValues", filter == null || filter.isEmpty() ? new JsonArray() : values(row.get(filter)));
                items.add(r);
            }
            o.addProperty("changeToken", token);
            o.add("items", items);
            o.add("error", JsonNull.INSTANCE);
        }
        c.ex.getResponseHeaders().set("X-NTX-Forms-O365-Change-Token", token);
        json(c, 200, o);
    }

    private static JsonArray values(Object v) {
        JsonArray a = new JsonArray();
        if (v instanceof Iterable) for (Object x : (Iterable<?>) v) a.add(String.valueOf(x));
        else if (v != null) a.add(String.valueOf(v));
        return a;
    }

    private static boolean matches(User p, String term) {
        return p.name.toLowerCase(Locale.ROOT).contains(term) || p.displayName.toLowerCase(Locale.ROOT).contains(term)
                || p.email.toLowerCase(Locale.ROOT).contains(term);
    }

    /** People picker search over users and groups, in the on-premises/classic or the responsive (cloud) shape. */
    private void people(Call c, User me, String term, String types, String group, String max, boolean responsive) throws IOException {
        String t = term == null || term.equals("null") ? "" : term.trim().toLowerCase(Locale.ROOT);
        List<String> wanted = types == null || types.isBlank() ? List.of("user", "secgroup", "spgroup") : List.of(types.toLowerCase(Locale.ROOT).split(","));
        int limit = 10;
        try {
            limit = Integer.parseInt(max);
        } catch (NumberFormatException ignored) {
        }
        boolean anyGroup = group == null || group.isEmpty() || group.equals("0") || group.equals("999999999") || group.equals("null");
        JsonArray results = new JsonArray();
        synchronized (store) {
            Store.Group in = anyGroup ? null : store.groups.get(group.toLowerCase(Locale.ROOT));
            if (!anyGroup && in == null) for (Store.Group g : store.groups.values()) if (g.id.equals(group)) in = g;
            if (!t.isEmpty() && wanted.contains("user")) for (User p : store.users.values()) {
                if (results.size() >= limit) break;
                if (!matches(p, t) || (!anyGroup && (in == null || !p.groups.stream().anyMatch(in.name::equalsIgnoreCase)))) continue;
                results.add(responsive ? cloudPerson("user", p.displayName, p.jobTitle, "i:0#.f|membership|" + p.email, p.email)
                        : person("user", p.name, p.email, p.id, p.jobTitle, p.displayName));
            }
            if (!t.isEmpty() && anyGroup) for (Store.Group g : store.groups.values()) {
                if (results.size() >= limit) break;
                if (!wanted.contains(g.type.toLowerCase(Locale.ROOT)) || !g.name.toLowerCase(Locale.ROOT).contains(t)) continue;
                results.add(responsive ? cloudPerson(g.type, g.name, "", g.name, g.email) : person(g.type, g.name, g.email, g.id, "", g.name));
            }
        }
        if (responsive) {
            json(c, 200, results);
            return;
        }
        JsonObject set = new JsonObject();
        set.add("results", results);
        JsonArray out = new JsonArray();
        out.add(set);
        json(c, 200, out);
    }

    private static JsonObject person(String type, String value, String email, String id, String title, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("type", type);
        o.addProperty("email", email);
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("label", label);
        return o;
    }

    private static JsonObject cloudPerson(String type, String name, String title, String login, String email) {
        JsonObject o = new JsonObject();
        o.addProperty("Type", type);
        o.addProperty("DisplayName", name);
        o.addProperty("JobTitle", title);
        o.addProperty("LoginName", login);
        o.addProperty("Email", email);
        return o;
    }

    /** {"accountName","properties":[...]} -> the same plus "results" (one value per property, "" when unknown). */
    private void userProfile(Call c, User me) throws IOException {
        JsonObject req;
        try {
            req = c.json();
        } catch (RuntimeException e) {
            error(c, 400, "The request is not JSON");
            return;
        }
        String account = Store.str(req, "accountName");
        User p = account == null || account.isBlank() ? me : store.user(account);
        if (p == null) {
            error(c, 404, "No user profile for " + account);
            return;
        }
        JsonArray props = req.has("properties") && req.get("properties").isJsonArray() ? req.getAsJsonArray("properties") : new JsonArray();
        JsonArray results = new JsonArray();
        synchronized (store) {
            for (JsonElement e : props) results.add(profileValue(p, e.getAsString()));
        }
        JsonObject o = new JsonObject();
        if (req.has("requestId")) o.add("requestId", req.get("requestId"));
        o.addProperty("accountName", account != null ? account : p.name);
        o.add("properties", props);
        o.add("results", results);
        json(c, 200, o);
    }

    private static String profileValue(User p, String property) {
        if (p.profile.containsKey(property)) return p.profile.get(property);
        switch (property.toLowerCase(Locale.ROOT)) {
            case "accountname": case "username": case "loginname": return p.name;
            case "preferredname": case "displayname": return p.displayName;
            case "workemail": case "email": case "mail": return p.email;
            case "title": case "jobtitle": case "sps-jobtitle": return p.jobTitle;
            case "userprofile_guid": case "id": return p.identity;
            default: return "";
        }
    }

    // ---------------------------------------------------------------- web request, SQL, data sources

    /** Fetches the requested URL (loopback only) with the given headers and returns the answer as it came. */
    private void webRequest(Call c) throws IOException {
        JsonObject req;
        try {
            req = c.json();
        } catch (RuntimeException e) {
            error(c, 400, "The request is not JSON");
            return;
        }
        String url = Store.str(req, "url");
        URI uri;
        boolean loopback;
        try {
            uri = URI.create(url);
        } catch (RuntimeException e) {
            error(c, 400, "Bad url: " + url);
            return;
        }
        try {
            loopback = uri.getHost() != null && InetAddress.getByName(uri.getHost()).isLoopbackAddress();
        } catch (IOException e) {
            loopback = false;
        }
        if (!loopback) {
            error(c, 403, "The stand-in only fetches loopback addresses: " + url);
            return;
        }
        HttpRequest.Builder b = HttpRequest.newBuilder(uri).timeout(Duration.ofSeconds(60)).GET();
        JsonElement headers = req.get("headers");
        Map<String, String> h = new LinkedHashMap<>();
        if (headers != null && headers.isJsonObject()) for (Map.Entry<String, JsonElement> e : headers.getAsJsonObject().entrySet()) h.put(e.getKey(), e.getValue().getAsString());
        if (headers != null && headers.isJsonArray()) for (JsonElement e : headers.getAsJsonArray()) h.put(Store.str(e.getAsJsonObject(), "Key"), Store.str(e.getAsJsonObject(), "Value"));
        for (Map.Entry<String, String> e : h.entrySet()) {
            try {
                if (e.getKey() != null && e.getValue() != null) b.header(e.getKey(), e.getValue());
            } catch (IllegalArgumentException ignored) {
                // restricted header (Host, Content-Length, ...): the client sets it itself
            }
        }
        try {
            HttpResponse<byte[]> r = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(30)).followRedirects(HttpClient.Redirect.NORMAL).build()
                    .send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
            send(c, r.statusCode(), r.headers().firstValue("Content-Type").orElse("application/octet-stream"), r.body());
        } catch (IOException e) {
            error(c, 502, "The request to " + url + " failed: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            error(c, 504, "The request to " + url + " was interrupted");
        }
    }

    /** Runs the query (or stored procedure) against the in-memory database and answers the rows as a JSON array. */
    private void sqlRequest(Call c) throws IOException {
        JsonObject req;
        try {
            req = c.json();
        } catch (RuntimeException e) {
            error(c, 400, "The request is not JSON");
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        if (req.has("storedProcParams") && req.get("storedProcParams").isJsonArray()) for (JsonElement e : req.getAsJsonArray("storedProcParams")) {
            if (!e.isJsonObject()) continue;
            JsonObject p = e.getAsJsonObject();
            String name = first(p, "name", "Name", "paramName", "ParamName", "key", "Key");
            if (name != null) params.put(name.replaceFirst("^@", ""), first(p, "value", "Value", "paramValue", "ParamValue"));
        }
        String proc = Store.str(req, "storedProcName"), query = Store.str(req, "query"), type = Store.str(req, "queryType");
        boolean useProc = proc != null && !proc.isBlank() && (query == null || query.isBlank() || (type != null && type.toLowerCase(Locale.ROOT).contains("proc")));
        try {
            List<Map<String, Object>> rows = useProc ? store.sql.procedure(proc, params) : store.sql.query(query == null ? "" : query, params);
            json(c, 200, gson.toJsonTree(rows));
        } catch (IllegalArgumentException e) {
            error(c, 400, e.getMessage());
        }
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return Store.str(o, k);
        return null;
    }

    /** NWC data source: the seeded records, kept where every field of the request body matches. */
    private void dataSource(Call c) throws IOException {
        JsonObject req;
        try {
            req = c.json();
        } catch (RuntimeException e) {
            error(c, 400, "The request is not JSON");
            return;
        }
        String id = Store.str(req, "dataSourceId");
        JsonElement records;
        synchronized (store) {
            records = store.dataSources.get(id);
        }
        if (records == null) {
            error(c, 404, "No such data source: " + id);
            return;
        }
        JsonObject filter = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        if (!records.isJsonArray() || filter.size() == 0) {
            json(c, 200, records);
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement r : records.getAsJsonArray()) {
            boolean keep = true;
            if (r.isJsonObject()) for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
                JsonElement v = r.getAsJsonObject().get(f.getKey());
                if (v != null && !f.getValue().isJsonNull() && !Store.str(r.getAsJsonObject(), f.getKey()).equalsIgnoreCase(Store.str(filter, f.getKey()))) keep = false;
            }
            if (keep) out.add(r);
        }
        json(c, 200, out);
    }

    // ---------------------------------------------------------------- icons, runtime packages, files

    private void icon(Call c, String name) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.icons.get(name);
        }
        if (data == null) error(c, 404, "No such icon: " + name);
        else send(c, 200, mime(name.contains(".") ? name : name + ".png"), data);
    }

    private void runtimeVersion(Call c, Kind kind) throws IOException {
        Store.Runtime r = store.runtime(kind, "latest");
        if (r == null) {
            error(c, 404, "No runtime package");
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("version", r.version);
        json(c, 200, o);
    }

    private void runtimeZip(Call c, Kind kind, String version) throws IOException {
        Store.Runtime r = store.runtime(kind, version);
        if (r == null) error(c, 404, "No runtime package " + version);
        else send(c, 200, "application/zip", r.zip);
    }

    private void file(Call c) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.files.get(decode(c.path));
        }
        if (data == null) error(c, 404, "Not found: " + c.path);
        else send(c, 200, mime(c.path), data);
    }

    private static String mime(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".svg")) return "image/svg+xml";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- push registration and PIN reset

    private void push(Call c) throws IOException {
        String[] parts = c.path.split("/");
        if (parts.length != 4) {
            error(c, 404, "No such operation");
            return;
        }
        String id = decode(parts[3]);
        User u = null;
        String auth = c.header("Authorization");
        if (auth != null) {
            u = bearer(c);
            if (u == null) return;
        }
        if (parts[2].equals("registrations") && c.method.equals("PUT")) {
            JsonObject body;
            try {
                body = c.json();
            } catch (RuntimeException e) {
                error(c, 400, "The registration is not JSON");
                return;
            }
            if (Store.str(body, "Handle") == null) {
                error(c, 400, "The registration has no Handle");
                return;
            }
            Store.PushRegistration r = store.register(id, body, u);
            JsonObject o = new JsonObject();
            o.addProperty("registrationId", r.registrationId);
            o.addProperty("tenantId", r.tenantId);
            json(c, 200, o);
        } else if (parts[2].equals("registrations") && c.method.equals("DELETE")) {
            store.unregister(id);
            send(c, 204, null, null);
        } else if (parts[2].equals("test") && c.method.equals("POST")) {
            if (store.testPush(id, c.header("X-NTX-Correlation-ID")) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("message", "No registration for installation " + id);
                json(c, 404, o);
            } else send(c, 200, null, null);
        } else error(c, 404, "No such operation");
    }

    private void pinReset(Call c) throws IOException {
        JsonObject body;
        try {
            body = c.json();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        if (!c.method.equals("POST") || Store.str(body, "Email") == null || Store.str(body, "Pin") == null) {
            error(c, 400, "Email and Pin are required");
            return;
        }
        synchronized (store) {
            store.pinResets.add(body);
        }
        send(c, 200, null, null);
    }

    // ---------------------------------------------------------------- sign-in pages

    /**
     * First page of a web sign-in: redirects at once to the login form (or, with autoSignInUser,
     * straight to the result page), as the app's WebView expects.
     */
    private void signInStart(Call c, Kind kind, String startTail, String endTail) throws IOException {
        String prefix = c.path.substring(0, c.path.length() - startTail.length());
        String end = prefix + endTail;
        String url = c.q("url") != null ? c.q("url") : scheme + "://" + c.host() + prefix;
        String[] pending = {kind.name(), end, url, prefix, null};
        if (autoSignInUser != null && store.user(autoSignInUser) != null) {
            pending[4] = store.user(autoSignInUser).name;
            String code = UUID.randomUUID().toString();
            signIns.put(code, pending);
            redirect(c, end + "?code=" + code);
            return;
        }
        String id = UUID.randomUUID().toString();
        signIns.put(id, pending);
        redirect(c, "/standin-signin?s=" + id);
    }

    private void signInForm(Call c) throws IOException {
        Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        form.putAll(c.query);
        if (c.method.equals("POST")) for (String pair : c.text().split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        String id = form.get("s");
        String[] pending = id == null ? null : signIns.get(id);
        if (pending == null) {
            html(c, 400, "Sign-in expired", "<p>This sign-in has expired. Start again from the app.</p>");
            return;
        }
        String message = "";
        if (c.method.equals("POST")) {
            User u = store.checkPassword(form.getOrDefault("username", ""), form.getOrDefault("password", ""));
            if (u != null) {
                signIns.remove(id);
                pending[4] = u.name;
                String code = UUID.randomUUID().toString();
                signIns.put(code, pending);
                redirect(c, pending[1] + "?code=" + code);
                return;
            }
            message = "<p style=\"color:#b00\">The user name or password is not correct.</p>";
        }
        html(c, 200, "Sign in", "<h3>Sign in</h3>" + message + "<form method=\"post\" action=\"/standin-signin\">"
                + "<input type=\"hidden\" name=\"s\" value=\"" + esc(id) + "\">"
                + "<p><label>User name<br><input name=\"username\" autocomplete=\"username\" value=\"" + esc(form.getOrDefault("username", form.getOrDefault("login_hint", ""))) + "\"></label></p>"
                + "<p><label>Password<br><input name=\"password\" type=\"password\"></label></p>"
                + "<p><button type=\"submit\">Sign in</button></p></form>");
    }

    /** Result page: its <title> is the sign-in answer the app reads (no ErrorCode on success). */
    private void signInEnd(Call c, Kind kind, String endTail) throws IOException {
        String[] pending = c.q("code") == null ? null : signIns.remove(c.q("code"));
        JsonObject t = new JsonObject();
        if (pending == null || pending[4] == null || !pending[0].equals(kind.name())) {
            t.addProperty("ErrorCode", "InvalidFromWebService");
            t.addProperty("Error", "The sign-in could not be completed");
            html(c, 200, gson.toJson(t), "<p>Sign-in failed.</p>");
            return;
        }
        User u = store.user(pending[4]);
        String token = token(u, kind);
        switch (kind) {
            case FBA:
                t.addProperty("Identity", u.identity);
                t.addProperty("AuthenticationToken", token);
                t.addProperty("Username", u.name);
                c.ex.getResponseHeaders().add("Set-Cookie", "EdgeAccessCookie=" + token + "; Path=/; HttpOnly");
                break;
            case NWC:
                t.addProperty("Identity", u.identity);
                t.addProperty("AuthenticationToken", token);
                t.addProperty("Email", u.email);
                break;
            default:
                t.addProperty("Identity", store.tenantId);
                t.addProperty("UserId", u.email);
                t.addProperty("Url", pending[2]);
                t.addProperty("DisplayName", u.displayName);
                t.addProperty("DomainName", c.host() + pending[3]);
                t.addProperty("AuthenticationToken", token);
        }
        html(c, 200, gson.toJson(t), "<p>Signed in as " + esc(u.displayName) + ".</p>");
    }

    /** A signed JWT (HS256) whose "user" claim is an object, as the app hands it to the form runtime. */
    private String token(User u, Kind kind) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", u.identity);
        claims.addProperty("iat", Instant.now().getEpochSecond());
        claims.addProperty("jti", UUID.randomUUID().toString());
        JsonObject user = new JsonObject();
        user.addProperty("id", u.identity);
        user.addProperty("name", u.name);
        user.addProperty("email", u.email);
        user.addProperty("displayName", u.displayName);
        claims.add("user", user);
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            String token = unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.US_ASCII)));
            store.issueToken(u, kind, token);
            return token;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- multipart

    /** Parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(Call c) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + type.substring(b + 9).replaceAll("[\";].*$|^\"", "").trim();
        String all = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            parts.put(m.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // ================================================================ main

    /**
     * java stubs.server.StandInServer PORT [--seed FOLDER] [--data FOLDER] [--user NAME:PASSWORD[:EMAIL]]...
     * [--ntlm | --fba] [--auto-sign-in USER] [--apim URL] [--nf-version V] [--https KEYSTORE PASSWORD]
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: StandInServer PORT [--seed FOLDER] [--data FOLDER] [--user NAME:PASSWORD[:EMAIL]]... "
                    + "[--ntlm|--fba] [--auto-sign-in USER] [--apim URL] [--nf-version V] [--https KEYSTORE PASSWORD]");
            System.exit(2);
        }
        Store store = new Store();
        Path keyStore = null;
        String keyPassword = null;
        Map<String, String> options = new LinkedHashMap<>();
        for (int i = 1; i < args.length; i++) {
            switch (args[i]) {
                case "--seed": store.seed(Path.of(args[++i])); break;
                case "--data": store.dataDir = Path.of(args[++i]); break;
                case "--user": {
                    String[] p = args[++i].split(":", 3);
                    store.addUser(p[0], p.length > 1 ? p[1] : "", p.length > 2 ? p[2] : null, null);
                    break;
                }
                case "--https": keyStore = Path.of(args[++i]); keyPassword = args[++i]; break;
                case "--ntlm": case "--fba": options.put("auth", args[i].substring(2)); break;
                case "--auto-sign-in": case "--apim": case "--nf-version": options.put(args[i], args[++i]); break;
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        int port = Integer.parseInt(args[0]);
        StandInServer s = keyStore != null ? startHttps(port, store, keyStore, keyPassword.toCharArray()) : start(port, store);
        if (options.containsKey("auth")) s.onPremAuth = OnPremAuth.valueOf(options.get("auth").toUpperCase(Locale.ROOT));
        s.autoSignInUser = options.get("--auto-sign-in");
        s.apimBaseUrl = options.get("--apim");
        if (options.containsKey("--nf-version")) s.nfVersion = options.get("--nf-version");
        String base = s.baseUrl();
        System.out.println("Stand-in server listening on " + base);
        System.out.println("  on-premises site: " + base + "   (" + s.onPremAuth + ")");
        System.out.println("  NWC tenant:       " + base + "nwc   (APIM " + (s.apimBaseUrl != null ? s.apimBaseUrl : base + "apim/") + ")");
        System.out.println("  Office 365 entry: " + base.replaceFirst("^https?://", "") + "o365/  logonUrl Login?url=  logonCompleteToken LoginResponse?");
        System.out.println("  SPFx entry:       " + base.replaceFirst("^https?://", "") + "spfx/  logonUrl aad/login?url=  logonCompleteToken login/response");
        System.out.println("  push:             " + base + "push/registrations/  " + base + "push/test/");
        Thread.currentThread().join();
    }
}
