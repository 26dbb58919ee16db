// Stand-in for the app's backend servers, which cannot be had here: the REST API on
// service.example / test.service.example (/api/app/...), mqttApplyToken on api.example, live
// tracking on tracking.example, the avatar upload on upload.example, the video info URL on
// video.finance-portal.example, and the image / download hosting the answers name. The app is not
// changed: its JVM's proxy settings point it here. One loopback port takes both proxy forms:
// plain http requests (absolute URI in the request line) go to a JDK HttpServer, and https CONNECT
// tunnels are answered "200 Connection established" and piped to a JDK HttpsServer whose
// certificate names every *.example host the app calls (see Tls). Content comes from content.json
// beside these classes; state (users, orders...) lives in memory for the life of the server.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Start with {@link #start(int, String, int)}; point the app's JVM at it with
 * http.proxyHost/https.proxyHost = 127.0.0.1, http.proxyPort/https.proxyPort = {@link #port()},
 * javax.net.ssl.trustStore = {@link #trustStorePath()}, javax.net.ssl.trustStorePassword =
 * {@link #TRUST_STORE_PASSWORD}, javax.net.ssl.trustStoreType = {@link #TRUST_STORE_TYPE}.
 */
public final class StubServer {
    public static final String TRUST_STORE_PASSWORD = Tls.PASSWORD;
    public static final String TRUST_STORE_TYPE = Tls.TYPE;

    private final Backend backend;
    private final ExecutorService pool;
    private final ServerSocket front;
    private final HttpServer http;
    private final HttpsServer https;
    private final Path tlsDir;
    private final boolean log = Boolean.getBoolean("stubserver.log");
    private volatile boolean running = true;
    private final AtomicInteger inFlight = new AtomicInteger();

    private StubServer(int port, String mqttHost, int mqttPort, Path tlsDir) throws IOException {
        this.tlsDir = tlsDir;
        Tls.ensure(tlsDir);
        backend = new Backend(mqttHost, mqttPort);
        AtomicInteger n = new AtomicInteger();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext(tlsDir)));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::exchange);
            s.setExecutor(pool);
            s.start();
        }
        front = new ServerSocket(port, 50, loopback);
        Thread accept = new Thread(this::acceptLoop, "stub-server-front");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * Starts the server on 127.0.0.1:port (0 = a free port). mqttHost/mqttPort are the MQTT broker
     * that mqttApplyToken hands out. The TLS stores live in -Dstubserver.tlsDir, else in
     * stub-server-tls under the temp directory.
     */
    public static StubServer start(int port, String mqttHost, int mqttPort) throws IOException {
        return new StubServer(port, mqttHost, mqttPort, Tls.defaultDir());
    }

    public static StubServer start(int port, String mqttHost, int mqttPort, Path tlsDir) throws IOException {
        return new StubServer(port, mqttHost, mqttPort, tlsDir);
    }

    /**
     * Makes the TLS stores in dir (if not there yet) without starting a server, and answers the
     * trust store's path: for a build step that must know the path before any JVM starts.
     */
    public static String prepareTrustStore(Path dir) throws IOException {
        Tls.ensure(dir);
        return Tls.trustStore(dir).toString();
    }

    /** The proxy port (plain http and CONNECT). */
    public int port() {
        return front.getLocalPort();
    }

    /** The PKCS12 trust store holding the server's certificate (for javax.net.ssl.trustStore). */
    public String trustStorePath() {
        return Tls.trustStore(tlsDir).toString();
    }

    /** The same certificate as PEM (for curl --cacert). */
    public String certificatePemPath() {
        return tlsDir.resolve("server.pem").toString();
    }

    public void stop() {
        running = false;
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        if (backend.chat != null) backend.chat.stop();
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    // ---- read-only views of server state, for tests (not reachable over HTTP) ------------------

    /** The SMS code last sent to phone by sendSms and not used yet, or null. */
    public String smsCode(String phone) {
        synchronized (backend.store) {
            Object[] sent = backend.store.smsCodes.get(phone);
            return sent == null ? null : (String) sent[0];
        }
    }

    /** Every push client id stored by pushChannelUser. */
    public Set<String> pushClientIds() {
        synchronized (backend.store) {
            Set<String> all = new LinkedHashSet<>();
            backend.store.pushClients.values().forEach(all::addAll);
            return all;
        }
    }

    /**
     * The anchor's console: the room's live starts (1), goes back to preview (0) or ends (-1); the
     * rooms's apps get chat/liveSwitch.
     */
    public void liveSwitch(String room, int status) {
        backend.chat.liveSwitch(room, status);
    }

    /** How many requests have come in and are not answered yet. */
    public int requestsInFlight() {
        return inFlight.get();
    }

    /** How many live tracking events have been posted. */
    public int trackingEventCount() {
        synchronized (backend.store) {
            return backend.store.tracking.size();
        }
    }

    /** How many times reportResource reported the resource (splash ad, pop-up...). */
    public int reportCount(String resourceId) {
        synchronized (backend.store) {
            return backend.store.reports.getOrDefault(resourceId, 0);
        }
    }

    // ---- back-office actions, for tests (not reachable over HTTP) ------------------------------

    /** Ships the point order: status 2 (已发货) with the courier company and number, as the back office does. */
    public void shipOrder(String orderNo, String company, String number) {
        synchronized (backend.store) {
            for (JsonObject o : backend.store.orders) {
                if (orderNo.equals(J.str(o, "order_no"))) {
                    o.addProperty("order_status", "2");
                    o.addProperty("logistics_company", company);
                    o.addProperty("logistics_number", number);
                }
            }
        }
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            Req.Resp resp;
            String where = ex.getRequestMethod() + " " + ex.getRequestURI();
            try {
                resp = backend.handle(Req.of(ex));
            } catch (RuntimeException e) {
                e.printStackTrace();
                resp = new Req.Resp(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            if (log) System.out.println("stub-server: " + where + " -> " + resp.status);
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            if (resp.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(resp.body);
                }
            }
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    // ---- the proxy front ----------------------------------------------------------------------

    private void acceptLoop() {
        while (running) {
            try {
                Socket client = front.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                if (running) e.printStackTrace();
            } catch (RuntimeException e) {
                // the pool was shut down while accepting
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            byte[] head = readHead(in);
            if (head == null) return;
            String first = new String(head, StandardCharsets.ISO_8859_1);
            first = first.substring(0, Math.max(0, first.indexOf('\r')));
            int upstream;
            // Every CONNECT is answered 200 and tunnelled to the local HttpsServer, whatever host
            // and port it names, unlike a standard HTTP proxy, which connects to the named target.
            if (first.regionMatches(true, 0, "CONNECT ", 0, 8)) {
                OutputStream out = c.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                head = new byte[0];
                upstream = https.getAddress().getPort();
            } else {
                // A plain request goes to the local HttpServer whatever host its absolute URI
                // names, unlike a standard forward proxy, which sends it on to that host.
                upstream = http.getAddress().getPort();
            }
            try (Socket up = new Socket(InetAddress.getLoopbackAddress(), upstream)) {
                up.getOutputStream().write(head);
                Future<?> toServer = pool.submit(() -> copy(c, up));
                copy(up, c);
                toServer.cancel(true);
            }
        } catch (IOException | RuntimeException e) {
            // the client or the pool went away; nothing to answer
        }
    }

    /** The request line and headers, up to and including the blank line; null if the client left. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int state = 0;
        while (head.size() < 65536) {
            int b = in.read();
            if (b < 0) return null;
            head.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
            if (state == 4) return head.toByteArray();
        }
        return null;
    }

    /** Copies one direction until it ends, then half-closes the other side. */
    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either end closed
        }
    }

    // ---- command line -------------------------------------------------------------------------

    /**
     * java -cp stub-server.jar:gson.jar stubs.server.StubServer [port] [mqttHost] [mqttPort|auto]
     * (or --prepare-truststore DIR: only make the TLS stores in DIR, for a build step)
     * (or -Dstubserver.port, -Dstubserver.mqttHost, -Dstubserver.mqttPort). "auto" starts Debian's
     * mosquitto on a free loopback port. Prints the port and the trust store, then serves until
     * killed.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && "--prepare-truststore".equals(args[0])) {
            System.out.println("stub-server truststore=" + prepareTrustStore(Path.of(args[1])));
            return;
        }
        int port = Integer.parseInt(arg(args, 0, "stubserver.port", "0"));
        String mqttHost = arg(args, 1, "stubserver.mqttHost", "127.0.0.1");
        String mqttPortArg = arg(args, 2, "stubserver.mqttPort", "1883");
        List<AutoCloseable> closers = new ArrayList<>();
        int mqttPort;
        if ("auto".equals(mqttPortArg)) {
            MqttBroker broker = MqttBroker.start();
            closers.add(broker::stop);
            mqttPort = broker.port();
        } else {
            mqttPort = Integer.parseInt(mqttPortArg);
        }
        StubServer server = start(port, mqttHost, mqttPort);
        closers.add(0, server::stop);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            for (AutoCloseable c : closers) {
                try {
                    c.close();
                } catch (Exception ignored) {
                    // shutting down
                }
            }
        }));
        System.out.println("stub-server port=" + server.port() + " mqtt=" + mqttHost + ":" + mqttPort
                + " truststore=" + server.trustStorePath() + " cacert=" + server.certificatePemPath());
        System.out.flush();
        Thread.currentThread().join();
    }

    private static String arg(String[] args, int i, String property, String def) {
        return args.length > i ? args[i] : System.getProperty(property, def);
    }
}
