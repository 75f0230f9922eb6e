/*
 * Dialog base class that connects the emoji input dialog to Hilt. It builds its component manager
 * on first use, wraps the host context and the inflater with the fragment, and injects the
 * concrete InputDialogFragment once during whichever onAttach overload runs. The injected flag and
 * the null check in ensureContextWrapper keep both steps to a single run per instance.
 */
package app.syreno;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.jallalio.neptune.R;

public abstract class EmojiInputDialogBaseFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentHolder {

    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile, so a thread that sees a non-null manager sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EmojiInputDialogBaseFragment() {

        // Every instance uses the emo_input_dialog layout, because this is the only constructor.
        super(R.layout.emo_input_dialog);
    }

    @Override
    public final Context getContext() {
        // Until attach supplies a context, hasHiltContext is false, so this returns null rather
        // than a wrapper around null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {

        // The outer check avoids locking after creation, and the inner check under componentLock
        // keeps a race from producing two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Later calls return early, so the first wrapper stays even if the superclass context
        // changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            // The cast needs the runtime class to be InputDialogFragment; otherwise
            // ClassCastException is thrown.
            injected = true;
            ((EmojiInputDialogEntryPoint) generatedComponent()).inject((InputDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only when the activity under the existing wrapper is the
        // activity given; a different one raises IllegalArgumentException.
        Preconditions.checkArgument(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EmojiInputDialogEntryPoint) generatedComponent()).inject((InputDialogFragment) this);
        }
    }
}
