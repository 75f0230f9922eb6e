package address.list

import android.view.View
import androidx.databinding.ViewDataBinding
import favorite.FavoriteState
import io.jallalio.neptune.R
import lookup.BookedAddressItemBinding

data class BookedAddressItem(
        val viewData: BookedAddressViewData,
        val onToggleFavoriteClicked: (BookedAddressViewData) -> Unit) : kl.a_2() {

    override fun m(holder: s5.a_2, position: Int) {
        val binding = holder as BookedAddressItemBinding
        binding.viewState = viewData

        // Click listener
        val container = binding.pinView
        // The listener is attached in every state, including Loading.
        container.setOnClickListener(BookedAddressClickListener(this))
        // Loading leaves the image untouched, so the pin keeps whatever icon it already showed.
        when(viewData.toggleFavoriteState) {
            is FavoriteState.Favorited -> container.setImageResource(R.drawable.ic_pin_solid)
            is FavoriteState.NotFavorited -> container.setImageResource(R.drawable.ic_pin)
            is FavoriteState.Loading -> { /* Ignore Loading */ }
        }

        binding.l()
    }

    override fun o(view: View): s5.a_2 {
        return ViewDataBinding.h(R.layout.booked_address_item, view, null) as BookedAddressItemBinding
    }

    override fun i() = R.layout.booked_address_item

    /**
     * The prefix keeps this value apart from other item types whose ids have the same text.
     */
    override fun h() = ("booked_address_item_" + viewData.id).hashCode().toLong()
}
