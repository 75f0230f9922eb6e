/*
 * Wraps a packed long color in a ColorValue and turns it into a provided value for a static
 * composition local, calling ensureInitialized first.
 */
package compose;

import app.compose.runtime.CompositionLocals;
import app.compose.runtime.ProvidedValueFactory;
import app.compose.runtime.StaticProvidable;
import app.graphics.ColorValue;

public final class ColorProvidableUtils {
    public static ProvidedValueFactory providableColor(long color, StaticProvidable local) {
        ColorValue value = new ColorValue(color);
        CompositionLocals.ensureInitialized();
        return CompositionLocals.createProvided(value, local);
    }
}
