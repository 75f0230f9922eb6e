/*
 * Dependency module that supplies a new CustomTabsConnection each time its factory method is
 * called.
 */
package providers;

import app.action.ActionHandler;
import customtabs.CustomTabsConnection;

import di.DiModule;

public final class ProviderFactory implements DiModule {
    public static CustomTabsConnection createProvider(ActionHandler actionHandler) {
        return new CustomTabsConnection();
    }
}
