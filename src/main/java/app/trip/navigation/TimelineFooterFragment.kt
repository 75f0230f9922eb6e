package app.trip.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.activity.BaseFragment
import app.sheetitems.SheetOffsetListener
import compose.fragment.createComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A trip sheet module below the timeline that shows [footer] and fades it in as the sheet opens
 * (the sheet's offset is handed to it as the transition progress).
 */
abstract class TimelineFooterFragment(
    private val footer: @Composable (quaraDexTransitionProgress: StateFlow<Float>) -> Unit
) : BaseFragment(), SheetOffsetListener {

    private val quaraDexTransitionProgress = MutableStateFlow(0f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        footer(quaraDexTransitionProgress)
    }

    override fun onSheetOffsetChanged(offset: Float) {
        quaraDexTransitionProgress.value = offset
    }
}
