/*
 * Single no-argument hook that HiltFragment calls to run injection.
 */
package app.fragment2;

public interface FragmentInjector {

    void inject();
}
