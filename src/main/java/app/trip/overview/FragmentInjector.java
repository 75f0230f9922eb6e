/*
 * Injection type that BaseOverviewFragment casts its component to for QuaraDexSheetFragment.
 */
package app.trip.overview;

public interface FragmentInjector {
  void injectFragment(QuaraDexSheetFragment fragment);
}
