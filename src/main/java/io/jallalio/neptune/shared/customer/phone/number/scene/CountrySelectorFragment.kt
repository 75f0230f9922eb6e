/*
 * Shows a searchable list of countries and returns the one tapped to the previous navigation
 * destination, through that destination's saved-state handle under the key "country", then pops
 * back. onCreate builds the list and index adapters and the layout manager. It fills the adapter's
 * full and filtered lists from the repository on first load, or from the saved bundle after
 * recreation. onSaveInstanceState writes those lists, the query and the scroll state under the
 * same keys. onViewCreated only wires the toolbar search, recycler view and index strip to these
 * objects, so it relies on onCreate having run first.
 */
package io.jallalio.neptune.shared.customer.phone.number.scene

import analytics.Analytics
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.action2.Action2
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsets
import app.animation.getParcelableArrayListCompat
import app.animation.getParcelableCompat
import app.animation.toArrayList
import io.jallalio.neptune.R
import countryselector.CountrySelectorFragmentBinding
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import javax.inject.Inject
import app.navigation.NavigationButton
import app.ui.scroll.bindRecyclerView
import country.selector.CountrySelectorAdapter
import country.selector.CountrySelectorAdapter.CountrySelectorListener
import country.selector.LormeTroAdapter as StickyIndexAdapter
import app.customer.phone.BackClickListener
import app.customer.phone.CountrySelectorBaseFragment
import app.customer.phone.SearchQueryListener
import ui.statusbar.applyStatusBarStyling
import app.phone2.CountryRepository
import themecolors.getThemeColor
import navigation2.applyNavigationIcon

