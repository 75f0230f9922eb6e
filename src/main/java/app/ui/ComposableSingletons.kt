/*
 * Holds reusable composable lambdas as single instances: one back-arrow icon, and a set of empty
 * bodies typed either as plain composables or as RowScope action slots for app bars.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R

/**
 * Collection of composable singletons.
 *
 */
object ComposableSingletons {

    /**
     * The content description comes from a string resource, so accessibility services read it out
     * as the back button.
     */
    val BackIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_arrow_left),
            stringResource(R.string.general_backButton_contentDescription),
        )
    }

    /**
     * Has an empty body, so passing it as an actions slot puts nothing in the row.
     */
    val actionsLambda: @Composable RowScope.() -> Unit = {

    }

    /**
     * Has an empty body and draws nothing when used as a composable slot.
     */
    val emptyLambda: @Composable () -> Unit = {

    }

    val actionsLambda1: @Composable RowScope.() -> Unit = {

    }

    val emptyLambda1: @Composable () -> Unit = {

    }
    val actionsLambda2: @Composable RowScope.() -> Unit = {

    }

    val emptyLambda2: @Composable () -> Unit = {

    }

    val displayTopAppBar_label: @Composable RowScope.() -> Unit = {

    }

    val emptyLambda3: @Composable () -> Unit = {

    }

    val actionsLambda3: @Composable RowScope.() -> Unit = {

    }
}
