/*
 * Dependency module whose createHelper returns a new StatusHolderImpl on every call and ignores
 * its MapItem argument.
 */
package analytics2;

import app.map.MapItem;
import app.state2.StatusHolderImpl;

public final class ProviderModule implements di.DiModule {

    public static StatusHolderImpl createHelper(MapItem module) {
        return new StatusHolderImpl();
    }
}
