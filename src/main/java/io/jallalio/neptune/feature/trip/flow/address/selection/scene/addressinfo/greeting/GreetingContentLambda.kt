/*
 * Holds the arguments of one GreetingContent call and, when invoked with a Composer, calls
 * GreetingContent again with them, so the same content can be redrawn on its own.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting

import androidx.compose.ui.Modifier
import app.compose.runtime.ChangedFlags
import app.compose.runtime.Composer

class GreetingContentLambda(
    val modifier: Modifier,
    val viewModelState: AddressInfoGreetingViewModel.GreetingState,
    val onClick: () -> Unit,
    val changed: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changed value with bit 0 set before updateChangedFlags,
        // while defaultMask passes through as stored.
        GreetingContent(modifier, viewModelState, onClick, composer, ChangedFlags.updateChangedFlags(this.changed or 0x00000001), defaultMask)
    }
}
