/*
 * Adapts one mission badge for a Groupie grid by binding MissionBadgeViewData into a data-bound
 * layout. Each bind sets the shared state and the localized description. It then fills in the
 * views that fit the badge's concrete type. Clicks are routed through ClickDelegate with id 0,
 * which hands the badge's id string to onItemClicked.
 */
package loyalty.missions

import android.view.View

import androidx.databinding.DataBindingUtil

import loyalty.binding.LoyaltyBadgeBaseBinding

import io.jallalio.neptune.R

import com.xwray.groupie.viewbinding.BindableItem

import app.locale.LocaleUtils

import app.text.spans.ColoredCountFormatter

public class MissionBadgeItem(
    val badgeData: MissionBadgeViewData,
    val onItemClicked: (String) -> Unit
) : BindableItem<LoyaltyBadgeBaseBinding>() {

    public override fun initializeViewBinding(view: View): LoyaltyBadgeBaseBinding {
        // The non-null assertion throws if bind returns null for this view.
        return DataBindingUtil.bind<LoyaltyBadgeBaseBinding>(view)!!
    }

    public override fun getLayout(): Int {
        return R.layout.loyalty_overview_mission_badge_item
    }

    public override fun getItemId(): Long {
        // Equal badge ids always give equal item ids, so the row keeps its identity while its
        // state changes.
        return badgeData.id.hashCode().toLong()
    }

    public override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Each badge fills exactly one span, whatever the grid's span count.
        return 1
    }

    public override fun bind(viewHolder: LoyaltyBadgeBaseBinding, position: Int) {
        val badge = badgeData
        viewHolder.setState(badge)
        // This applies the bound state at once, so those bindings run before the views below are
        // set by hand.
        viewHolder.executePendingBindings()

        val itemView = viewHolder.root
        val context = itemView.context
        val locale = LocaleUtils.currentLocale(context)
        val localizedTitle = LocaleUtils.localized(badge.title, locale)
        viewHolder.descriptionView.text = localizedTitle

        // A fresh listener is set on every bind, replacing the one from any badge this view showed
        // before.
        itemView.setOnClickListener(ClickDelegate(this, 0))

        // The safe casts run in turn, and only the branch matching the badge's type sets its
        // views.
        val unlockedBadge = badge as? MissionBadgeViewData.Unlocked
        if (unlockedBadge != null) {
            val animation = unlockedBadge.animationRes
            viewHolder.animationView.setAnimation(animation)

            val badgeView: View = viewHolder.badgeView
            val contentDescriptionString = itemView.context.getString(badge.contentDescriptionRes)
            badgeView.contentDescription = contentDescriptionString
        } else {
            val lockedBadge = badge as? MissionBadgeViewData.Locked
            if (lockedBadge != null) {
                val illustration = lockedBadge.illustrationRes
                viewHolder.iconView.setImageResource(illustration)

                val badgeView: View = viewHolder.badgeView
                val contentDescriptionString = itemView.context.getString(badge.contentDescriptionRes)
                badgeView.contentDescription = contentDescriptionString
            } else {
                val pendingBadge = badge as? MissionBadgeViewData.Progress
                if (pendingBadge != null) {
                    viewHolder.iconView.setImageResource(pendingBadge.illustrationRes)

                    val progress = pendingBadge.progress
                    val goal = pendingBadge.goal
                    // For progress 3 and goal 5, both numbers go to the formatter, and its result
                    // becomes the title text.
                    val progressText = ColoredCountFormatter.buildCountWithMax(itemView.context, progress, goal)
                    viewHolder.titleView.text = progressText

                    val badgeView: View = viewHolder.badgeView
                    // This formats the in-progress string with progress and goal directly instead
                    // of reading the badge's contentDescriptionRes.
                    val contentDescriptionString = itemView.context.getString(
                        R.string.loyalty_badgeView_inProgress_contentDescription, progress, goal
                    )
                    badgeView.contentDescription = contentDescriptionString
                }
            }
        }
    }
}
