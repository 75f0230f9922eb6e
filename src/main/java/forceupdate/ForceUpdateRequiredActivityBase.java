/*
 * Activity base that supplies a Hilt activity component and injects itself through it. Each
 * constructor registers an ActivityContextListener, which on the first available context casts
 * generatedComponent() to ForceUpdateActivityInjector and calls inject. The component manager is
 * built lazily under a lock, and the injected flag is read and set by that listener rather than by
 * this class.
 */
package forceupdate;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;
import app.hilt.components.GeneratedComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import io.jallalio.neptune.R;

public abstract class ForceUpdateRequiredActivityBase extends BaseActivity implements GeneratedComponentHolder {
   /**
    * Volatile so the unlocked first check in generatedComponent sees a fully constructed manager;
    * together with the locked second check at most one manager is ever created.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public ForceUpdateRequiredActivityBase() {
      this.addOnContextAvailableListener(new ActivityContextListener(this));
   }

   // The argument is ignored; the force update layout is always used.
   public ForceUpdateRequiredActivityBase(int layoutId) {
      super(R.layout.force_update_required_activity);
      this.addOnContextAvailableListener(new ActivityContextListener(this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
