/*
 * Attaching through either onAttach overload first builds the context wrapper and then injects,
 * each at most once per instance. getContext and the layout inflater hand out wrapped contexts.
 * generatedComponent lazily builds the component manager whose component inject casts to
 * FragmentInjector.
 */
package app.fragment;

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

/**
 * Fragment base that creates its component lazily and injects itself on the first attach.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentHolder {

	/**
	 * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object lock = new Object();

	/**
	 * Set before the cast and inject call, so an exception there still leaves the fragment marked
	 * injected.
	 */
	public boolean injected = false;

	/**
	 * True when the attach-time context was a Hilt context; getContext then keeps returning the
	 * wrapper even if super.getContext() is null.
	 */
	public boolean contextInitialized;

	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	@Override
	public final Context getContext() {
		// Before the first attach both conditions hold, so null is returned.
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
				// The second check under the lock stops two racing threads from each building a
				// manager.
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
		// Runs after super.onAttach, because initContextWrapper reads super.getContext() to build
		// the wrapper.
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
			injected = true;
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			// the cast fails if this fragment is not a TripMapZoomFragment
			TripMapZoomFragment fragment = (TripMapZoomFragment) this;
			injector.inject();
		}
	}

	@Deprecated
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails with this message when an existing wrapper resolves to a different activity than
		// the one now attaching.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		initContextWrapper();
		inject();
	}
}
