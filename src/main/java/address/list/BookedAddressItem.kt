/*
 * Renders one booked address as a Groupie row whose pin view toggles favorite status through the
 * supplied callback, with the pin icon chosen from the favorite state.
 */
package address.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import favorites.state.FavoriteState
import io.jallalio.neptune.R
import lookup.BookedAddressItemBinding

data class BookedAddressItem(
        val viewData: BookedAddressViewData,
        val onToggleFavoriteClicked: (BookedAddressViewData) -> Unit) : BindableItem<BookedAddressItemBinding>() {

    override fun bind(viewBinding: BookedAddressItemBinding, position: Int) {
        val binding = viewBinding
        binding.viewState = viewData

        // Click listener
        val container = binding.pinView
        // Only taps on the pin, not on the whole row, reach the callback, by way of
        // BookedAddressClickListener.
        container.setOnClickListener(BookedAddressClickListener(this))
        // In the Loading state the icon is left unchanged, so a recycled view keeps whatever image
        // it last showed.
        when(viewData.toggleFavoriteState) {
            is FavoriteState.Favorited -> container.setImageResource(R.drawable.ic_pin_solid)
            is FavoriteState.NotFavorited -> container.setImageResource(R.drawable.ic_pin)
            is FavoriteState.Loading -> { /* Ignore Loading */ }
        }

        binding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): BookedAddressItemBinding {
        return BookedAddressItemBinding.bind(view)
    }

    override fun getLayout() = R.layout.booked_address_item

    override fun getItemId() = ("booked_address_item_" + viewData.id).hashCode().toLong()
}
