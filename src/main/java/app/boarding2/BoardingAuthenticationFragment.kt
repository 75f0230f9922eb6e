/*
 * Hosts the boarding authentication Compose screen inside a sheet and reports the content's
 * measured height as the sheet offset. Each height from sizeToContent is stored in pinIndex before
 * the view model's repository emits a primary event, so the new value is already readable through
 * offset when that event fires. The screen's view action navigates back only while this fragment
 * is still the current destination. The maximum offset is fixed at zero, and the other sheet
 * callbacks do nothing.
 */
package app.boarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import app.loading.sizeToContent
import compose.fragment.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationRoot
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel
import javax.inject.Inject
import navigation2.runIfCurrentDestination
import trip.overview.scene.SheetLayoutController

@AndroidEntryPoint
class BoardingAuthenticationFragment :
    BaseFragment(),
    SheetLayoutController {
    private val viewModel by viewModels<BoardingAuthenticationViewModel>()

    @Inject
    lateinit var navigationActions: BoardingNavigationActions
    /**
     * Holds the last content height reported by sizeToContent, and stays 0 until the first
     * measurement arrives.
     */
    private var pinIndex: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        createComposeView(
            content = {
                sizeToContent(
                    onContentHeight = {
                        pinIndex = it
                        viewModel.zenteVanStateRepository.emitPrimaryEvent()
                    },
                    content = {
                        BoardingAuthenticationRoot(
                            onBoardingAuthenticationViewAction = { runIfCurrentDestination { navigationActions.navigateBack() } },
                        )
                    },
                )
            },
        )

    /**
     * Returns the stored content height, so the sheet offset follows the content size.
     */
    override val offset: Int
        get() = pinIndex

    /**
     * Fixed at zero whatever the content height is.
     */
    override val maxOffset: Int
        get() = 0

    /**
     * The sheet's offset setters and reset are ignored here, so only the measured height changes
     * the offset.
     */
    override fun setMaxOffset(offset: Float) = Unit

    override fun reset() = Unit

    override fun setMinOffset(offset: Float) = Unit
}
