/*
 * Fragment base that lazily creates a Hilt fragment component, wraps the host context so later
 * lookups go through it, and injects the concrete name fragment on attach. Both onAttach overloads
 * build the context wrapper before injecting, and the injected flag limits injection to one call
 * per instance. The component manager is created on first demand under a lock and reused by every
 * later call.
 */
package app.auth.name;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentHolder {
	/**
	 * Guards the first creation of the component manager.
	 */
	public final Object componentLock;

	 /**
	  * Volatile so the unlocked null check in generatedComponent sees a manager published by
	  * another thread.
	  */
	 public volatile FragmentComponentManager componentManager;

	 /**
	  * Set before inject runs, so a repeated attach never injects a second time.
	  */
	 public boolean injected;

	 public ViewComponentManager.FragmentContextWrapper contextWrapper;

	 /**
	  * Records whether the base context carries Hilt context; when true, getContext still returns
	  * the wrapper after the base context becomes null.
	  */
	 public boolean contextWrapperReady;

	public InjectableFragment() {
		super();
		this.componentLock = new Object();
		this.injected = false;
	}

	public InjectableFragment(int layoutId) {
		super(layoutId);
		this.componentLock = new Object();
		this.injected = false;
	}

	@Override
	public final Context getContext() {
		if (super.getContext() != null || this.contextWrapperReady) {
			this.initializeContextWrapper();
			return this.contextWrapper;
		} else {
			return null;
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: only the first caller creates the manager, and later calls skip
		// the lock.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	public final void initializeContextWrapper() {
		if (this.contextWrapper == null) {
			Context context = super.getContext();
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			this.contextWrapperReady = ContextHelper.hasHiltContext(super.getContext());
		}

	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.initializeContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((AuthenticationNameInjector)this.generatedComponent()).inject((AuthenticationNameFragment)this);
		}

	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		boolean sameActivity;
		// A wrapper kept from an earlier attach must belong to this same activity; otherwise the
		// state check fails.
		if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
			sameActivity = false;
		} else {
			sameActivity = true;
		}

		Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((AuthenticationNameInjector)this.generatedComponent()).inject((AuthenticationNameFragment)this);
		}

	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater over the component-aware wrapper so that views it inflates see the
		// wrapped context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
