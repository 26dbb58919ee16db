// Part of the stand-in for the app's backend (see StubServer): stands in for the backend hosts'
// public TLS certificates. Makes, with the JDK's keytool, one self-signed certificate naming every
// *.example host the app calls, a PKCS12 key store for the server, a PKCS12 trust store for the
// app's JVM (javax.net.ssl.trustStore) and a PEM copy (curl --cacert). Made once per directory and
// reused while the host list is unchanged.
package stubs.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Tls {
    static final String PASSWORD = "changeit";
    static final String TYPE = "PKCS12";
    /** Every host the app calls over https (and the http ones, should a setting upgrade them). */
    static final String SAN = "dns:service.example,dns:test.service.example,dns:static.service.example,"
            + "dns:stream.service.example,dns:media.service.example,dns:api.example,dns:tracking.example,"
            + "dns:upload.example,dns:video.finance-portal.example,dns:*.example,dns:*.service.example,"
            + "dns:localhost,ip:127.0.0.1";

    private Tls() {
    }

    /** The directory from -Dstubserver.tlsDir, else stub-server-tls under the temp directory. */
    static Path defaultDir() {
        String d = System.getProperty("stubserver.tlsDir");
        return d != null && !d.isBlank() ? Paths.get(d) : Paths.get(System.getProperty("java.io.tmpdir"), "stub-server-tls");
    }

    static Path trustStore(Path dir) {
        return dir.resolve("truststore.p12");
    }

    /** Makes the stores in dir unless they are there for the current host list; safe across processes. */
    static synchronized void ensure(Path dir) throws IOException {
        Files.createDirectories(dir);
        try (RandomAccessFile lockFile = new RandomAccessFile(dir.resolve(".lock").toFile(), "rw");
             FileLock ignored = lockFile.getChannel().lock()) {
            Path marker = dir.resolve("san.txt");
            if (Files.exists(marker) && SAN.equals(Files.readString(marker)) && Files.exists(trustStore(dir))
                    && Files.exists(dir.resolve("server.p12"))) {
                return;
            }
            for (String f : new String[]{"server.p12", "truststore.p12", "server.pem", "san.txt"}) {
                Files.deleteIfExists(dir.resolve(f));
            }
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=service.example, O=Stand-in backend", "-ext", "SAN=" + SAN,
                    "-keystore", dir.resolve("server.p12").toString(), "-storetype", TYPE,
                    "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", dir.resolve("server.p12").toString(),
                    "-storetype", TYPE, "-storepass", PASSWORD, "-file", dir.resolve("server.pem").toString());
            keytool("-importcert", "-noprompt", "-alias", "stub-server", "-file", dir.resolve("server.pem").toString(),
                    "-keystore", trustStore(dir).toString(), "-storetype", TYPE, "-storepass", PASSWORD);
            Files.writeString(marker, SAN);
        }
    }

    private static void keytool(String... args) throws IOException {
        Path tool = Paths.get(System.getProperty("java.home"), "bin", "keytool");
        List<String> cmd = new ArrayList<>();
        cmd.add(Files.isExecutable(tool) ? tool.toString() : "keytool");
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out;
        try (InputStream in = p.getInputStream()) {
            out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IOException("keytool " + args[0] + " failed: " + out);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    static SSLContext serverContext(Path dir) throws IOException {
        try (InputStream in = new FileInputStream(dir.resolve("server.p12").toFile())) {
            KeyStore ks = KeyStore.getInstance(TYPE);
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            // The JDK's own provider, also when a test host has put another one (Conscrypt) first.
            SSLContext ctx;
            try {
                ctx = SSLContext.getInstance("TLS", "SunJSSE");
            } catch (GeneralSecurityException e) {
                ctx = SSLContext.getInstance("TLS");
            }
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