class CountrySelectorFragment :
    CountrySelectorBaseFragment(R.layout.country_selector_fragment),
    CountrySelectorListener {

    internal val binding by createViewBindingWithBinder(CountrySelectorFragmentBinding::bind)

    @Inject
    lateinit var supportedCountryHelper: CountryRepository

    @Inject
    lateinit var analyticsHelper: Analytics

    /**
     * Last search text, restored in onCreate and put back into the SearchView in onViewCreated
     * when it is not blank.
     */
    internal var searchQuery: String? = null
    internal lateinit var adapter: CountrySelectorAdapter
    private lateinit var indexAdapter: StickyIndexAdapter
    /**
     * Created in onCreate rather than with the view, so restored scroll state can be applied
     * before the recycler view exists.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The result is set on the previous entry before popping so that destination can read it. With
     * no previous entry the country is dropped, but the back stack is still popped.
     */
    override fun onCountrySelected(country: Country) {
        findNavController().let {
            it.previousBackStackEntry?.savedStateHandle?.set("country", country)
            it.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()

        // The adapter must exist before the restore below, because the restore writes straight
        // into its lists.
        adapter = CountrySelectorAdapter(supportedCountryHelper, this)
        indexAdapter = StickyIndexAdapter()

        val items = supportedCountryHelper.getCountries()
        // Index letters always come from the repository's full list, even after a restore, so they
        // never follow the filtered list.
        indexAdapter.indexChars = supportedCountryHelper.toIndexLetters(items).toCharArray()
        linearLayoutManager = LinearLayoutManager(activity)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BUNDLE_KEY_QUERY_STRING)) {
                searchQuery = savedInstanceState.getString(BUNDLE_KEY_QUERY_STRING)
            }

            // Adapter lists are restored only inside this branch, so they depend on scroll state
            // having been saved.
            if (savedInstanceState.containsKey(BUNDLE_KEY_LAYOUT_MANAGER_STATE)) {
                val layoutManagerState = savedInstanceState.getParcelableCompat(
                    BUNDLE_KEY_LAYOUT_MANAGER_STATE,
                    Parcelable::class
                )

                // Restore the adapter's country lists upon rotation
                savedInstanceState.getBundle(BUNDLE_KEY_ADAPTER_STATE)
                    ?.also { adapterState ->
                        adapter.allCountries.apply {
                            clear()
                            // The non-null assertion throws if the nested bundle lacks either
                            // list; onSaveInstanceState always writes both.
                            addAll(adapterState.getParcelableArrayListCompat("items", Country::class)!!)
                        }
                        adapter.filteredCountries.apply {
                            clear()
                            addAll(adapterState.getParcelableArrayListCompat("filteredItems", Country::class)!!)
                        }
                    }

                // Applied before the manager is attached in onViewCreated, so the list opens at
                // its previous position.
                linearLayoutManager.onRestoreInstanceState(layoutManagerState)
            }
        } else {
            // This is the first time this screen has been loaded, so we're kicking off with the
            // full list of countries.
            adapter.apply {
                // Both lists are cleared before filling, so each holds exactly one copy of the
                // repository items.
                allCountries.clear()
                filteredCountries.clear()
                allCountries.addAll(items)
                filteredCountries.addAll(items)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.trackEvent(Action2.ViewPhoneCountrySelection)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(BUNDLE_KEY_QUERY_STRING, searchQuery)
        // If the recycler view has no layout manager, no scroll key is written, and onCreate's
        // restore branch keyed on it is skipped.
        binding.recyclerView.layoutManager
            ?.also { outState.putParcelable(BUNDLE_KEY_LAYOUT_MANAGER_STATE, it.onSaveInstanceState()) }
        val adapterState = Bundle()
        // putParcelableArrayList requires an ArrayList, so both lists are copied into one.
        adapterState.putParcelableArrayList("items", adapter.allCountries.toArrayList())
        adapterState.putParcelableArrayList("filteredItems", adapter.filteredCountries.toArrayList())
        outState.putBundle(BUNDLE_KEY_ADAPTER_STATE, adapterState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.root) {
            doOnApplyWindowInsets { applyPaddingInsets(it) }
            val toolbarBinding = binding.toolbarLayout

            toolbarBinding.toolbarTitle.setText(R.string.countrySelector_title)

            val recyclerView = binding.recyclerView

            with(toolbarBinding.toolbar) {
                bindRecyclerView(this, recyclerView)
                inflateMenu(R.menu.toolbar_search)
                menu.findItem(R.id.action_search).also {
                    val searchView = it.actionView as SearchView

                    // A non-blank query left over from before means a search was in progress,
                    // so expand the search and push this query into it.
                    searchQuery?.apply {
                        // Passing true also submits the query, so the listener sees it as a
                        // submission and refilters.
                        if (isNotBlank()) {
                            it.expandActionView()
                            searchView.setQuery(searchQuery, true)
                        }
                    }
                    // Zeroes the search frame's left margin and the text field's left padding; the
                    // other paddings are kept.
                    with(searchView.findViewById<LinearLayout>(R.id.search_edit_frame)) {
                        (layoutParams as LinearLayout.LayoutParams).leftMargin = 0
                    }
                    with(searchView.findViewById<EditText>(R.id.search_src_text)) {
                        setPadding(
                            0,
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                    }
                    with(searchView) {
                        // Without this cap removed, SearchView limits its own width when expanded.
                        maxWidth = Int.MAX_VALUE
                        queryHint = getString(R.string.countrySelector_search)
                        setOnQueryTextListener(SearchQueryListener(this@CountrySelectorFragment))
                    }
                }
                this.applyNavigationIcon(NavigationButton.Back)
                // The collapse icon reuses the back icon, tinted with the theme colour; it is null
                // if the drawable cannot be loaded.
                this.collapseIcon = ContextCompat.getDrawable(this.context, NavigationButton.Back.iconResId)?.apply {
                    setTint(getThemeColor(R.attr.colorActionSecondaryDefault))
                }
                setNavigationOnClickListener(BackClickListener(this@CountrySelectorFragment))
            }

            with(recyclerView) {
                // Attaches the manager from onCreate, carrying any restored scroll position.
                layoutManager = linearLayoutManager
                adapter = this@CountrySelectorFragment.adapter
            }

            val lormeTro = binding.lormeTro

            with(lormeTro) {
                setAdapter(indexAdapter)
                // Registers the index strip's scroll listener on the same recycler view that shows
                // the countries.
                this@CountrySelectorFragment.binding.recyclerView.addOnScrollListener(scrollListener)
            }

            // Only provide the fast index if we're displaying the entire list of countries
            val isFullList = adapter.allCountries.size == adapter.filteredCountries.size
            // Example: 200 countries narrowed by a search to 12 gives false, so the strip is
            // hidden; INVISIBLE still keeps its layout space.
            binding.recyclerView.setIndexBarVisibility(isFullList)
            binding.lormeTro.apply {
                visibility = if (isFullList) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    companion object {
        /**
         * These keys must match between onSaveInstanceState and onCreate, or saved state is
         * silently ignored.
         */
        private const val BUNDLE_KEY_QUERY_STRING = "queryText"
        private const val BUNDLE_KEY_LAYOUT_MANAGER_STATE = "layoutManagerState"
        private const val BUNDLE_KEY_ADAPTER_STATE = "stateCountrySelectorAdapter"
    }
}
