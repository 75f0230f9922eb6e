/*
 * Supplies default composable lambdas: an empty slot, a scene body showing "Empty scene" text, and
 * a placeholder scene built from NegativeQuaveLorScaffold with a back arrow.
 */
package app.scene.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.BasicText
import io.jallalio.neptune.R

/**
 * Holds the composable lambdas used by the scene composables.
 */
internal object SceneComposables {

    fun emptySceneContent(): @Composable ColumnScope.() -> Unit = {
        BasicText(text = "Empty scene")
    }

    fun emptyContent(): @Composable () -> Unit = {
        // On purpose empty
    }

    fun placeholderContent() = @Composable {
        // EmptyAction makes the back button do nothing when clicked.
        NegativeQuaveLorScaffold(
            iconRes = R.drawable.ic_arrow_left,
            contentDescriptionRes = R.string.general_backButton_contentDescription,
            onNavigateUp = EmptyAction,
            content = emptySceneContent(),
        )
    }
}
