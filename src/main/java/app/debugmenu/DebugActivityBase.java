/*
 * Base for the debug activity that lazily creates and holds its Hilt activity component, and hooks
 * injection into the activity's context-available callback. Each constructor registers a
 * DebugActivityContextListener, which checks the injected flag and then reads generatedComponent.
 * The default ViewModel factory goes through Hilt's activity factory, so view models come from
 * that component.
 */
package app.debugmenu;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import io.jallalio.neptune.R;

public abstract class DebugActivityBase extends BaseActivity implements GeneratedComponentHolder {

    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * The context listener sets this before injecting, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    public DebugActivityBase() {
        addOnContextAvailableListener(new DebugActivityContextListener(this));
    }

    public DebugActivityBase(int contentLayoutId) {
        super(R.layout.debug_activity);
        addOnContextAvailableListener(new DebugActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check keeps two racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
