package app.injection.debugmenu

import android.content.Context
import androidx.compose.ui.platform.u0_2
import androidx.navigation.compose.o_2
import androidx.navigation.compose.p_2
import androidx.navigation.compose.q_2
import androidx.navigation.compose.s_2
import app.compose.runtime.ComposerRuntime
import app.compose.runtime.RuntimeComposer
import app.compose.saveable.SaveableRemember
import app.compose.saveable.SaverFactory
import io.jallalio.neptune.feature.debugmenu.navigation.DebugMenuFragment
import java.util.Arrays
import util.resources.DestinationNavigator
import util.resources.HostNavController

/**
 * Content of DebugMenuFragment: it remembers a navigation controller and hosts debugMenuGraph in
 * it.
 */
internal class DebugMenuContent(private val fragment: DebugMenuFragment) : (RuntimeComposer, Int) -> Unit {

    override fun invoke(composer: RuntimeComposer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNUSED_VARIABLE")
            val groupMarker = ComposerRuntime.groupMarker
            // No keys are passed to remember, so the controller survives recomposition and is
            // restored through the saver after recreation.
            val navigators = arrayOfNulls<DestinationNavigator>(0)
            // Start and end of this replaceable group must stay balanced on this path.
            composer.startReplaceableGroup(-312215566)
            // The Context is needed both to create the controller and to restore it.
            val context = composer.consume(u0_2.b_5) as Context
            val navigatorArgs = Arrays.copyOf(navigators, 0)
            val restorer = p_2(context)
            val navController = SaveableRemember.remember(
                navigatorArgs,
                SaverFactory.create(o_2.d, restorer),
                q_2(context),
                composer,
                4,
            ) as HostNavController
            composer.endReplaceableGroup()
            // The start route must equal the nested graph's route in DebugNavGraphBuilder, or the
            // host has no start destination.
            s_2.a(
                navController,
                "debugMenuGraph",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                DebugNavGraphBuilder(navController, fragment),
                composer,
                56,
                508,
            )
        }
    }
}
