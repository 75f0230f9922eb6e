/*
 * Forwards the connected and suspended callbacks unchanged, including the suspension cause.
 */
package app.service;

import app.api.ConnectionHandler;

/** Forwards {@link RemoteClient.ConnectionListener} callbacks to a {@link ConnectionHandler}. */
public final class ConnectionCallbacksAdapter implements RemoteClient.ConnectionListener  {

	/**
	 * The delegate is stored without a null check, so a null value fails only when a callback
	 * arrives.
	 */
	public final ConnectionHandler delegate;

	public ConnectionCallbacksAdapter(ConnectionHandler delegate) {
		this.delegate = delegate;
	}

	@Override public void onConnected() {
		delegate.onConnected();
	}

	@Override public void onConnectionSuspended(int cause) {
		delegate.onConnectionSuspended(cause);
	}
}
