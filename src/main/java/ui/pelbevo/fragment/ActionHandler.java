/*
 * A Fragment base that inflates trip_price_reductions_state_fragment through the Fragment layout
 * constructor. It creates its Hilt component manager lazily on the first generatedComponent call.
 * It also routes default view model creation through Hilt's fragment factory.
 */
package ui.pelbevo.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.jallalio.neptune.R;

/**
 * Hilt base of TripPriceReductionsStateFragment: holds the fragment's component, whose view model
 * factory makes its view model. The fragment has no injected members.
 */
public abstract class ActionHandler extends Fragment implements GeneratedComponentHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ActionHandler() {
        super(R.layout.trip_price_reductions_state_fragment);
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets the unlocked check see a
        // finished manager, and the second check under componentLock stops two threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
