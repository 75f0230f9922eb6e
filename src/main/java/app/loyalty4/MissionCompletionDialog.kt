package app.loyalty4

import android.animation.AnimatorSet
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.c0_2
import app.animation.createViewBindingWithBinder
import app.animation.disableTextInteraction
import app.animation.fromHtml
import app.animation.getParcelableArrayListCompat
import app.animation.toArrayList
import app.bundle.BundleBuilder
import app.syreno.DialogHelpers
import app.flow.FlowUtils
import app.locale.currentLocale
import app.mission.Mission
import com.google.android.gms.internal.measurement.g5_2
import coupon.selection.lambdas.FragmentClickListener
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.loyalty.databinding.LoyaltyMissionCompletionDialogBinding
import kotlinx.parcelize.Parcelize

/**
 * Shows completed missions one at a time from a queue built from the arguments, and reports a
 * single DialogResult under requestKey when dismissed.
 */
class MissionCompletionDialog : DialogFragment(R.layout.loyalty_mission_completion_dialog) {

    private val args by lazy { requireArguments() }

    private val requestKey by lazy {
        // Required argument; newInstance always sets it.
        args.getString(ARG_REQUEST_KEY)!!
    }
    private val completedMissionContents by lazy {
        // Mutable copy so that bindMission can consume it; the arguments themselves are never
        // changed.
        args.getParcelableArrayListCompat(ARG_COMPLETED_MISSION_CONTENTS, Mission::class)!!.toMutableList()
    }
    private val negativeButtonRes by lazy {
        // Zero means no negative button should be shown.
        args.getInt(ARG_NEGATIVE_BUTTON_RES)
    }
    var result: DialogResult = DialogResult.Dismissed
    var animatorSet: AnimatorSet? = null
    val binding by createViewBindingWithBinder(LoyaltyMissionCompletionDialogBinding::bind)

    override fun onCancel(dialog: DialogInterface) {
        result = DialogResult.Canceled
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        // Stops any running animation and drops the reference so it does not outlive the view.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal; on cancel, onCancel has already set Canceled by this point.
        c0_2.f(
            BundleBuilder.of("result" to result),
            this,
            requestKey
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.description.disableTextInteraction()
        bindMission()
        DialogHelpers.setupWindow(this)
        DialogHelpers.setupButtons(this)
        DialogHelpers.setupListeners(this)
    }

    /**
     * Only Prompting missions use withPrompt; Descriptive missions ignore it.
     */
    fun buildDescription(mission: Mission, withPrompt: Boolean): Spanned = when (mission) {
        is Mission.Prompting -> {
            if (withPrompt) {
                val cheering = g5_2.a(mission.cheering, requireContext().currentLocale)
                val prompt = g5_2.a(mission.prompt, requireContext().currentLocale)
                getString(
                    R.string.loyalty_missionCompleted_description_android,
                    cheering,
                    prompt
                ).fromHtml()
            } else {
                g5_2.a(mission.cheering, requireContext().currentLocale).fromHtml()
            }
        }
        is Mission.Descriptive -> getString(mission.description).fromHtml()
    }

    fun setNegativeButtonVisible(visible: Boolean) {
        binding.negativeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindMission() {
        // Each call consumes one mission; removeFirst throws if the queue is empty, so at least
        // one mission is required.
        val mission = completedMissionContents.removeFirst()

        binding.animationView.apply {
            setAnimation(mission.animationResId)

            // Only start the animation if it isn't already running.
            val composition = h.b
            if (composition?.running != true) {
                e()
            }
        }

        binding.title.text = g5_2.a(mission.title, requireContext().currentLocale)

        // Missions remain, so this is not the last one: offer Continue and hide the negative
        // button.
        if (completedMissionContents.isNotEmpty()) {
            binding.description.text = buildDescription(mission, false)
            binding.positiveButton.setText(R.string.loyalty_missionCompleted_continueButton)
            binding.positiveButton.setOnClickListener(
                FragmentClickListener(this, 1)
            )
            setNegativeButtonVisible(false)
        } else {
            binding.description.text = buildDescription(mission, true)
            binding.positiveButton.setText(R.string.loyalty_missionCompleted_closeButton)
            binding.positiveButton.setOnClickListener(
                TippingOptionOneListener(this)
            )

            // The optional negative button appears only on the last mission.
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
            for (mission in completedMissionContents) {
                FlowUtils.update(context, mission.animationResId, FlowUtils.keyFor(context, mission.animationResId))
            }
            return MissionCompletionDialog().apply {
                arguments = BundleBuilder.of(
                    ARG_REQUEST_KEY to requestKey,
                    ARG_COMPLETED_MISSION_CONTENTS to completedMissionContents.toArrayList(),
                    ARG_NEGATIVE_BUTTON_RES to negativeButtonRes,
                )
            }
        }
    }

    /**
     * Parcelable so the result can travel in the result bundle.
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
