/*
 * Extracts the "broker" certificate and key from the keystore into PEM files, writes a mosquitto
 * config with two listeners on ports found by briefly binding port 0, and launches mosquitto with
 * its output captured to a file. start returns only once both ports accept TCP connections, and
 * throws with that captured output if the process exits or 10 seconds pass first. stop ends the
 * process and then deletes the temp directory.
 */
package standin.mqtt;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Stands in for the MQTT broker the app reaches at mq.messaging.example:443 (MQTT 5 over a TLS
 * WebSocket, path /wss): Debian's mosquitto, started with a generated config in a temp dir on free
 * ports. A plain listener on 127.0.0.1 serves the server-side stand-in (MqttStandIn); the TLS
 * WebSocket listener serves the app. Its certificate and key come from the PKCS12 keystore the
 * build makes (target/mqtt/broker.p12, alias "broker", storepass "changeit").
 */
public final class MqttBroker {
    public static final String MOSQUITTO = "/usr/sbin/mosquitto";

    private final Path dir;
    private final Process process;
    private final int plainPort;
    private final int wssPort;

    private MqttBroker(Path dir, Process process, int plainPort, int wssPort) {
        this.dir = dir;
        this.process = process;
        this.plainPort = plainPort;
        this.wssPort = wssPort;
    }

    /** Starts with the keystore named by -Djijie.mqtt.keystore, else target/mqtt/broker.p12. */
    public static MqttBroker start() throws IOException, InterruptedException {
        return start(Paths.get(System.getProperty("jijie.mqtt.keystore", "target/mqtt/broker.p12")));
    }

    public static MqttBroker start(Path keystore) throws IOException, InterruptedException {
        Path dir = Files.createTempDirectory("mqtt-broker");
        Path cert = dir.resolve("cert.pem");
        Path key = dir.resolve("key.pem");
        writePems(keystore, cert, key);
        int plainPort = freePort();
        int wssPort = freePort();
        String conf = String.join("\n",
                "user " + System.getProperty("user.name"),
                "per_listener_settings false",
                "allow_anonymous true",
                "persistence false",
                "log_dest file " + dir.resolve("mosquitto.log"),
                "listener " + plainPort + " 127.0.0.1",
                "protocol mqtt",
                "listener " + wssPort,
                "protocol websockets",
                "certfile " + cert,
                "keyfile " + key,
                "");
        Path confFile = dir.resolve("mosquitto.conf");
        Files.writeString(confFile, conf);
        Process process = new ProcessBuilder(MOSQUITTO, "-c", confFile.toString())
                .redirectErrorStream(true)
                .redirectOutput(dir.resolve("mosquitto.out").toFile())
                .start();
        MqttBroker broker = new MqttBroker(dir, process, plainPort, wssPort);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!(accepts(plainPort) && accepts(wssPort))) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                String out = Files.readString(dir.resolve("mosquitto.out"));
                broker.stop();
                throw new IOException("mosquitto did not start: " + out);
            }
            Thread.sleep(50);
        }
        return broker;
    }

    /** Port of the plain MQTT listener on 127.0.0.1 (for the server side). */
    public int plainPort() {
        return plainPort;
    }

    /** Port of the TLS WebSocket listener (for the app: wss://localhost:port/wss). */
    public int wssPort() {
        return wssPort;
    }

    public void stop() throws IOException, InterruptedException {
        process.destroy();
        process.waitFor();
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    private static void writePems(Path keystore, Path cert, Path key) throws IOException {
        char[] pass = "changeit".toCharArray();
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            Files.writeString(cert, pem("CERTIFICATE", ks.getCertificate("broker").getEncoded()));
            Files.writeString(key, pem("PRIVATE KEY", ks.getKey("broker", pass).getEncoded()));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot read " + keystore, e);
        }
    }

    private static String pem(String type, byte[] der) {
        String body = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(der);
        return "-----BEGIN " + type + "-----\n" + body + "\n-----END " + type + "-----\n";
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static boolean accepts(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
