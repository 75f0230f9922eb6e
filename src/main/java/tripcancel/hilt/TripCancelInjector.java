/*
 * Component entry point that TripCancelFragmentBase.onAttach casts to; it takes no arguments.
 */
package tripcancel.hilt;

public interface TripCancelInjector {
  void injectTripCancelFragment();
}
