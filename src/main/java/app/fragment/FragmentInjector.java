/*
 * Type HiltFragment casts its generated component to before calling this argument-free inject.
 */
package app.fragment;

public interface FragmentInjector {
	void inject();
}
