/*
 * Fragment base that gives the billing address screen a Hilt fragment component and injects it:
 * the host context is wrapped once, the component manager is created lazily, and on the first
 * attach the component injects this fragment cast to TripBillingAddressFragment. Both onAttach
 * overloads share the componentInjected flag, so injection happens at most once per instance. The
 * wrapper is only built after super.onAttach, because it wraps super.getContext(), which is null
 * until the host attaches. The layout inflater is cloned onto a wrapper so views inflated for this
 * fragment resolve through its component.
 */
package billingaddress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressFragment;

public abstract class BillingAddressFragmentBase extends Fragment implements GeneratedComponentHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean hasHiltContext;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager; with
    * the locked second check at most one manager is created.
    */
   public volatile FragmentComponentManager peer;
   public final Object componentLock = new Object();
   public boolean componentInjected = false;

   public BillingAddressFragmentBase() {
      // Passing the fixed layout resource makes Fragment inflate the billing address view itself
      // unless a subclass overrides onCreateView.
      super(R.layout.trip_billing_address_fragment);
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.hasHiltContext = ContextHelper.hasHiltContext(super.getContext());
      }

   }

   // Without a host context the wrapper is only handed out when hasHiltContext is set.
   @Override
   public final Context getContext() {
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
      if (this.peer == null) {
         synchronized (this.componentLock) {
            if (this.peer == null) {
               this.peer = new FragmentComponentManager(this);
            }
         }
      }

      return this.peer.generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Throws IllegalStateException when a wrapper already exists for a different activity, that
      // is, when this same instance is attached to a new host.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is set before injecting, so if the other onAttach overload also runs it skips a
      // second injection; the cast fails unless the concrete class is TripBillingAddressFragment.
      if (!this.componentInjected) {
         this.componentInjected = true;
         ((BillingAddressInjector) this.generatedComponent()).injectBillingAddressFragment((TripBillingAddressFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.componentInjected) {
         this.componentInjected = true;
         ((BillingAddressInjector) this.generatedComponent()).injectBillingAddressFragment((TripBillingAddressFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the returned inflater get a wrapper context tied to this fragment
      // instead of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
