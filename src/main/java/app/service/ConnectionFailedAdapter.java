/*
 * Forwards each connection failure unchanged, passing the ConnectionResult on to the handler.
 */
package app.service;

import app.api.ConnectionFailureHandler;

import com.google.android.gms.common.ConnectionResult;

/** Forwards {@link RemoteClient.FailureListener} callbacks to a {@link ConnectionFailureHandler}. */
public final class ConnectionFailedAdapter implements RemoteClient.FailureListener {

	/**
	 * The delegate is stored without a null check, so a null value fails only when a failure
	 * callback arrives.
	 */
	public final ConnectionFailureHandler delegate;

	public ConnectionFailedAdapter(ConnectionFailureHandler delegate) {
		this.delegate = delegate;
	}

	@Override public void onConnectionFailed(ConnectionResult result) {
		delegate.onConnectionFailed(result);
	}
}
