/*
 * Adds Hilt injection to a fragment: both onAttach overloads build a Hilt context wrapper around
 * the host context. On the first attach only, they obtain the component from a lazily created
 * FragmentComponentManager and call inject on it as an AddressPickerComponent. getContext then
 * returns that wrapper, onGetLayoutInflater wraps the inflater the same way, and ViewModel lookup
 * goes through Hilt's factory. The overrides are final, so a subclass cannot skip this setup.
 */
package addressselection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionFragment;

public abstract class AddressPickerBaseFragment extends Fragment implements GeneratedComponentHolder {

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextInitialized;

  public boolean injected = false;

  
  @Override
  public final Context getContext() {
    // Null before the first attach; once contextInitialized is true, the stored wrapper is
    // returned even if the base context has since become null.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        // Rechecked under the lock so two racing threads create only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      // Computed only when the wrapper is first built and not recomputed by this class afterwards.
      this.contextInitialized = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Shared with onAttach(Activity), so whichever overload runs first injects and the other
    // skips.
    if (!injected) {
      injected = true;
      AddressPickerComponent component = (AddressPickerComponent) generatedComponent();
      // Cast checks that this is a HeadlessAddressSelectionFragment.
      HeadlessAddressSelectionFragment fragment = (HeadlessAddressSelectionFragment) this;
      component.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Note that this may be called more than once, so we do not want to repeatedly add a
   * ContextWrapper or re-inject.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the activity the existing wrapper was built for; otherwise
    // the check fails with the given message.
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper; dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AddressPickerComponent component = (AddressPickerComponent) generatedComponent();
      // Cast checks that this is a HeadlessAddressSelectionFragment.
      HeadlessAddressSelectionFragment fragment = (HeadlessAddressSelectionFragment) this;
      component.inject();
    }
  }
}
