package app.tripHistory.ui

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.databinding.g_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import androidx.recyclerview.widget.v_2
import address.holder.BindingViewHolder
import app.tripHistory.databinding.TripSummaryBinding
import app.tripHistory.model.TripHistoryEntryModel
import io.jallalio.neptune.R

/**
 * Items are compared through TripHistoryDiffCallback.
 */
class TripHistoryAdapter : v_2<TripHistoryEntryModel, BindingViewHolder>(TripHistoryDiffCallback()) {

    override fun j(parent: RecyclerView, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = g_2.b<TripSummaryBinding>(
            layoutInflater,
            R.layout.trip_history_entry,
            parent,
            false,
            ViewDataBinding.i(null)
        )
        return BindingViewHolder(binding)
    }

    override fun h(holder: BindingViewHolder, position: Int) {
        val item = d.f[position]
        val binding = holder.binding

        // The entry at this position becomes the binding's viewState, and l() is called only after
        // the assignment.
        binding.viewState = (item)
        binding.l()
    }

    class TripHistoryDiffCallback : o_2.e_2<TripHistoryEntryModel>() {

        /**
         * Two entries with the same id but other changed fields match under b and differ under a.
         */
        override fun a(oldItem: TripHistoryEntryModel, newItem: TripHistoryEntryModel) = oldItem == newItem

        override fun b(oldItem: TripHistoryEntryModel, newItem: TripHistoryEntryModel) = oldItem.id == newItem.id
    }
}
