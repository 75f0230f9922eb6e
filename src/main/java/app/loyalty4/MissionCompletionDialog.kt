/*
 * Shows completed missions one at a time, each with a title, a description and a Lottie animation.
 * The missions come in through the arguments bundle, which newInstance builds. They form a queue
 * that bindMission consumes, starting in onViewCreated. While missions remain, the positive button
 * calls fadeToNextMission, and the end of its fade-out binds the next mission through
 * CompletionAnimatorListener. The last mission shows the prompt and the tipping listeners. The
 * result field is sent as a fragment result under requestKey whenever the dialog is dismissed.
 */
package app.loyalty4

import android.animation.AnimatorSet
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.animation.createViewBindingWithBinder
import app.animation.disableTextInteraction
import app.animation.fromHtml
import app.animation.getParcelableArrayListCompat
import app.animation.toArrayList
import android.animation.ObjectAnimator
import app.locale.LocaleUtils
import app.mission.Mission
import app.syreno.setupContent
import app.syreno.setupListeners
import app.syreno.setupWindow
import com.airbnb.lottie.LottieCompositionFactory
import io.jallalio.neptune.R
import loyalty.binding.LoyaltyRewardBinding
import kotlinx.parcelize.Parcelize

class MissionCompletionDialog : DialogFragment(R.layout.loyalty_mission_completion_dialog) {

    /**
     * Each lazy property reads the arguments on first access, so any of them throws if the
     * fragment has no arguments bundle.
     */
    private val args by lazy { requireArguments() }

    private val requestKey by lazy {
        // The non-null assertion throws if the bundle lacks a request key.
        args.getString(ARG_REQUEST_KEY)!!
    }
    private val completedMissionContents by lazy {
        // The list is copied into a mutable list that works as a queue for this instance; a
        // recreated fragment rebuilds it from the arguments, so the queue starts again at the
        // first mission.
        args.getParcelableArrayListCompat(ARG_COMPLETED_MISSION_CONTENTS, Mission::class)!!.toMutableList()
    }
    private val negativeButtonRes by lazy {
        // getInt yields 0 when the key is absent, and bindMission treats 0 as "no negative
        // button".
        args.getInt(ARG_NEGATIVE_BUTTON_RES)
    }
    /**
     * This value is reported in onDismiss; it stays Dismissed unless something replaces it, as
     * onCancel does.
     */
    var result: DialogResult = DialogResult.Dismissed
    /**
     * Holds the fade currently running so that a new fade or view teardown can cancel it.
     */
    var animatorSet: AnimatorSet? = null
    val binding by createViewBindingWithBinder(LoyaltyRewardBinding::bind)

    override fun onCancel(dialog: DialogInterface) {
        result = DialogResult.Canceled
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        // Stops any fade still driving the alpha of the view that is being torn down.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is packed as a Parcelable under the key "result" and delivered to whoever
        // listens on requestKey.
        setFragmentResult(requestKey, bundleOf("result" to result))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.descriptionText.disableTextInteraction()
        bindMission()
        setupWindow()
        setupContent()
        setupListeners()
    }

    /**
     * For a Prompting mission with withPrompt set, the localized cheering and prompt are both
     * formatted into one resource string. Without it, only the cheering is shown. A Descriptive
     * mission uses its string resource instead.
     */
    fun buildDescription(mission: Mission, withPrompt: Boolean): Spanned = when (mission) {
        is Mission.Prompting -> {
            if (withPrompt) {
                val cheering = LocaleUtils.localized(mission.cheering, LocaleUtils.currentLocale(requireContext()))
                val prompt = LocaleUtils.localized(mission.prompt, LocaleUtils.currentLocale(requireContext()))
                getString(
                    R.string.loyalty_missionCompleted_description_android,
                    cheering,
                    prompt
                ).fromHtml()
            } else {
                LocaleUtils.localized(mission.cheering, LocaleUtils.currentLocale(requireContext())).fromHtml()
            }
        }
        is Mission.Descriptive -> getString(mission.description).fromHtml()
    }

