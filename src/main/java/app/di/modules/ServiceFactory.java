/*
 * Returns a fresh SessionDataStoreImpl on each call; the module parameter is not read.
 */
package app.di.modules;

import app.di.DiModule;
import app.tripstate.SessionDataStoreImpl;
import core.di.LinkedHashSetFactory;

public final class ServiceFactory implements DiModule {
    public static SessionDataStoreImpl create(LinkedHashSetFactory module) {
        return new SessionDataStoreImpl();
    }
}
