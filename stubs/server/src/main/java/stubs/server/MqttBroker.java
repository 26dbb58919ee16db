// Part of the stand-in for the app's backend (see StubServer): stands in for the live chat's MQTT
// broker by running Debian's mosquitto (/usr/sbin/mosquitto, or -Dstubserver.mosquitto) on a free
// loopback port with anonymous access, for as long as the caller needs it.
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

public final class MqttBroker {
    private final Process process;
    private final int port;
    private final Path config;

    private MqttBroker(Process process, int port, Path config) {
        this.process = process;
        this.port = port;
        this.config = config;
    }

    /** Starts mosquitto on 127.0.0.1 and a free port; returns once it accepts connections. */
    public static MqttBroker start() throws IOException {
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Path config = Files.createTempFile("stub-mosquitto", ".conf");
        Files.writeString(config, "listener " + port + " 127.0.0.1\nallow_anonymous true\npersistence false\n");
        String exe = System.getProperty("stubserver.mosquitto", "/usr/sbin/mosquitto");
        Process p = new ProcessBuilder(exe, "-c", config.toString())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.to(new File(config + ".log"))).start();
        MqttBroker broker = new MqttBroker(p, port, config);
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            if (!p.isAlive()) {
                broker.stop();
                throw new IOException("mosquitto exited with " + p.exitValue() + ", see " + config + ".log");
            }
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 200);
                return broker;
            } catch (IOException notYet) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        broker.stop();
        throw new IOException("mosquitto did not open port " + port);
    }

    public int port() {
        return port;
    }

    public void stop() {
        process.destroy();
        try {
            process.waitFor();
            Files.deleteIfExists(config);
            Files.deleteIfExists(Path.of(config + ".log"));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException ignored) {
            // temp files only
        }
    }
}
