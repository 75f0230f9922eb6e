/*
 * Exposes the name and group text views of one license list row, looked up once from the row's
 * data binding when the holder is created.
 */
package app.legal.di

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding2.TwoTextBinding
import io.jallalio.neptune.R

class LicenseEntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val nameView: TextView
    val groupView: TextView

    init {
        // The !! throws if the view was not inflated from the TwoTextBinding layout, so rows must
        // come from that layout.
        val binding = DataBindingUtil.bind<TwoTextBinding>(view)!!
        nameView = binding.name
        groupView = binding.group
    }

}
