/*
 * Declares the no-argument injection call HiltTripHostFragment makes on first attach.
 */
package app.trip.timeline;

public interface ActiveZaldaRioInjector {
  void injectActiveZaldaRio();
}
