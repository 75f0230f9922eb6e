/*
 * Activity base that builds a dependency-injection component lazily and injects once. The
 * constructors register a ContextListener, which on the first available context marks the activity
 * as injected and calls inject on the component. generatedComponent creates the
 * ActivityComponentManager with double-checked locking on componentLock, and the default view
 * model factory is wrapped by Hilt's DefaultViewModelFactories.
 */
package app.reflect3;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import io.jallalio.neptune.R;

public abstract class BaseAuthenticationActivity extends AppCompatActivity
    implements GeneratedComponentHolder {
    /**
     * Lock object used only while generatedComponent first creates componentManager.
     */
    public final Object componentLock;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully constructed
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by ContextListener before inject runs, so injection happens at most once per instance.
     */
    public boolean injected;

    public BaseAuthenticationActivity() {
        injected = false;

        componentLock = new Object();
        // Registered in the constructor so injection runs as soon as the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so view models that need injection can be created
        // through this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The int argument is ignored; this constructor passes the authentication_activity layout to
     * AppCompatActivity as its content layout.
     */
    public BaseAuthenticationActivity(int ignored) {
        super(R.layout.authentication_activity);
        injected = false;

        componentLock = new Object();
        addOnContextAvailableListener(new ContextListener(this));
    }
}
