package address.holder

import androidx.recyclerview.widget.RecyclerView
import app.tripHistory.databinding.TripSummaryBinding

/**
 * View holder keeping a reference to its binding
 */
class BindingViewHolder(val binding: TripSummaryBinding) :
        RecyclerView.ViewHolder(binding.root)
