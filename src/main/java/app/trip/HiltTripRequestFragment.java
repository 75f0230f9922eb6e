/*
 * Attaching through either onAttach overload builds the context wrapper and then injects this
 * fragment once, passing it as a TripRequestFragment to the component cast to TripRequestInjector.
 * generatedComponent creates the component manager lazily with double-checked locking, and
 * getContext and onGetLayoutInflater hand out contexts wrapped around the host's.
 */
package app.trip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestFragment;

/**
 * Fragment base for the trip request screen that creates its component lazily and injects itself on the first attach.
 */
public abstract class HiltTripRequestFragment extends Fragment implements GeneratedComponentHolder {

	/**
	 * Volatile for the lock-free first check in generatedComponent.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object lock = new Object();

	/**
	 * Set before injecting, so repeated attaches never inject twice, even if the first attempt
	 * threw.
	 */
	public boolean injected = false;

	/**
	 * Remembers whether the host context was a Hilt context; when true, getContext returns the
	 * wrapper even without a current host context.
	 */
	public boolean contextInitialized;

	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	@Override
	public final Context getContext() {
		// Before the first attach, returns null like a detached plain fragment.
		if (super.getContext() == null && !contextInitialized) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInitialized = ContextHelper.isHiltContext(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		inject();
	}

	@Override
	@NonNull
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
		return original.cloneInContext(
				FragmentComponentManager.createContextWrapper(
						original,
						this
				)
		);
	}

	private void inject() {
		if (!injected) {
			// The cast to TripRequestFragment below throws ClassCastException if a different
			// subclass extends this base.
			injected = true;
			((TripRequestInjector) generatedComponent()).inject(
					(TripRequestFragment) this
			);
		}
	}

	@Deprecated
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Guards against reattaching: an existing wrapper must lead back to the same activity, or
		// an IllegalStateException with this message is thrown.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		initContextWrapper();
		inject();
	}
}
