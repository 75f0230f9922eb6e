/*
 * Hilt base layered on TripTimelineFragment that builds a FragmentComponentManager lazily and
 * returns a Hilt-wrapped Context from getContext. On the first attach only, it casts the generated
 * component to TimelinePreparer, requires this instance to be a LockedScrollPolicy through a cast,
 * and calls prepareTimeline. Later attaches just reuse the wrapper. Inflation and the default
 * ViewModel factory are routed through Hilt helpers, and the Activity overload of onAttach stops a
 * later attach from a different activity.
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

public abstract class TripEtaTimelineFragment extends TripTimelineFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from ContextHelper when the wrapper is made; if true, getContext returns the wrapper
     * even after the superclass context turns null.
     */
    public boolean contextInitialized;
    /**
     * Volatile pairs with the double-checked null test in generatedComponent so one manager is
     * created and readers see it complete.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads check this, so prepareTimeline runs at most once for this instance.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        // Only reached with a live host context or with contextInitialized true, which is set
        // together with the wrapper, so no wrapper is built on a null base here.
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
        // super.onAttach can run the Activity overload first, which may already have built the
        // wrapper and called prepareTimeline; the steps below then do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TimelinePreparer preparer = (TimelinePreparer) generatedComponent();
            // the cast fails fast for any other subclass
            LockedScrollPolicy fragment = (LockedScrollPolicy) this;
            preparer.prepareTimeline();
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
        // The old wrapper's activity must match the new one; a retained fragment moved to another
        // activity fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TimelinePreparer preparer = (TimelinePreparer) generatedComponent();
            // the cast fails fast for any other subclass
            LockedScrollPolicy fragment = (LockedScrollPolicy) this;
            preparer.prepareTimeline();
        }
    }
}
