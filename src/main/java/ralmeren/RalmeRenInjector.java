package ralmeren;

/**
 * Cast target for the generated component in RalmeRenBaseFragment; injectFragment() takes no
 * argument (RalmeRenFragment has no injected members).
 */
public interface RalmeRenInjector {
    void injectFragment();
}
