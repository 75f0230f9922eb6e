/*
 * Base fragment for coupon selection that connects it to Hilt. A component manager is created on
 * demand, the host context is wrapped as a FragmentContextWrapper, and the inflater is cloned with
 * a fragment-bound wrapper. The concrete CouponSelectionFragment is injected once from whichever
 * onAttach overload runs first. getContext, both attach methods and generatedComponent all share
 * the lazily set wrapper and manager fields.
 */
package coupon.selection.lambdas;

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

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionFragment;

public abstract class CouponSelectionBaseFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Held as FragmentContextWrapper, so the wrapper built in ensureContextWrapper must be of that
     * type.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile, so the double-checked creation in generatedComponent never exposes a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {

        // Before attach, super.getContext() is null and hasHiltContext is false, so this returns
        // null and builds no wrapper.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }

        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {

        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // recheck stops two threads from both creating it.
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
            // The cast throws ClassCastException if createContextWrapper returns any other wrapper
            // type.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.ensureContextWrapper();
        if (!this.injected) {
            // The cast needs the concrete subclass to be CouponSelectionFragment; otherwise
            // ClassCastException is thrown.
            this.injected = true;
            ((CouponSelectionEntryPoint) this.generatedComponent()).inject((CouponSelectionFragment) this);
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
        // Once a wrapper exists, the activity under it must match the one passed in, otherwise
        // IllegalArgumentException is thrown.
        Preconditions.checkArgument(
                this.contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CouponSelectionEntryPoint) this.generatedComponent()).inject((CouponSelectionFragment) this);
        }
    }

    public CouponSelectionBaseFragment() {
    }

    /**
     * Fragment inflates the given layout id as its default view.
     */
    public CouponSelectionBaseFragment(int contentLayoutId) {

        super(contentLayoutId);
    }
}
