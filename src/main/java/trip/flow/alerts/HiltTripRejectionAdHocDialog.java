/*
 * Hilt base for the trip rejection dialog. It gives the dialog a fragment-bound context wrapper,
 * creates its component manager lazily, and injects the dialog on the first attach. It also
 * supplies the dialog's content layout. The two attach overloads both build the wrapper before
 * injecting. Only the Activity overload checks that a reattach comes from the same activity.
 */
package trip.flow.alerts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;

/**
 * Base for the trip rejection dialog. The first attach casts this to
 * TripRejectionAdHocDialog to inject it, so only that subclass can be attached.
 */
public abstract class HiltTripRejectionAdHocDialog extends DialogFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds ContextHelper's verdict on the base context, taken when the wrapper is built;
     * getContext relies on it once the base context is gone.
     */
    public boolean contextCreated;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when no base context exists and none was recorded as valid;
        // otherwise the cached wrapper is returned.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // First check avoids the lock once the manager exists; the check inside the lock prevents
        // a second manager when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call wraps; the wrapper stays bound to the context it was first built
        // from.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextCreated = ContextHelper.isValidContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Shared by both attach overloads, so injection happens once per instance; the dialog
        // passes itself to the component.
        if (!this.injected) {
            this.injected = true;
            ((TripRejectionDialogComponent) generatedComponent()).inject((TripRejectionAdHocDialog) this);
        }
    }

    public HiltTripRejectionAdHocDialog() {
        // Passing the layout id lets the DialogFragment inflate trip_rejection_ad_hoc_dialog as
        // its content view without overriding onCreateView.
        super(R.layout.trip_rejection_ad_hoc_dialog);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper tied to this dialog instead of the base inflater's context.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attach is allowed when no wrapper exists yet or when the wrapper's activity is the
        // one attaching now; any other activity makes checkState throw.
        boolean attachAllowed = true;
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            attachAllowed = false;
        }
        Preconditions.checkState(attachAllowed, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TripRejectionDialogComponent) generatedComponent()).inject((TripRejectionAdHocDialog) this);
        }
    }
}
