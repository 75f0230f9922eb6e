/*
 * Injection entry point cast to and called once per AddressSelectionBaseFragment instance.
 */
package addressselection;

public interface AddressSelectionComponent {
  void inject();
}
