/*
 * Adds Hilt injection to an account-and-privacy screen built on CustomerProfileFragment. Attaching
 * creates a FragmentContextWrapper around the host context and injects the fragment once through
 * the generated component's AccountAndPrivacyInjector. The component manager is made lazily under
 * a lock. getContext, the layout inflater and the default ViewModel factory are all routed through
 * Hilt so views and view models use the fragment's component.
 */
package app.customer.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment;

import customer.profile2.CustomerProfileFragment;

public abstract class AccountAndPrivacyFragmentBase
extends CustomerProfileFragment
implements GeneratedComponentHolder {
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a single fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set from ContextHelper.isHiltContext on the base context; lets getContext return the wrapper
    * after the base context is gone.
    */
   public boolean contextInjected;
   /**
    * Built once in ensureComponentContext and kept for the fragment's lifetime.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public final Object componentLock;
   /**
    * Guards injection so it happens once, whichever onAttach overload runs first.
    */
   public boolean injected;

   public AccountAndPrivacyFragmentBase( int resource )
   {
      super( resource );
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Context getContext()
   {
      // Gives null only when no base context exists and none was recorded as Hilt; otherwise it
      // returns the wrapper, creating it on demand.
      return super.getContext() == null && !this.contextInjected?null:this.getContextInternal();
   }

   private Context getContextInternal()
   {
      this.ensureComponentContext();
      return this.componentContext;
   }

   public final void ensureComponentContext()
   {
      // The first call fixes both the wrapper and the Hilt flag from the context present at that
      // moment.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = ContextHelper.isHiltContext(super.getContext());
      }
   }

   @Override
   public final void onAttach( Activity activity )
   {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      // Fails the state check if the fragment reattaches to a different activity than the one the
      // kept wrapper belongs to.
      Preconditions.checkState( wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((AccountAndPrivacyInjector)this.generatedComponent()).inject((AccountAndPrivacyFragment)this);
      }
   }

   @Override
   public final void onAttach( Context context )
   {
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((AccountAndPrivacyInjector)this.generatedComponent()).inject((AccountAndPrivacyFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState )
   {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the cloned inflater get the Hilt wrapper as their context, linking
      // them to this fragment's component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent()
   {
      // Double-checked under componentLock, so concurrent first calls still create exactly one
      // manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
   {
      // Wraps the default factory so view models for this fragment are built through Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
