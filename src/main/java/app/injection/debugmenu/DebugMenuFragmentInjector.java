package app.injection.debugmenu;

/**
 * The generated component must implement this; inject() takes no target instance.
 */
public interface DebugMenuFragmentInjector {
    void inject();
}
