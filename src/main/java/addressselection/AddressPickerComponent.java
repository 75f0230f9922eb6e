/*
 * Component that AddressPickerBaseFragment casts to and calls inject on.
 */
package addressselection;

public interface AddressPickerComponent {
  void inject();
}
