package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import app.binding.BindHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

/** A class representing a connection to a service and its states. */
public final class ServiceBinding implements ServiceConnection, BindingConnection {

	/**
	 * The key identifying the service this connection binds to.
	 */
	public final ServiceKey key;
	/**
	 * Whether the last bind attempt succeeded.
	 */
	public boolean bound;
	/**
	 * The binder received from the connected service.
	 */
	public IBinder binder;
	/**
	 * The name of the service last reported to this connection.
	 */
	public ComponentName componentName;
	/** Current connection state.
	 *
	 *  <ul>
	 * 	 <li> 1 STATE_CONNECTED
	 * 	 <li> 2 STATE_DISCONNECTED
	 * 	 <li> 3 STATE_CONNECTING
	 * </ul>
	 */
	public int state;
	public final BindingSupervisor owner;

	/**
	 * Connections that are notified when the service connects or disconnects.
	 */
	public final HashMap connections;

	/**
	 * Creates a new instance with the internal state being {@link #state} set to 2 (disconnected).
	 *
	 * @param owner the {@link BindingSupervisor}
	 * @param key   the {@link ServiceKey} reference to the service for which the connection is made
	 */
	public ServiceBinding(BindingSupervisor owner, ServiceKey key) {
		this.owner = owner;
		this.key = key;
		// Values must be ServiceConnection, because the callbacks cast them unchecked during
		// dispatch.
		this.connections = new HashMap<>();
		this.state = 2;
	}

	public final void bindService(final String tag, final Executor executor) {

		// Connecting (3) is set before the bind call; the callbacks later set 1 or 2.
		this.state = 3;
		StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();

		// On API 31 and above this relaxes only the unsafe-intent-launch check, and only while
		// binding.
		if (Build.VERSION.SDK_INT >= 31) {
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy)
				.permitUnsafeIntentLaunch()
				.build()
			);
		}

		// The finally restores the previous policy even if bindService throws.
		try {

			final BindHelper connectionClient = owner.bindHelper;
			final Context context = owner.context;

			this.bound = connectionClient.bindService(context, tag, key.buildIntent(context), this, key.bindFlags, executor);

			if (this.bound) {
				// Post a delayed message that is cancelled once the service connects.
				final Message message = this.owner.handler.obtainMessage(1, this.key);
				// removeMessages matches on what 1 and this key object, so both must stay the
				// same; otherwise the timeout fires after bindTimeoutMillis.
				this.owner.handler.sendMessageDelayed(message, this.owner.bindTimeoutMillis);
			} else {
				this.state = 2;
				// Unbind even after a failed bind so no registration is left;
				// IllegalArgumentException means none existed.
				try {
					owner.bindHelper.unbindService(this.owner.context, this);
				} catch (IllegalArgumentException ignore) {
				}/* Nothing to unbind */
			}
		} finally {
			// Restore the previous VM policy.
			StrictMode.setVmPolicy(vmPolicy);
		}
	}

	/**
	 * Invoked when the connection to the service has been established.
	 * @param componentName the component name of the connected service
	 * @param iBinder       the object returned by the remote service
	 */
	@Override // android.content.ServiceConnection
	public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
		// The lock keeps subscriber dispatch and state changes from interleaving with other
		// holders of owner.lock.
		synchronized (owner.lock) {
			// Cancel the pending delayed message for this key.
			this.owner.handler.removeMessages(1, this.key);
			// Store the binder and component name.
			this.binder = iBinder;
			this.componentName = componentName;
			// Call onServiceConnected for each subscriber.
			for (final ServiceConnection connection : (Collection<ServiceConnection>) connections.values()) {
				connection.onServiceConnected(componentName, iBinder);
			}
			// Set only after every subscriber returns. If one throws, the binder stays stored but
			// state is unchanged.
			this.state = 1;
		}
	}

	@Override // android.content.ServiceConnection
	public void onServiceDisconnected(ComponentName name) {
		synchronized (owner.lock) {
			// Cancel the pending delayed message for this key.
			this.owner.handler.removeMessages(1, this.key);
			// Set the state.
			this.binder = null;
			// The name is kept after disconnecting, while the binder is cleared.
			this.componentName = name;
			// Call onServiceDisconnected for each subscriber.
			for (final ServiceConnection connection : (Collection<ServiceConnection>) connections.values()) {
				connection.onServiceDisconnected(name);
			}
			this.state = 2;
		}
	}
}
