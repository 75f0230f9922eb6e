/*
 * Provides a new TripDataHolderImpl on every call and ignores the module argument it is given.
 */
package app.di.modules;

import app.di.DiModule;
import app.tripstate.TripDataHolderImpl;
import core.di.LinkedHashSetFactory;

public final class ComponentFactory implements DiModule {
    public static TripDataHolderImpl create(LinkedHashSetFactory module) {
        return new TripDataHolderImpl();
    }
}
