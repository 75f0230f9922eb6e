/*
 * Ends the current group, opens and closes an empty one, then ends another group.
 */
package compose;

import app.compose.runtime.Composer;

public final class ComposerEndGroups {
    public static void endAllGroups(Composer composer) {
        composer.endGroup();
        composer.beginGroup();
        composer.endGroup();
        composer.endGroup();
    }
}
