/*
 * Wraps a packed long color in a ColorValue and binds it to the given local through provides.
 */
package compose;

import app.compose.runtime.ProvidableLocal;
import app.compose.runtime.ProvidedValue;
import app.graphics.ColorValue;

public final class ColorProvidingUtils {
    public static ProvidedValue provideColor(long color, ProvidableLocal local) {
        ColorValue value = new ColorValue(color);
        return local.provides(value);
    }
}
