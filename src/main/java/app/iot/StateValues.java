/*
 * Reads a MutableStateFlow from Compose. The flow is exposed read-only, collected as state only
 * while the lifecycle is started, and its current value is returned.
 */
package app.iot;

import app.compose.runtime.ComposerImpl;
import app.flow.Flows;
import app.flow.MutableStateFlow;
import app.lifecycle.compose.ComposeLifecycleKt;

public final class StateValues {

    public static Object collectState(MutableStateFlow state, ComposerImpl composer) {
        return ComposeLifecycleKt.collectAsStateWhenStarted(
                Flows.asStateFlow(state),
                composer
        ).getValue();
    }
}