    fun setNegativeButtonVisible(visible: Boolean) {
        binding.negativeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindMission() {
        // removeFirst throws on an empty list, so every call must come while at least one mission
        // remains.
        val mission = completedMissionContents.removeFirst()

        binding.animationView.apply {
            setAnimation(mission.animationResId)

            // Only start the animation if it isn't already running.
            if (!isAnimating) {
                playAnimation()
            }
        }

        binding.titleText.text = LocaleUtils.localized(mission.title, LocaleUtils.currentLocale(requireContext()))

        // Example: with three missions, the first two calls leave 2 and then 1 in the queue and
        // show Continue; the third leaves 0 and shows Close with the prompt.
        if (completedMissionContents.isNotEmpty()) {
            binding.descriptionText.text = buildDescription(mission, false)
            binding.positiveButton.setText(R.string.loyalty_missionCompleted_continueButton)
            binding.positiveButton.setOnClickListener { fadeToNextMission() }
            setNegativeButtonVisible(false)
        } else {
            binding.descriptionText.text = buildDescription(mission, true)
            binding.positiveButton.setText(R.string.loyalty_missionCompleted_closeButton)
            binding.positiveButton.setOnClickListener(
                TippingOptionOneListener(this)
            )

            // A value of 0 means the caller passed no label, so the negative button stays hidden.
            if (negativeButtonRes != 0) {
                binding.negativeButton.setText(negativeButtonRes)
                binding.negativeButton.setOnClickListener(
                    TippingOptionTwoListener(this)
                )
                setNegativeButtonVisible(true)
            } else {
                setNegativeButtonVisible(false)
            }
        }
    }

    /**
     * Fades the dialog out, binds the next mission when the fade-out ends, and fades it back in.
     */
    fun fadeToNextMission() {
        // Cancel any running fade first so two sets never drive the same view's alpha; its
        // listeners are detached first so the cancel does not bind a mission.
        animatorSet?.childAnimations?.forEach { it.removeAllListeners() }
        animatorSet?.cancel()
        animatorSet = null
        // The hide animator carries the listener, so the next mission is bound exactly when the
        // view reaches zero alpha and is invisible.
        val hide = ObjectAnimator.ofFloat(requireView(), View.ALPHA, 1f, 0f).apply {
            duration = 150L
            addListener(CompletionAnimatorListener(this@MissionCompletionDialog))
        }
        val show = ObjectAnimator.ofFloat(requireView(), View.ALPHA, 0f, 1f).apply {
            duration = 150L
        }
        // playSequentially starts show only after hide ends, so the whole swap takes 300 ms.
        AnimatorSet().apply {
            playSequentially(listOf(hide, show))
            animatorSet = this
            start()
        }
    }

    companion object {
        private const val ARG_REQUEST_KEY = "requestKey"
        private const val ARG_COMPLETED_MISSION_CONTENTS = "completedMissionContents"
        private const val ARG_NEGATIVE_BUTTON_RES = "negativeButtonRes"

        fun newInstance(
            context: Context,
            requestKey: String,
            completedMissionContents: List<Mission>,
            negativeButtonRes: Int
        ): MissionCompletionDialog {
            // The returned task is discarded; the call only warms the Lottie composition cache so
            // that later setAnimation calls load faster.
            for (mission in completedMissionContents) {
                LottieCompositionFactory.fromRawRes(context, mission.animationResId)
            }
            return MissionCompletionDialog().apply {
                // The list is converted to an ArrayList so it can be stored in the bundle as a
                // parcelable list.
                arguments = bundleOf(
                    ARG_REQUEST_KEY to requestKey,
                    ARG_COMPLETED_MISSION_CONTENTS to completedMissionContents.toArrayList(),
                    ARG_NEGATIVE_BUTTON_RES to negativeButtonRes,
                )
            }
        }
    }

    /**
     * The result is Parcelable so that onDismiss can put it into a bundle.
     */
    @Parcelize
    sealed class DialogResult : Parcelable {
        @Parcelize
        data object Dismissed : DialogResult()

        @Parcelize
        data object Canceled : DialogResult()

        @Parcelize
        data object PositiveButtonPressed : DialogResult()

        @Parcelize
        data object NegativeButtonPressed : DialogResult()
    }
}
