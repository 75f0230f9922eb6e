/*
 * Declares the injection call HiltFragmentHostBase makes on its component for
 * AddressSelectionFragment.
 */
package app.addressselection.ui;

public interface FragmentHostInjector {
    void injectFragmentHost(AddressSelectionFragment addressSelectionFragment);
}
