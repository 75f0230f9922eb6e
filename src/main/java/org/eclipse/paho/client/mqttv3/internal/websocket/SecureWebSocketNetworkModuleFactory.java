/*
 * Creates secure WebSocket MQTT connections for the wss scheme. createClient takes host and port
 * from the URI, with port 443 as the default, and uses the socket factory from the options only if
 * it is an SSL factory. Without one, it builds a factory from a fresh SSL configuration. It then
 * sets fixed timeout values and turns on hostname verification for the connection.
 */
package org.eclipse.paho.client.mqttv3.internal.websocket;

import app.mqtt.MqttClientFactory;

import mqtt.network.MqttClientConnection;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import mqtt.ConnectOptions;
import mqtt.errors.MqttExceptionFactory;

import net.ssl.SslConfig;

import org.eclipse.paho.client.mqttv3.MqttException;

public final class SecureWebSocketNetworkModuleFactory implements MqttClientFactory {
	public SecureWebSocketNetworkModuleFactory() {
		super();
	}

	@Override
	public Set<String> getClientIds() {
		return Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("wss")));
	}

	@Override
	public MqttClientConnection createClient(URI serverUri, ConnectOptions attrs, String clientId) throws MqttException {
		String host = serverUri.getHost();
		int port = serverUri.getPort();
		if (port == -1) {
			port = 443;
		}
		SocketFactory socketFactory = attrs.socketFactory;
		// Non-null only when the factory was built here, so the configuration's cipher suites are
		// applied only in that case.
		SslConfig sslConfig = null;
		if (socketFactory == null) {
			sslConfig = new SslConfig();
			socketFactory = sslConfig.getSocketFactory();
		} else if (!(socketFactory instanceof SSLSocketFactory)) {
			// A non-SSL factory cannot serve the wss scheme, so it is refused with error 32105.
			throw MqttExceptionFactory.create(32105);
		}

		SecureWebSocketConnection connection = new SecureWebSocketConnection((SSLSocketFactory)socketFactory, serverUri.toString(), host, port, clientId, attrs.headers);
		connection.connectTimeout = 30;
		connection.keepAliveInterval = 30;
		connection.hostnameVerifier = null;
		connection.verifyHostname = true;
		if (sslConfig != null) {
			String[] cipherSuites = sslConfig.getCipherSuites();
			if (cipherSuites != null) {
				connection.setEnabledCiphers(cipherSuites);
			}
		}
		return connection;
	}

	@Override
	public void removeClient(URI uri) {
	}
}
