/*
 * Holds the demo's two slider counts and, when asked, builds a mixed list of emo options for the
 * dialog. The two count setters copy the new value into viewState. onShowDialogButtonClick reads
 * the current counts, samples that many entries from the fixed short and long option lists, and
 * publishes the shuffled result on pendingAction as a ShowDialog action wrapped in an Event. The
 * screen collects both flows, so state changes redraw the sliders and each new pending action
 * reaches the host.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.syreno.EmoOptionsDialog.EmoOption
import app.util.event.Event
import io.jallalio.neptune.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class EmoOptionsDialogDemoViewModel @Inject constructor() : ViewModel() {

    /**
     * Both counts start at zero, so a click before any slider move produces an empty option list.
     */
    val viewState = MutableStateFlow(ViewState())
    /**
     * Stays null until the first click, and each click then replaces it with a new Event.
     */
    val pendingAction = MutableStateFlow<Event<ViewAction>?>(null)

    fun onLongTextCountChange(longTextCount: Int) {
        // update applies the copy to the latest state, so the two setters do not overwrite each
        // other's field.
        viewState.update { it.copy(longTextCount = longTextCount) }
    }

    fun onShortTextCountChange(shortTextCount: Int) {
        viewState.update { it.copy(shortTextCount = shortTextCount) }
    }

    fun onShowDialogButtonClick() {
        val state = viewState.value
        val options =
            randomSample(state.shortTextCount, shortTextOptions) +
                randomSample(state.longTextCount, longTextOptions)
        // The concatenation puts every short option before every long one, and shuffling mixes
        // them so the dialog does not show them in that order.
        pendingAction.value = Event(ViewAction.ShowDialog(options = options.shuffled()))
    }

    sealed interface ViewAction {
        data class ShowDialog(val options: List<EmoOption>) : ViewAction

        data class ShowSuccessPopup(
            val title: String = "EmoOptionsDialog",
            val description: String
        ) : ViewAction
    }

    /**
     * The ranges default to 0..Int.MAX_VALUE and are handed to the sliders as their valueRange, so
     * zero is the only real limit they set.
     */
    data class ViewState(
        val longTextCount: Int = 0,
        val longTextCountRange: IntRange = 0..Int.MAX_VALUE,
        val shortTextCount: Int = 0,
        val shortTextCountRange: IntRange = 0..Int.MAX_VALUE
    )

    companion object {
        val longTextOptions: List<EmoOption> =
            listOf(
                //String Resource EmoOptions
                EmoOption.StringResOption(displayTextResId = R.string.emoOptionsDialogDemo_longText1),
                EmoOption.StringResOption(displayTextResId = R.string.emoOptionsDialogDemo_longText2),
                EmoOption.StringResOption(displayTextResId = R.string.emoOptionsDialogDemo_longText3),
                // Text EmoOptions
                EmoOption.TextOption(displayText = "Hey, I just met you, And this is crazy, But here’s my number, So call me, maybe!", contentDescription = null),
                EmoOption.TextOption(displayText = "Tunak tunak tun, tunak tunak tun, tunak tunak tun, da da da Tunak tunak tun, tunak tunak tun, tunak tunak tun, da da Tunak tunak tun, tunak tunak tun, tunak tunak tun, da da", contentDescription = null),
                EmoOption.TextOption(displayText = "I’m sitting here in a boring room, it’s just another rainy Sunday afternoon. I’m wasting my time, I got nothing to do. I’m hanging around, I’m waiting for you, But nothing ever happens – and I wonder", contentDescription = null),
                EmoOption.TextOption(displayText = "Dub-i-dub-i-dub-i-dub-dub-dub Dub-i-dub-i-dub-i-yeah-yeah Dub-i-dub-i-dub-i-dub-dub-dub I don’t need your love, Dub-i-dub-i-dub-i-dub-dub-dub Dub-i-dub-i-dub-i-yeah-yeah Dub-i-dub-i-dub-i-dub-dub-dub I don’t need your love", contentDescription = null)
            )

        val shortTextOptions: List<EmoOption> = listOf(
            //String Resource EmoOptions
            EmoOption.StringResOption(displayTextResId = R.string.emoOptionsDialogDemo_shortText1),
            EmoOption.StringResOption(displayTextResId = R.string.emoOptionsDialogDemo_shortText2),
            EmoOption.StringResOption(displayTextResId = R.string.emoOptionsDialogDemo_shortText3),
            // Text EmoOptions
            EmoOption.TextOption(displayText = "Sweat", contentDescription = null),
            EmoOption.TextOption(displayText = "Wannabe", contentDescription = null),
            EmoOption.TextOption(displayText = "Friday", contentDescription = null),
            EmoOption.TextOption(displayText = "Call Me Maybe", contentDescription = null)
        )

        // Builds count entries from full shuffled passes over options, then a shuffled partial pass.
        fun randomSample(
            count: Int,
            options: List<EmoOption>
        ): ArrayList<EmoOption> {
            val result = arrayListOf<EmoOption>()
            // For example, a count of 10 with 7 options gives 1 full pass and a leftover of 3, so
            // there are 10 entries and no option appears more than twice; a count of 5 gives no
            // full pass and 5 distinct options.
            val loopFullListCount = count / options.size
            repeat(loopFullListCount) {
                result.addAll(options.shuffled())
            }
            val leftOver = count % options.size
            if (leftOver > 0) {
                // Taking the first leftover items of a fresh shuffle means the partial pass never
                // repeats an option within itself.
                result.addAll(options.shuffled().subList(0, leftOver))
            }
            return result
        }
    }
}
