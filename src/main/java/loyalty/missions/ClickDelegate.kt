package loyalty.missions

import android.view.View

class ClickDelegate(
    val `object`: Any,
    val id: Int,
) : View.OnClickListener {

    // id 0 forwards a mission badge click; any other id runs the wrapped action
    override fun onClick(v: View) {
        // The cast follows id, so a mismatched id and object throws ClassCastException on click.
        when (id) {
            0 -> (`object` as MissionBadgeItem).run {
                onItemClicked(badgeData.id)
            }
            else -> (`object` as () -> Unit).invoke()
        }
    }
}
