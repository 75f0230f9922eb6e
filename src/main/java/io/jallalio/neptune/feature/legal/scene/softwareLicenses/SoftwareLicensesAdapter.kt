/*
 * Renders software license entries in a RecyclerView, one row per element of the public items
 * list, which the owner fills and then notifies. Each row shows the library name and, when
 * present, its group. Every row gets a click listener built from this adapter, and the Listener
 * given to the constructor receives the clicked license.
 */
package io.jallalio.neptune.feature.legal.scene.softwareLicenses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.legal.di.LicenseEntryViewHolder
import app.listeners.SceneClickListener
import io.jallalio.neptune.R
import licenses.SoftwareLicense

/**
 * RecyclerView adapter to render software license entries
 */
class SoftwareLicensesAdapter(val softwareLicenseListener: Listener) :
    RecyclerView.Adapter<LicenseEntryViewHolder>() {

    /**
     * Backing list that getItemCount and onBindViewHolder read directly; callers change it in
     * place and must then call a notify method so rows refresh.
     */
    val items = ArrayList<SoftwareLicense>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LicenseEntryViewHolder, position: Int) {
        val softwareLicenseEntry = items[position]

        with(holder) {
            val libGroup = softwareLicenseEntry.libraryGroup // group is optional for a SoftwareLicense entry

            // software library name
            nameView.text = softwareLicenseEntry.libraryName

            // optional software library group
            groupView.apply {
                if (libGroup != null) {
                    text = libGroup
                    visibility = View.VISIBLE
                } else {
                    // Cleared so a recycled row never shows another entry's group text.
                    text = null
                    // INVISIBLE rather than GONE keeps the group's space in the layout.
                    visibility = View.INVISIBLE
                }
            }
            itemView.tag = holder // view holder to advise the scene click listener
            itemView.setOnClickListener(SceneClickListener(this@SoftwareLicensesAdapter, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutType: Int): LicenseEntryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(
            R.layout.layout_software_licenses_entry,
            parent,
            false,
        )
        val holder = LicenseEntryViewHolder(itemView)
        itemView.tag = holder
        return holder
    }

    interface Listener {
        fun onItemClick(softwareLicense: SoftwareLicense)
    }
}
