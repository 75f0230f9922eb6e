package app.tripHistory.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import address.holder.BindingViewHolder
import app.tripHistory.databinding.TripSummaryBinding
import app.tripHistory.model.TripHistoryEntryModel
import io.jallalio.neptune.R

/**
 * Items are compared through TripHistoryDiffCallback.
 */
class TripHistoryAdapter : ListAdapter<TripHistoryEntryModel, BindingViewHolder>(TripHistoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TripSummaryBinding>(
            layoutInflater,
            R.layout.trip_history_entry,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = currentList[position]
        val binding = holder.binding

        // The entry at this position becomes the binding's viewState, and executePendingBindings()
        // is called only after the assignment.
        binding.setViewState(item)
        binding.executePendingBindings()
    }

    class TripHistoryDiffCallback : DiffUtil.ItemCallback<TripHistoryEntryModel>() {

        /**
         * Two entries with the same id but other changed fields match under
         * areItemsTheSame and differ under areContentsTheSame.
         */
        override fun areContentsTheSame(oldItem: TripHistoryEntryModel, newItem: TripHistoryEntryModel) = oldItem == newItem

        override fun areItemsTheSame(oldItem: TripHistoryEntryModel, newItem: TripHistoryEntryModel) = oldItem.id == newItem.id
    }
}
