/*
 * Exposes one static method that builds and returns a new DefaultActivityFlag on each call.
 */
package app.auth.di;

import app.inject.DiModule;

import auth.flow2.DefaultActivityFlag;

public final class HiltComponentBuilderFactory implements DiModule {
    public static DefaultActivityFlag createComponentBuilder(ActionHandler actionHandler) {
        return new DefaultActivityFlag();
    }
}
