/*
 * Makes one FragmentComponentManager per fragment on first request and returns its component, and
 * wraps the default view model factory so that Hilt's fragment factory creates view models, with
 * the superclass factory passed in as its delegate. The layout is given to the Fragment
 * constructor, so no onCreateView override is needed.
 */
package invoicenote;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.jallalio.neptune.R;

/**
 * Hilt base of TripInvoiceNoteFragment: holds the fragment's component, whose view model
 * factory makes its view model. The fragment has no injected members.
 */
public abstract class BaseTripInvoiceNoteFragment extends Fragment implements GeneratedComponentHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseTripInvoiceNoteFragment() {
        super(R.layout.trip_invoice_note_fragment);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // manager from another thread, and the second check inside the lock stops two threads from
        // each creating one.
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
        // The factory the superclass would return is passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
