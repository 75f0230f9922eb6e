/*
 * Connects an add-credit-card fragment to Hilt injection. On attach it wraps the host context in a
 * FragmentContextWrapper, then injects the fragment once through the generated component cast to
 * AddCreditCardInjector. The component manager is created lazily under a lock. getContext, the
 * layout inflater and the default ViewModel factory are all routed through Hilt, so views and view
 * models built here use the fragment's component.
 */
package app.creditcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardFragment;

public abstract class AddCreditCardFragmentBase
extends Fragment
implements GeneratedComponentHolder {
   /**
    * Volatile so the double-checked creation in generatedComponent publishes one fully built
    * manager across threads.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Context wrapper built once in ensureComponentContext and returned by getContext from then on.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * Records whether the base context carried Hilt, so getContext keeps returning the wrapper even
    * when super.getContext() is null.
    */
   public boolean contextInjected;
   public final Object componentLock;
   /**
    * Set to true before inject runs, so repeated attaches and the two onAttach overloads inject
    * only once.
    */
   public boolean injected;

   public AddCreditCardFragmentBase()
   {
      this.componentLock = new Object();
      this.injected = false;
   }

   public AddCreditCardFragmentBase( int contentLayoutId ) {
      super( contentLayoutId );
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Context getContext()
   {
      // Returns null only when there is no base context and none was recorded as Hilt; otherwise
      // it returns the wrapper, building it if needed.
      return super.getContext() == null && !this.contextInjected?null:this.getContextInternal();
   }

   private Context getContextInternal()
   {
      this.ensureComponentContext();
      return this.componentContext;
   }

   public final void ensureComponentContext()
   {
      // The wrapper and the Hilt flag are computed once, from the context present at first call,
      // and kept afterwards.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = ContextHelper.hasHiltContext(super.getContext());
      }
   }

   @Override
   public final void onAttach( Activity activity )
   {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      // Attaching again to a different activity fails the argument check, since the kept wrapper
      // still points at the first activity.
      Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((AddCreditCardInjector)this.generatedComponent()).inject((AddCreditCardFragment)this);
      }
   }

   @Override
   public void onAttach( Context context )
   {
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((AddCreditCardInjector)this.generatedComponent()).inject((AddCreditCardFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState )
   {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a Hilt context wrapper, so views inflated through it see this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent()
   {
      // Double-checked locking means only the first caller pays for the lock and exactly one
      // manager is created.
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
      // Wraps the default factory so Hilt-aware view models can be created for this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
