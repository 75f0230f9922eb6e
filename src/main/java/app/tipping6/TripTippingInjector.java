/*
 * Contract TripTippingFragmentBase casts its component to, then calls inject.
 */
package app.tipping6;

public interface TripTippingInjector  {
    void inject();
}
