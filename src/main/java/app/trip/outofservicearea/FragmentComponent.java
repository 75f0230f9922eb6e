/*
 * Injection hook HiltFragmentBase calls, without arguments, on its generated component.
 */
package app.trip.outofservicearea;

public interface FragmentComponent {
    void injectFragment();
}
