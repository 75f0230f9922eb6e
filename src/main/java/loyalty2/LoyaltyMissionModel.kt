/*
 * Renders one loyalty mission card in a Groupie list from a MissionCardViewData, showing an
 * animated badge for unlocked missions and a static illustration for locked or in-progress ones. A
 * full bind sets the localized title, subtitle and HTML description, the badge, the progress text
 * and the accessibility text. A change payload carrying equal data only re-captures the animation
 * view. The captured Lottie view is shared between bind and unbind, where it is stopped and
 * rewound.
 */
package loyalty2

import com.airbnb.lottie.LottieAnimationView
import androidx.databinding.DataBindingUtil
import app.animation.fromHtml
import app.locale.LocaleUtils
import app.text.spans.ColoredCountFormatter
import io.jallalio.neptune.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import loyalty.binding.LoyaltyBadgeCardBinding
import util.currentLocale
import android.view.View

internal class LoyaltyMissionModel(
    val missionCardViewData: MissionCardViewData
) : BindableItem<LoyaltyBadgeCardBinding>() {

    /**
     * The id comes from the mission id's hash, so the same mission keeps its item id across list
     * updates.
     */
    override fun getItemId(): Long = missionCardViewData.id.hashCode().toLong()

    override fun getLayout(): Int = R.layout.loyalty_details_mission_item

    override fun initializeViewBinding(view: View): LoyaltyBadgeCardBinding {
        // The !! makes a missing binding fail at once instead of later inside bind.
        return DataBindingUtil.bind<LoyaltyBadgeCardBinding>(view)!!
    }

    /**
     * Holds the most recently bound Lottie view so unbind can stop and rewind it; it is set only
     * inside this class.
     */
    var animationView: LottieAnimationView? = null
        private set

    override fun bind(viewBinding: LoyaltyBadgeCardBinding, position: Int) {
        bindViewBinding(viewBinding)
    }

    /**
     * Partial rebind path. With no payload, firstOrNull gives null, which never equals the data,
     * so a full bind runs.
     */
    override fun bind(viewBinding: LoyaltyBadgeCardBinding, position: Int, payloads: MutableList<Any?>) {
        // Flushes pending data-binding updates before any view is read or changed.
        viewBinding.executePendingBindings()
        val payload = payloads.firstOrNull()
        // Data-class equality means the shortcut runs only when every field matches and the card
        // is Unlocked. It then keeps the texts and animation resource already bound and only
        // refreshes the reference used by unbind.
        if (payload == missionCardViewData && missionCardViewData is MissionCardViewData.Unlocked) {
            val view = viewBinding.animationView
            animationView = view
        } else {
            bindViewBinding(viewBinding)
        }
    }

    fun bindViewBinding(viewBinding: LoyaltyBadgeCardBinding) {
        val viewData = missionCardViewData
        // Hands the whole view data to the layout's binding variable before the explicit text and
        // badge setup below.
        viewBinding.setViewState(viewData)

        val context = viewBinding.root.context
        // Texts are picked from the per-locale maps for the current locale
        viewBinding.titleText.text = LocaleUtils.localized(viewData.title, context.currentLocale())
        viewBinding.subtitleText.text = LocaleUtils.localized(viewData.subtitle, context.currentLocale())
        // The description text may contain HTML markup, so it is converted to styled text after
        // the locale lookup.
        viewBinding.descriptionText.text = LocaleUtils.localized(viewData.description, context.currentLocale()).fromHtml()

        // Unlocked cards get the animation resource; Locked and Progress cards both put their
        // illustration in the badge icon.
        if (viewData is MissionCardViewData.Unlocked) {
            viewBinding.animationView.also {
                it.setAnimation(viewData.animationRes)
                animationView = it
            }
        } else {
            viewBinding.badgeIcon.also {
                if (viewData is MissionCardViewData.Locked) {
                    it.setImageResource(viewData.illustrationRes)
                } else if (viewData is MissionCardViewData.Progress) {
                    it.setImageResource(viewData.illustrationRes)
                }
            }
        }

        viewBinding.badgeView.run {
            // For progress 3 and goal 5, the count text and the in-progress description are both
            // formatted from 3 and 5.
            if (viewData is MissionCardViewData.Progress) {
                viewBinding.progressText.text =
                    ColoredCountFormatter.buildCountWithMax(viewBinding.root.context, viewData.progress, viewData.goal)
                contentDescription =
                    context.getString(R.string.loyalty_badgeView_inProgress_contentDescription, viewData.progress, viewData.goal)
            } else {
                // Locked and Unlocked use their contentDescriptionRes, which defaults to the
                // matching locked or unlocked string.
                contentDescription = context.getString(viewData.contentDescriptionRes)
            }
        }
    }

    /**
     * Stops any running animation and resets it to the first frame before the view holder is
     * released, so a reused view does not start mid-animation.
     */
    override fun unbind(viewHolder: GroupieViewHolder<LoyaltyBadgeCardBinding>) {
        animationView?.cancelAnimation()
        animationView?.progress = 0f
        super.unbind(viewHolder)
    }

    /**
     * Every change yields the current view data as the payload, so updates always go through the
     * payload-aware bind above.
     */
    override fun getChangePayload(newItem: Item<*>): Any {
        return missionCardViewData
    }
}
