package com.yc.gloryfitpro.testing;

import java.io.File;
import java.io.IOException;

import standin.server.StandInServer;

/**
 * Points the app's calls at the stand-in servers (stubs/server) through the JVM's settings alone, in
 * the order that works under Robolectric: trust() in @BeforeClass (the app builds OkHttp clients,
 * which read the trust settings, as early as Application.onCreate), start() in @Before (Robolectric
 * installs Conscrypt first; TLS objects made before that break the server), stop() in @After.
 */
public final class StandInServers {
    private static final String PASSWORD = "stand-in";

    private StandInServers() {
    }

    /** Writes a trust store holding the stand-ins' root and makes it the JVM's. */
    public static void trust() throws Exception {
        File store = File.createTempFile("stand-in-trust", ".p12");
        store.deleteOnExit();
        StandInServer.writeTrustStore(store, PASSWORD);
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
    }

    /** Starts the servers and sends http and https through them. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer().start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.plainPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
        return server;
    }

    public static void stop(StandInServer server) throws IOException {
        for (String name : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(name);
        }
        server.shutdown();
    }
}
