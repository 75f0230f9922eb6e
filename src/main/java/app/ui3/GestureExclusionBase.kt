/*
 * Applies a modifier and the composer's compound key hash to a layout node when called with the
 * node's updater and the current composer; the int argument is not read. A non-empty modifier is
 * first materialized together with the surrounding composition locals. The key hash is written
 * only on first insertion or when it changes.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class GestureExclusionBase(val modifier: Modifier) : Lambda<Unit>(3),
    Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> {
    override fun invoke(changeHolder: SkippableUpdater<ComposeUiNode>, composer: Composer, value: Int) {
        val nodeComposer = changeHolder.composer
        val compositeKeyHash = composer.compoundKeyHash
        // The surrounding composition locals are injected before the modifier is materialized
        val currentModifier = if (modifier === Modifier) {
            modifier
        } else {
            composer.materialize(
                CompositionLocalMapInjectionElement(composer.currentCompositionLocalMap).then(modifier)
            )
        }
        nodeComposer.startReplaceableGroup(509942095)
        Updater<ComposeUiNode>(nodeComposer).set(currentModifier, ComposeUiNode.SetModifier)
        // The stored hash avoids rewriting an unchanged key on every recomposition.
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
            nodeComposer.updateRememberedValue(compositeKeyHash)
            nodeComposer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        nodeComposer.endReplaceableGroup()
    }
}
