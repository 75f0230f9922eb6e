package app.ralvito;

/**
 * Cast target for the generated component in OldRalviToFragmentBase; inject() takes no
 * argument.
 */
public interface RalviToInjector {
    void inject();
}
