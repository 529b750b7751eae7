/*
 * Backend stand-in: stands in for the app's AWS Lambda backend (every function that
 * interfaces/LambdaInterface names) and for the outside services the served SDKs call: Cognito
 * Identity, S3, Rekognition and Facebook's Graph. It listens on loopback at the port that the
 * system property standin.backend.port gives (default 8765) and is at once:
 *  - an HTTP(S) proxy: the JVM's proxy properties (applySettings) send the SDKs' requests here; it
 *    accepts CONNECT only for the AWS and Facebook hosts it serves and answers TLS for them with a
 *    certificate it makes at start (keytool), which the JVM trusts through javax.net.ssl.trustStore;
 *    any other host is refused at once (403), so no run reaches an outside address;
 *  - a control endpoint for tests and the console (plain HTTP on the same port, /standin/...).
 * Start it in-process with start(port) and applySettings(port), or as its own process with main().
 */
package standin.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class BackendStandIn {

    /** Setting: the loopback port the stand-in listens on (default 8765). */
    public static final String PORT = "standin.backend.port";
    /** Setting: folder for the TLS key store and trust store (default <tmp>/standin-backend). */
    public static final String DIR = "standin.backend.dir";
    /** Setting: a JSON file the store is loaded from at start and saved to after each change. */
    public static final String STORE_FILE = "standin.backend.storeFile";
    /** Setting: app versions below this get "Force upgrade" from CheckNiraSystemStatus. */
    public static final String FORCE_UPGRADE_BELOW = "standin.backend.forceUpgradeBelow";
    /** Setting: app versions below this get "minor upgrade" from CheckNiraSystemStatus. */
    public static final String MINOR_UPGRADE_BELOW = "standin.backend.minorUpgradeBelow";

    static final String PASSWORD = "changeit";

    private static BackendStandIn running;

    final Store store;
    private final int port;
    private final ServerSocket server;
    private SSLContext tls;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-backend");
        t.setDaemon(true);
        return t;
    });
    private final Functions functions;
    private final AwsServices aws;
    /** True when this handle talks to a stand-in that another class loader or process runs. */
    private final boolean remote;

    private BackendStandIn(int port, ServerSocket server, Store store) {
        this.port = port;
        this.server = server;
        this.store = store;
        this.remote = server == null;
        this.functions = store == null ? null : new Functions(store);
        this.aws = store == null ? null : new AwsServices(store, functions);
        if (functions != null) {
            functions.setAws(aws);
        }
    }

    /**
     * Starts the stand-in on 127.0.0.1:port, or returns the one already running there (also one
     * started by another class loader or process, which the returned handle then reaches over its
     * control endpoint).
     */
    public static synchronized BackendStandIn start(int port) {
        if (running != null && running.port == port) {
            return running;
        }
        try {
            Certificates.ensure();
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            try {
                socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            } catch (IOException inUse) {
                socket.close();
                BackendStandIn other = new BackendStandIn(port, null, null);
                if ("standin".equals(other.control("ping"))) {
                    return other;
                }
                throw inUse;
            }
            BackendStandIn standIn = new BackendStandIn(port, socket, Store.load());
            standIn.store.setConfig("KEY_FEDERAL_PAYMENT_URL", "http://127.0.0.1:" + port + "/standin/federal-payment");
            standIn.workers.execute(standIn::acceptLoop);
            running = standIn;
            log("listening on 127.0.0.1:" + port + " (trust store " + Certificates.trustStore() + ")");
            return standIn;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
        }
    }

    /**
     * Points this JVM's HTTP(S) traffic at the stand-in on the given port (http(s).proxyHost/Port,
     * no proxy bypass except loopback) and makes it trust the stand-in's certificate
     * (javax.net.ssl.trustStore/-Password/-Type). Must run before the first TLS connection.
     */
    public static void applySettings(int port) {
        try {
            Certificates.ensure();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in certificate", e);
        }
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        System.setProperty("javax.net.ssl.trustStore", Certificates.trustStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty(PORT, String.valueOf(port));
    }

    // ---- hooks for tests and the console (also reachable at http://127.0.0.1:<port>/standin/...) ----

    /** The last OTP sent to a mobile number or email address, or null. */
    public String lastOtp(String mobileOrEmail) {
        if (remote) {
            return control("otp?to=" + enc(mobileOrEmail));
        }
        synchronized (store) {
            Store.Otp otp = store.otps.get(Store.contactKey(mobileOrEmail));
            return otp == null ? null : otp.code;
        }
    }

    /** Sets a configuration row that FetchReferenceData serves (e.g. a bucket name). */
    public void setConfig(String key, String value) {
        if (remote) {
            control("config?key=" + enc(key) + "&value=" + enc(value));
            return;
        }
        synchronized (store) {
            store.setConfig(key, value);
        }
    }

    /** Sets the minimum app versions (null or "" = none) that CheckNiraSystemStatus enforces. */
    public void setMinimumVersions(String forceUpgradeBelow, String minorUpgradeBelow) {
        if (remote) {
            control("versions?force=" + enc(forceUpgradeBelow) + "&minor=" + enc(minorUpgradeBelow));
            return;
        }
        synchronized (store) {
            store.forceUpgradeBelow = forceUpgradeBelow;
            store.minorUpgradeBelow = minorUpgradeBelow;
        }
    }

    /** Completes the verification of a work email (what the emailed link does). */
    public void verifyWorkEmail(String email) {
        command("verify-email?email=" + enc(email));
    }

    /** Disburses a loan that has passed its agreement and mandate steps: it becomes "Open". */
    public void disburse(String loanId) {
        command("disburse?loanID=" + enc(loanId));
    }

    /** Turns down a loan in progress (the lender's rejection): it becomes "Rejected". */
    public void rejectLoan(String loanId) {
        command("reject-loan?loanID=" + enc(loanId));
    }

    /** Moves a loan's instalments back by the given days (time passing): those before today fall overdue. */
    public void backdate(String loanId, int days) {
        command("backdate?loanID=" + enc(loanId) + "&days=" + days);
    }

    /** Registers a Facebook user for an access token (what Graph /me and Cognito then accept). */
    public void addFacebookUser(String accessToken, String id, String name, String email) {
        command("facebook?token=" + enc(accessToken) + "&id=" + enc(id) + "&name=" + enc(name) + "&email=" + enc(email));
    }

    /** The text Rekognition DetectText reports for the next images, and the faces DetectFaces finds. */
    public void setRekognition(String detectedText, int faces) {
        command("rekognition?text=" + enc(detectedText) + "&faces=" + faces);
    }

    /** The bytes stored in S3 under bucket and key, or null. */
    public byte[] s3Object(String bucket, String key) {
        if (remote) {
            String b64 = control("s3?bucket=" + enc(bucket) + "&key=" + enc(key));
            return b64 == null || b64.isEmpty() ? null : java.util.Base64.getDecoder().decode(b64);
        }
        return aws.s3Get(bucket, key);
    }

    /** Gives the user of a mobile number an open loan whose one EMI is daysLate days overdue; returns its loan id. */
    public String lateLoan(String mobile, long amount, int daysLate) {
        String command = "late-loan?mobile=" + enc(mobile) + "&amount=" + amount + "&days=" + daysLate;
        return remote ? control(command) : controlLocal(command);
    }

    /** The stand-in's record of the last user with this mobile number (deleted or not) as JSON text, or null. */
    public String userRecord(String mobile) {
        if (remote) {
            return control("user?mobile=" + enc(mobile));
        }
        synchronized (store) {
            com.google.gson.JsonObject found = null;
            for (com.google.gson.JsonObject u : store.users.values()) {
                if (mobile != null && mobile.equals(Json.s(u.getAsJsonObject("dbUser"), "mobileNo"))) {
                    found = u;
                }
            }
            return found == null ? null : found.toString();
        }
    }

    private void command(String command) {
        if (remote) {
            control(command);
        } else {
            controlLocal(command);
        }
    }

    private String control(String command) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/standin/" + command)
                    .openConnection(Proxy.NO_PROXY);
            c.setConnectTimeout(2000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) {
                return null;
            }
            return new String(readAll(c.getInputStream()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Runs a /standin/... control command on this stand-in; returns its plain-text answer. */
    private String controlLocal(String command) {
        int q = command.indexOf('?');
        String name = q < 0 ? command : command.substring(0, q);
        Map<String, String> p = query(q < 0 ? "" : command.substring(q + 1));
        switch (name) {
            case "ping":
                return "standin";
            case "otp":
                return lastOtp(p.get("to"));
            case "user":
                return userRecord(p.get("mobile"));
            case "s3": {
                byte[] bytes = aws.s3Get(p.get("bucket"), p.get("key"));
                return bytes == null ? "" : java.util.Base64.getEncoder().encodeToString(bytes);
            }
            default:
                break;
        }
        synchronized (store) {
            switch (name) {
                case "config":
                    store.setConfig(p.get("key"), p.get("value"));
                    break;
                case "versions":
                    store.forceUpgradeBelow = p.get("force");
                    store.minorUpgradeBelow = p.get("minor");
                    break;
                case "verify-email":
                    functions.verifyWorkEmail(p.get("email"));
                    break;
                case "disburse":
                    functions.disburse(p.get("loanID"));
                    break;
                case "reject-loan":
                    functions.rejectLoan(p.get("loanID"));
                    break;
                case "late-loan": {
                    String loanID = functions.lateLoan(p.get("mobile"), Long.parseLong(p.get("amount")), Integer.parseInt(p.get("days")));
                    store.save();
                    return loanID;
                }
                case "backdate":
                    functions.backdate(p.get("loanID"), Integer.parseInt(p.get("days")));
                    break;
                case "facebook":
                    store.facebookUsers.put(p.get("token"), Json.obj("id", p.get("id"), "name", p.get("name"),
                            "email", p.get("email")));
                    break;
                case "rekognition":
                    store.rekognitionText = p.get("text");
                    store.rekognitionFaces = Integer.parseInt(p.containsKey("faces") ? p.get("faces") : "1");
                    break;
                default:
                    return null;
            }
            store.save();
        }
        return "ok";
    }

    // ---- the server ----

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                workers.execute(() -> serve(socket, null));
            } catch (IOException e) {
                if (!server.isClosed()) {
                    log("accept failed: " + e);
                }
            }
        }
    }

    /** Serves one connection; tlsHost is the host a CONNECT tunnel was opened for, else null. */
    private void serve(Socket socket, String tlsHost) {
        try {
            socket.setSoTimeout(120000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                String requestLine = line(in);
                if (requestLine == null) {
                    break;
                }
                if (requestLine.isEmpty()) {
                    continue;
                }
                String[] parts = requestLine.split(" ");
                if (parts.length < 3) {
                    break;
                }
                Map<String, String> headers = new LinkedHashMap<>();
                for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                    int colon = h.indexOf(':');
                    if (colon > 0) {
                        headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                    }
                }
                String method = parts[0].toUpperCase(Locale.ROOT);
                if ("CONNECT".equals(method) && tlsHost == null) {
                    String host = parts[1].contains(":") ? parts[1].substring(0, parts[1].lastIndexOf(':')) : parts[1];
                    if (!AwsServices.serves(host)) {
                        log("refused CONNECT " + parts[1]);
                        write(out, new Response(403, "text/plain", ("not served by the stand-in: " + host).getBytes(StandardCharsets.UTF_8)), false);
                        break;
                    }
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                    ssl.setUseClientMode(false);
                    ssl.startHandshake();
                    serve(ssl, host);
                    return;
                }
                String target = parts[1];
                String host = tlsHost;
                if (target.startsWith("http://") || target.startsWith("https://")) {
                    URL url = new URL(target);
                    host = url.getHost();
                    target = url.getFile().isEmpty() ? "/" : url.getFile();
                } else if (host == null) {
                    String h = headers.get("host");
                    host = h == null ? "127.0.0.1" : (h.startsWith("[") ? h : h.replaceAll(":\\d+$", ""));
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body = body(in, headers);
                int q = target.indexOf('?');
                Request request = new Request(method, host, q < 0 ? target : target.substring(0, q),
                        q < 0 ? "" : target.substring(q + 1), headers, body);
                Response response = dispatch(request);
                boolean close = "close".equalsIgnoreCase(headers.get("connection"));
                write(out, response, "HEAD".equals(method));
                if (close) {
                    break;
                }
            }
        } catch (SocketException | javax.net.ssl.SSLException e) {
            // the client went away
        } catch (IOException e) {
            if (!server.isClosed()) {
                log("connection failed: " + e);
            }
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed
            }
        }
    }

    /** The server's TLS context, made at the first tunnel with the providers installed then. */
    private synchronized SSLContext tls() throws IOException {
        boolean conscrypt = java.security.Security.getProvider("Conscrypt") != null;
        if (tls == null || (conscrypt && !"Conscrypt".equals(tls.getProvider().getName()))) {
            try {
                tls = Certificates.serverContext();
            } catch (Exception e) {
                throw new IOException("TLS setup failed", e);
            }
        }
        return tls;
    }

    private Response dispatch(Request request) {
        try {
            boolean local = request.host.equals("127.0.0.1") || request.host.equals("localhost") || request.host.startsWith("[");
            if (local && request.path.equals("/standin/federal-payment")) {
                return new Response(200, "text/html", federalPaymentPage(request.params().get("loanAccountNumber")));
            }
            if (local && request.path.startsWith("/standin/")) {
                String answer = controlLocal(request.path.substring("/standin/".length())
                        + (request.query.isEmpty() ? "" : "?" + request.query));
                return answer == null ? new Response(404, "text/plain", new byte[0])
                        : new Response(200, "text/plain", answer.getBytes(StandardCharsets.UTF_8));
            }
            if (!AwsServices.serves(request.host)) {
                log("refused " + request.method + " http://" + request.host + request.path);
                return new Response(403, "text/plain", ("not served by the stand-in: " + request.host).getBytes(StandardCharsets.UTF_8));
            }
            return aws.handle(request);
        } catch (RuntimeException e) {
            log("failed " + request.method + " " + request.host + request.path + ": " + e);
            return Response.json(500, Json.obj("message", String.valueOf(e)));
        }
    }

    /** The bank-transfer page of a Federal Bank loan (FederalPaymentActivity): the account to pay into. */
    private static byte[] federalPaymentPage(String loanAccountNumber) {
        String account = loanAccountNumber == null ? "" : loanAccountNumber.replaceAll("[^A-Za-z0-9]", "");
        return ("<html><body><h3>Pay by bank transfer</h3><p>Pay your dues by NEFT or IMPS to loan account " + account
                + " (Federal Bank, IFSC FDRL0000001).</p><button onclick=\"FederalPayment.callBack()\">I have paid</button>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- HTTP plumbing ----

    static final class Request {
        final String method;
        final String host;
        final String path;
        final String query;
        final Map<String, String> headers;
        final byte[] body;

        Request(String method, String host, String path, String query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host.toLowerCase(Locale.ROOT);
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        Map<String, String> params() {
            return query(query);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, Object json) {
            return new Response(status, "application/json", String.valueOf(json).getBytes(StandardCharsets.UTF_8));
        }

        Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Map<String, String> query(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                map.put(pair, "");
            }
        }
        return map;
    }

    private static void write(OutputStream out, Response r, boolean head) throws IOException {
        StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(r.status).append(' ').append(reason(r.status)).append("\r\n");
        if (r.contentType != null) {
            sb.append("Content-Type: ").append(r.contentType).append("\r\n");
        }
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            sb.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        sb.append("Content-Length: ").append(r.body.length).append("\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(r.body);
        }
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 204:
                return "No Content";
            case 400:
                return "Bad Request";
            case 403:
                return "Forbidden";
            case 404:
                return "Not Found";
            default:
                return status < 400 ? "OK" : "Error";
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        if (c == -1 && b.size() == 0) {
            return null;
        }
        return new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            dechunk(in, out);
        } else if (headers.containsKey("content-length")) {
            copy(in, out, Long.parseLong(headers.get("content-length")));
        }
        return out.toByteArray();
    }

    /** Copies the data of a chunked body (HTTP/1.1 chunked, or S3's aws-chunked framing) to out. */
    static void dechunk(InputStream in, ByteArrayOutputStream out) throws IOException {
        while (true) {
            String size = line(in);
            int n = size == null ? 0 : Integer.parseInt(size.split(";")[0].trim(), 16);
            if (n == 0) {
                for (String t = line(in); t != null && !t.isEmpty(); t = line(in)) {
                    // trailers
                }
                return;
            }
            copy(in, out, n);
            line(in);
        }
    }

    static void copy(InputStream in, ByteArrayOutputStream out, long n) throws IOException {
        byte[] buffer = new byte[8192];
        while (n > 0) {
            int r = in.read(buffer, 0, (int) Math.min(buffer.length, n));
            if (r < 0) {
                throw new IOException("body ended early");
            }
            out.write(buffer, 0, r);
            n -= r;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int configuredPort() {
        return Integer.parseInt(System.getProperty(PORT, "8765"));
    }

    static void log(String message) {
        System.out.println("[standin] " + message);
    }

    /** The TLS certificate for the served host names, made once with the JDK's keytool. */
    static final class Certificates {

        static File dir() {
            return new File(System.getProperty(DIR, new File(System.getProperty("java.io.tmpdir"), "standin-backend").getPath()));
        }

        static File keyStore() {
            return new File(dir(), "server.p12");
        }

        static File trustStore() {
            return new File(dir(), "trust.p12");
        }

        static synchronized void ensure() throws IOException, InterruptedException {
            StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
            for (String host : AwsServices.certificateNames()) {
                san.append(",dns:").append(host);
            }
            File names = new File(dir(), "names.txt");
            if (keyStore().isFile() && trustStore().isFile() && names.isFile()
                    && new String(java.nio.file.Files.readAllBytes(names.toPath()), StandardCharsets.UTF_8).equals(san.toString())) {
                return;
            }
            File dir = dir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            File tmpKey = new File(dir, "server.p12.tmp");
            File cert = new File(dir, "server.cer");
            File tmpTrust = new File(dir, "trust.p12.tmp");
            tmpKey.delete();
            tmpTrust.delete();
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=standin-backend", "-ext", san.toString(), "-keystore", tmpKey.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", tmpKey.getPath(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-keystore",
                    tmpTrust.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            keyStore().delete();
            trustStore().delete();
            if (!tmpKey.renameTo(keyStore()) || !tmpTrust.renameTo(trustStore())) {
                throw new IOException("cannot write the key stores in " + dir);
            }
            java.nio.file.Files.write(names.toPath(), san.toString().getBytes(StandardCharsets.UTF_8));
        }

        private static void keytool(String... args) throws IOException, InterruptedException {
            List<String> command = new ArrayList<>();
            command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
            for (String a : args) {
                command.add(a);
            }
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            byte[] output = readAll(p.getInputStream());
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
            }
        }

        /** The server side of the tunnels, from the JDK's own TLS provider whatever is installed. */
        static SSLContext serverContext() throws Exception {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore())) {
                keys.load(in, PASSWORD.toCharArray());
            }
            // Robolectric may install Conscrypt as the first provider, and the JDK's own TLS stack
            // then fails to initialise in this JVM; the server side uses Conscrypt too in that case.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            SSLContext context = java.security.Security.getProvider("Conscrypt") != null
                    ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
            kmf.init(keys, PASSWORD.toCharArray());
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        }
    }

    /**
     * Runs the stand-in as its own process: java -cp ... standin.backend.BackendStandIn [port].
     * It prints the JVM options that point another JVM at it, then serves until stopped.
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        start(port);
        log("JVM options for clients: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + port
                + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port
                + " -Djavax.net.ssl.trustStore=" + Certificates.trustStore().getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        log("OTPs are logged here and answered at http://127.0.0.1:" + port + "/standin/otp?to=<mobile or email>");
        Thread.currentThread().join();
    }
}
