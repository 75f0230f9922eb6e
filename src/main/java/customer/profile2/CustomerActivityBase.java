/*
 * Activity base that sets up Hilt injection through a listener registered in both constructors,
 * which runs once the activity's context is available during creation. The component comes from a
 * lazily created ActivityComponentManager, and view models use a factory wrapped by Hilt.
 */
package customer.profile2;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import io.jallalio.neptune.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CustomerActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    
    public CustomerActivityBase(int contentLayoutId) {
      super(R.layout.customer_activity);
      addOnContextAvailableListener(new CustomerContextListener(this));
    }

    
    public CustomerActivityBase() {
      addOnContextAvailableListener(new CustomerContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
      // Double-checked locking on the volatile field creates the manager once.
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      return componentManager.generatedComponent();
    }

     @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(
          this,
          super.getDefaultViewModelProviderFactory());
    }

    /**
     * Read and set by CustomerContextListener so injection happens once.
     */
    public boolean injected = false;
}
