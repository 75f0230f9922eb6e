/*
 * Implemented by the fragment's generated component; HiltFragment calls onInjected once, on the
 * first attach.
 */
package app.hilt.fragment2;

public interface FragmentEntryPoint {
    void onInjected();
}
