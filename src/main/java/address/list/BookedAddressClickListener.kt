package address.list

import android.view.View

/**
 * Receives the favorite click and passes it along
 */
class BookedAddressClickListener(private val item: BookedAddressItem) : View.OnClickListener {
    /**
     * Reports the view data held by the item, whichever view was clicked.
     */
    override fun onClick(v: View?) {
        item.onToggleFavoriteClicked(item.viewData)
    }
}
