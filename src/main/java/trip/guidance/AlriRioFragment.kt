/*
 * Hosts the AlriRio screen in Compose inside a sheet and acts as its own sheet layout controller.
 * Each measured content height is stored and then the view model's repository is told through
 * emitPrimaryEvent, so the offset property already holds the new height when that event goes out.
 * Help-center links open through the injected browser launcher.
 */
package trip.guidance

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import app.animation.getColorOrFallback
import app.loading.sizeToContent
import browser.BrowserLauncher
import compose.fragment.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import externalapps.WebOptions
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioScreen
import io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioViewModel
import javax.inject.Inject
import trip.overview.scene.SheetLayoutController

@AndroidEntryPoint
class AlriRioFragment : BaseFragment(), SheetLayoutController {

    @Inject
    lateinit var webNavigator: BrowserLauncher

    private val viewModel: AlriRioViewModel by viewModels()
    /**
     * Last height from the measurement callback, returned by offset; it is zero until the first
     * measurement arrives.
     */
    private var desiredOffset: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            sizeToContent(
                onContentHeight = { offset ->
                    desiredOffset = offset
                    viewModel.zenteVanStateRepository.emitPrimaryEvent()
                }
            ) {
                AlriRioScreen(
                    onOpenHelpCenterUrl = ::onOpenUrl,
                )
            }
        }
    }

    private fun onOpenUrl(url: String) {
        // Tints the search action button with the theme's secondary action color, resolved through
        // getColorOrFallback.
        val defaultMenuColor = requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault)
        val menu = WebOptions.ActionButton(
            description = R.string.helpCenter_search_description,
            icon = R.drawable.ic_search,
            iconTint = defaultMenuColor,
            destination = Uri.parse(requireContext().getString(R.string.helpCenter_search_url)),
        )
        // The page shows no title, keeps its URL visible while scrolling, and offers a button that
        // opens the help-center search URL.
        webNavigator.launchUrl(
            url = url,
            options = WebOptions(
                showTitle = false,
                hideUrlOnScroll = false,
                actionButton = menu,
            )
        )
    }

    /**
     * The setters ignore their input: offset always follows the content height, and maxOffset
     * always returns 0.
     */
    override fun setMinOffset(minOffset: Float) = Unit

    override fun setMaxOffset(maxOffset: Float) = Unit

    override val offset: Int
        get() = desiredOffset

    override val maxOffset: Int
        get() = 0

    override fun reset() {
        // Nothing to do.
    }
}
