/*
 * Base fragment that connects a phone verification fragment to Hilt's dependency injection through
 * a FragmentComponentManager. On attach it wraps the host context, creates the component on first
 * use and injects the fragment once. getContext and onGetLayoutInflater return the wrapped
 * context, so inflated views and context lookups reach the fragment's component. The ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package app.auth.phoneverification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationFragment;

public abstract class BaseInjectableFragment extends Fragment implements GeneratedComponentHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean contextReady;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public BaseInjectableFragment() {
   }

   public BaseInjectableFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Context getContext() {
      // Before the first attach there is no host context and contextReady is false, so null is
      // returned. Once contextReady is true, the existing wrapper is returned even if the host
      // context has gone.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // componentManager is volatile and checked twice, so concurrent callers build only one
      // manager. The lock is taken only while it is still null.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void ensureContextWrapper() {
      // The wrapper is built only once, and later calls reuse it. contextReady records whether the
      // host context carries a Hilt context, as ContextHelper reports it.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextReady = ContextHelper.hasHiltContext(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // The injected flag limits injection to a single run, even if both onAttach overloads are
      // called. The cast requires the subclass to be AuthenticationPhoneVerificationFragment.
      if (!this.injected) {
         this.injected = true;
         ((PhoneVerificationEntryPoint) this.generatedComponent()).inject((AuthenticationPhoneVerificationFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater uses the wrapped context, so views it inflates can reach the
      // fragment's component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // The wrapper is read before ensureContextWrapper runs, so the check compares against a
      // wrapper left by an earlier attach.
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // A retained fragment would be re-attached to a different activity
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((PhoneVerificationEntryPoint) this.generatedComponent()).inject((AuthenticationPhoneVerificationFragment)this);
      }
   }
}
