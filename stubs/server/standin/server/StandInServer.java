// Stand-in for every server the app's jobs call, none of which can be reached here: the maker's own
// backend (www.vendor.example and its other hosts), the 4G-watch platform and the ECG algorithm
// (JianYou), Aliyun OSS, the blood-pressure service (api.aicaring.com), the AI service of
// com.seltavan.lib (api.service.example), and the sign-in services WeChat and Strava. The app keeps
// its URLs: the JVM's proxy settings send its calls here. One MockWebServer takes the CONNECT
// tunnels of the https hosts and serves TLS in them with a certificate made at start that names
// every host (the JVM trusts its root through a trust store, see writeTrustStore); the other takes
// plain proxied http. State is kept in memory, one instance per run or test.
package standin.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StandInServer {
    /** The names the TLS certificate holds: every https host the app calls. */
    static final String[] TLS_HOSTS = {"vendor.example", "*.vendor.example", "*.vendor-cloud.example",
            "api.weixin.qq.com", "www.strava.com", "api.aicaring.com", "api.service.example",
            "oss-cn-shanghai.aliyuncs.com", "*.oss-cn-shanghai.aliyuncs.com"};

    private static HeldCertificate root;

    public final Accounts accounts = new Accounts(this);
    public final Friends friends = new Friends(this);
    public final Client client = new Client(this);
    public final History history = new History(this);
    public final JianYou jianYou = new JianYou(this);
    public final Elbp elbp = new Elbp(this);
    public final AiService ai = new AiService(this);

    /** Files the servers hand out by URL (avatars, QR codes, firmware, drawings, speech), by host + path. */
    private final Map<String, MockResponse> files = new ConcurrentHashMap<>();
    private final MockWebServer tunnel = new MockWebServer();
    private final MockWebServer plain = new MockWebServer();
    private long clockOffset;

    /** The root that signs the servers' certificate; made once, so a trust store written earlier stays valid. */
    public static synchronized HeldCertificate root() {
        if (root == null) {
            root = new HeldCertificate.Builder().certificateAuthority(0).commonName("Stand-in root").build();
        }
        return root;
    }

    /** Writes a PKCS12 trust store holding only the root, for javax.net.ssl.trustStore. */
    public static void writeTrustStore(File file, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stand-in-root", root().certificate());
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password.toCharArray());
        }
    }

    /** Starts both servers on 127.0.0.1, each on a free port. */
    public StandInServer start() throws IOException {
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(root()).commonName("stand-in");
        for (String host : TLS_HOSTS) {
            leaf.addSubjectAlternativeName(host);
        }
        HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                .heldCertificate(leaf.build()).build();
        tunnel.useHttps(certificates.sslSocketFactory(), true);
        tunnel.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        tunnel.setDispatcher(new Router(true));
        plain.setDispatcher(new Router(false));
        tunnel.start(InetAddress.getByName("127.0.0.1"), 0);
        plain.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The port for https.proxyPort (CONNECT tunnels). */
    public int tunnelPort() {
        return tunnel.getPort();
    }

    /** The port for http.proxyPort (plain proxied http). */
    public int plainPort() {
        return plain.getPort();
    }

    /**
     * Stops both servers. A connection the app still holds open can keep MockWebServer's threads past its
     * five-second wait; that is no fault of a job, and what is left of them ends with the run.
     */
    public void shutdown() throws IOException {
        for (MockWebServer server : new MockWebServer[]{tunnel, plain}) {
            try {
                server.shutdown();
            } catch (IOException slow) {
                System.err.println("Stand-in server: " + slow.getMessage());
            }
        }
    }

    /** The servers' clock; advance moves it on (captchas and tokens expire by it). */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public void advance(long millis) {
        clockOffset += millis;
    }

    /** Serves bytes at https://host/path from now on; returns that URL. */
    String publish(String host, String path, String type, byte[] bytes) {
        files.put(host + path, Call.bytes(200, type, bytes)
                .setHeader("Content-Disposition", "attachment; filename=\"" + path.substring(path.lastIndexOf('/') + 1) + "\""));
        return "https://" + host + path;
    }

    /** The answer that serves a published URL. */
    MockResponse fileAt(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return files.get(parsed.host() + parsed.encodedPath());
    }

    private MockResponse route(Call call) throws Exception {
        MockResponse file = files.get(call.host + call.path);
        if (file != null && call.method().equals("GET")) {
            return file;
        }
        String host = call.host;
        if (host.equals("vendor.example") || host.endsWith(".vendor.example") || host.endsWith(".vendor-cloud.example")) {
            return vendor(call);
        }
        switch (host) {
            case "api.aicaring.com":
                return elbp.handle(call);
            case "api.service.example":
                return ai.handle(call);
            case "4g.devicecloud.example":
            case "ecg-algorithm.example":
                return jianYou.handle(call);
            case "api.weixin.qq.com":
                // WeChat sign-in can't be had here: every code is refused as WeChat refuses a bad one.
                return Call.json(200, "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
            case "www.strava.com":
                return Call.json(401, "{\"message\":\"Authorization Error\",\"errors\":[{\"resource\":\"Application\",\"code\":\"invalid\"}]}");
            default:
                if (host.endsWith("aliyuncs.com")) {
                    return history.oss(call);
                }
                return Call.status(404);
        }
    }

    private MockResponse vendor(Call call) throws Exception {
        String path = call.path;
        if (path.startsWith("/user-agreement/")) {
            String title = path.contains("privacy") ? "Privacy policy" : "User agreement";
            return Call.bytes(200, "text/html; charset=utf-8", ("<html><body><h1>" + title
                    + "</h1><p>The terms of use of the app and its watch.</p></body></html>").getBytes("UTF-8"));
        }
        if (path.startsWith("/help/")) {
            return Call.bytes(200, "text/html; charset=utf-8", ("<html><body><h1>Help center</h1><p>Pairing: keep Bluetooth on and"
                    + " the watch near the phone. Syncing: pull down on the home tab.</p></body></html>").getBytes("UTF-8"));
        }
        if (path.startsWith("/partner_wechat/")) {
            return Call.json(Vendor.answer(Vendor.NOT_AUTHORISED, "WeChat device authorisation is not available"));
        }
        String op = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/ci3/index.php/api/friendapi/")) {
            return friends.handle(call, op);
        }
        if (path.startsWith("/ci3/index.php/api/user/")) {
            return op.startsWith("get_") || op.startsWith("upload_") || op.contains("stskey")
                    ? history.handle(call, op) : accounts.handle(call, op);
        }
        if (path.startsWith("/ci-yc/index.php/api/client/") || path.startsWith("/ci3/index.php/weather/")
                || path.startsWith("/ci3/index.php/api/activation/")) {
            return client.handle(call, op);
        }
        return Call.status(404);
    }

    /** Routes on host + path; the tunnel server answers CONNECT by upgrading the socket to TLS. */
    private final class Router extends Dispatcher {
        private final boolean tunnels;

        Router(boolean tunnels) {
            this.tunnels = tunnels;
        }

        @Override
        public MockResponse peek() {
            return tunnels ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("CONNECT".equals(request.getMethod())) {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
            HttpUrl url;
            if (tunnels) {
                url = HttpUrl.parse("https://" + request.getHeader("Host") + request.getPath());
            } else {
                // A proxied request names its whole URL in the request line (MockWebServer reports its path as "/").
                url = HttpUrl.parse(request.getRequestLine().split(" ")[1]);
            }
            try {
                synchronized (StandInServer.this) {
                    return route(new Call(request, url));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return Call.status(500);
            }
        }
    }
}
