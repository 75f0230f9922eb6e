/*
 * Hilt base on TripTimelineFragment that differs from TripEtaTimelineFragment only in its
 * first-attach step: there the generated component is cast to TimelinePreparerAlt, this instance
 * must be an UnlockedScrollPolicy, and prepare is called. The FragmentComponentManager is created
 * on demand, and getContext returns a Hilt wrapper built once on attach. Inflation and the default
 * ViewModel factory go through Hilt helpers, and the Activity overload of onAttach refuses an
 * attach from an activity other than the wrapper's.
 */
package trip.eta.timeline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineFragment;

public abstract class TripEtaTimelineFragmentAlt extends TripTimelineFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Filled by ContextHelper together with the wrapper; while true, getContext keeps returning
     * the wrapper when the superclass context is null.
     */
    public boolean contextInitialized;
    /**
     * Volatile so the double-checked creation under componentLock in generatedComponent publishes
     * a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before prepare is called and never cleared, so a second attach or the other onAttach
     * overload skips preparation.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        // Only reached with a live host context or an already built wrapper, so the wrapper is
        // never created from a null base on this path.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach may already have run the Activity overload, leaving the wrapper built and
        // injected set; the checks below then make this a no-op.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TimelinePreparerAlt preparer = (TimelinePreparerAlt) generatedComponent();
            // the cast fails fast for any other subclass
            UnlockedScrollPolicy fragment = (UnlockedScrollPolicy) this;
            preparer.prepare();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // First attach has no wrapper; after that the wrapper's activity must equal this activity,
        // otherwise IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TimelinePreparerAlt preparer = (TimelinePreparerAlt) generatedComponent();
            // the cast fails fast for any other subclass
            UnlockedScrollPolicy fragment = (UnlockedScrollPolicy) this;
            preparer.prepare();
        }
    }
}
