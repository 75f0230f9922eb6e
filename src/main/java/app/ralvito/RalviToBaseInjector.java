package app.ralvito;

/**
 * Cast target for the generated component in RalviToFragmentBase; injectFragment() takes no
 * argument.
 */
public interface RalviToBaseInjector {
    void injectFragment();
}
