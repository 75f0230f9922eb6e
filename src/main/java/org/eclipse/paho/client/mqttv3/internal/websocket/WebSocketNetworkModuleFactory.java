/*
 * Creates plain WebSocket MQTT connections for the ws scheme. Host and port come from the URI,
 * with port 80 when the URI gives none. The socket factory comes from the options or falls back to
 * the platform default.
 */
package org.eclipse.paho.client.mqttv3.internal.websocket;

import app.mqtt.MqttClientFactory;

import mqtt.network.MqttClientConnection;
import mqtt.network.MqttNetworkConnection;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import mqtt.ConnectOptions;
import mqtt.errors.MqttExceptionFactory;

import org.eclipse.paho.client.mqttv3.MqttException;

public final class WebSocketNetworkModuleFactory implements MqttClientFactory {
	public WebSocketNetworkModuleFactory() {
		super();
	}

	@Override
	public Set<String> getClientIds() {
		return Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("ws")));
	}

	@Override
	public MqttClientConnection createClient(URI serverUri, ConnectOptions attrs, String clientId) throws MqttException {
		String host = serverUri.getHost();
		int port = serverUri.getPort();
		if (port == -1) {
			port = 80;
		}
		SocketFactory socketFactory = attrs.socketFactory;
		if (socketFactory == null) {
			socketFactory = SocketFactory.getDefault();
		} else if (socketFactory instanceof SSLSocketFactory) {
			throw MqttExceptionFactory.create(32105);
		}
		MqttNetworkConnection connection = new WebSocketConnection(socketFactory, serverUri.toString(), host, port, clientId, attrs.headers);
		connection.connectTimeout = 30;
 		return connection;
	}

	@Override
	public void removeClient(URI uri) {
	}
}
