/*
 * Hooks an authentication fragment into Hilt injection. Attaching wraps the host context in a
 * FragmentContextWrapper and then calls inject once on the generated component, cast to
 * DranoVikAuthenticationInjector, with no arguments. The component manager is created lazily under
 * a lock. getContext, the layout inflater and the default ViewModel factory are routed through
 * Hilt so views and view models use this fragment's component.
 */
package app.dranovik.ui;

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

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DranoVikAuthenticationFragmentBase
extends Fragment
implements GeneratedComponentHolder {
   /**
    * Volatile to pair with the double-checked creation in generatedComponent, so threads see one
    * complete manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Records whether the base context was a Hilt context, so getContext can still return the
    * wrapper once the base context is null.
    */
   public boolean contextInjected;
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public final Object componentLock;
   /**
    * Flipped before inject is called, so injection runs at most once across both onAttach
    * overloads and repeated attaches.
    */
   public boolean injected;

   public DranoVikAuthenticationFragmentBase()
   {
      this.componentLock = new Object();
      this.injected = false;
   }

   public DranoVikAuthenticationFragmentBase( int contentLayoutId ) {
      super( contentLayoutId );
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Context getContext()
   {
      // Yields null only when there is no base context and none was flagged as Hilt; otherwise it
      // returns the wrapper, built if missing.
      return super.getContext() == null && !this.contextInjected?null:this.getContextInternal();
   }

   private Context getContextInternal()
   {
      this.ensureComponentContext();
      return this.componentContext;
   }

   public final void ensureComponentContext()
   {
      // Wrapper and flag are computed on the first call, from whatever context is attached then,
      // and never recomputed.
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         contextInjected = ContextHelper.isHiltContext(super.getContext());
      }
   }

   @Override
   public final void onAttach( Activity activity )
   {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      // Rejects a reattach to a different activity, since the kept wrapper was built for the first
      // one.
      Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((DranoVikAuthenticationInjector)this.generatedComponent()).inject();
      }
   }

   @Override
   public final void onAttach( Context context )
   {
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((DranoVikAuthenticationInjector)this.generatedComponent()).inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState )
   {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Returns a clone of the inflater bound to a Hilt wrapper, so views inflated from it resolve
      // this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent()
   {
      // Only the first caller enters the lock, and the recheck inside it ensures a single manager.
      if (componentManager == null) {
         synchronized(componentLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
   {
      // Wraps the default factory so Hilt can supply view models for this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
