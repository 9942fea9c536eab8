package standin;

import standin.backend.BackendServer;
import standin.backend.Store;
import standin.mqtt.MqttBroker;
import standin.mqtt.MqttStandIn;

import java.io.IOException;

/**
 * Starts the stand-ins together on one Store: the backend (HTTP), the MQTT broker (mosquitto) and
 * the server side of the MQTT topics, and points the app at them through the system properties it
 * reads (jijie.api.baseUrl, jijie.config.baseUrl, jijie.mqtt.host, jijie.mqtt.port).
 */
public final class Standins {
    public final Store store;
    public final BackendServer backend;
    public final MqttBroker broker;
    public final MqttStandIn mqtt;

    private Standins(Store store, BackendServer backend, MqttBroker broker, MqttStandIn mqtt) {
        this.store = store;
        this.backend = backend;
        this.broker = broker;
        this.mqtt = mqtt;
    }

    public static Standins start() throws IOException, InterruptedException {
        Store store = new Store();
        BackendServer backend = BackendServer.start(0, store);
        MqttBroker broker = MqttBroker.start();
        MqttStandIn mqtt = MqttStandIn.start(store, broker.plainPort());
        System.setProperty("jijie.api.baseUrl", backend.baseUrl());
        System.setProperty("jijie.config.baseUrl", backend.baseUrl());
        System.setProperty("jijie.mqtt.host", "localhost");
        System.setProperty("jijie.mqtt.port", String.valueOf(broker.wssPort()));
        return new Standins(store, backend, broker, mqtt);
    }

    public void stop() throws IOException, InterruptedException {
        mqtt.stop();
        broker.stop();
        backend.stop();
    }

    /** Runs the stand-ins until the JVM is stopped, printing the settings the app needs. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Standins s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                s.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        for (String key : new String[]{"jijie.api.baseUrl", "jijie.config.baseUrl", "jijie.mqtt.host", "jijie.mqtt.port"}) {
            System.out.println("-D" + key + "=" + System.getProperty(key));
        }
        Thread.currentThread().join();
    }
}
