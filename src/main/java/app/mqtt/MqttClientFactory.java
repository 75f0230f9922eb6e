/*
 * Contract for creating an MQTT client connection from a broker URI, connect options and a queue
 * name, removing a client by URI, and listing client ids.
 */
package app.mqtt;

import mqtt.ConnectOptions;

import mqtt.client.MqttClientConnection;

import java.net.URI;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.MqttException;

public interface MqttClientFactory {

    MqttClientConnection createClient(URI absoluteUrl, ConnectOptions options, String queueName) throws MqttException;

    void removeClient(URI absoluteUrl);

    Set<String> getClientIds();
}
