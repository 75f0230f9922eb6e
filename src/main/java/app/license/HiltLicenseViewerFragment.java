/*
 * Gives LicenseViewerFragment a lazily built Hilt fragment component, a context wrapped by
 * FragmentComponentManager, and a single injection through LicenseViewerInjector. Both onAttach
 * overloads share contextWrapper and the injected flag, so whichever runs first wraps the context
 * and injects. getContext and onGetLayoutInflater hand callers wrapped contexts rather than the
 * raw host.
 */
package app.license;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.legal.scene.licenseViewer.LicenseViewerFragment;

public abstract class HiltLicenseViewerFragment extends Fragment implements app.hilt.components.GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltLicenseViewerFragment() {
  }

  /**
   * Passes a layout resource to Fragment, whose default onCreateView inflates it.
   */
  public HiltLicenseViewerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    // Wraps only once, and the ContextHelper result is recorded from that same first context.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = app.hilt.context.ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached this returns null unless the recorded flag is true. If it is true, the cached
    // wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Generated component holder

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Only the thread holding componentLock may create the manager, so at most one is built.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before the cast and the call. A ClassCastException here therefore still
    // leaves it true, and the other overload will not retry.
    if (!injected) {
      injected = true;
      LicenseViewerInjector injector = (LicenseViewerInjector) generatedComponent();
      // The cast only checks the concrete fragment type; the injector takes no argument.
      LicenseViewerFragment fragment = (LicenseViewerFragment) this;
      injector.injectLicenseViewer();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper per call, so inflated views get this fragment's wrapped context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
    // The wrapper from an earlier attach must belong to this activity, or checkState throws
    // IllegalStateException before injection.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      LicenseViewerInjector injector = (LicenseViewerInjector) generatedComponent();
      LicenseViewerFragment fragment = (LicenseViewerFragment) this;
      injector.injectLicenseViewer();
    }
  }
}
