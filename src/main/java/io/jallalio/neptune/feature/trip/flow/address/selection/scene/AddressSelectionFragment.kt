/*
 * Hosts a Compose address selection screen and connects it to a child PermissionFragment and a
 * fragment result listener. onCreate finds or adds the permission fragment, so a recreated
 * fragment keeps one instance. It also registers a listener for results keyed
 * "ADDRESS_LOOKUP_DIALOG". Once the view exists, view model effects go to
 * AddressSelectionActionHandler, and permission events restart the selection loader if fine
 * location is granted.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import addressselection.AddressSelectionBaseFragment
import addressselection.AddressSelectionComposables.addressSelectionContent
import compose.fragment.createComposeView
import app.animation.addFragment
import io.jallalio.neptune.core.permission.scene.PermissionFragment
import kotlin.reflect.full.createInstance
import ui.AddressLookupResultListener

/**
 * This `Fragment` hosts the address selection screen.
 */
class AddressSelectionFragment : AddressSelectionBaseFragment() {

    internal val viewModel: AddressSelectionViewModel by viewModels()
    internal lateinit var permissionFragment: PermissionFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuse the permission fragment if it was already added, otherwise create and add it.
        val permissionFragmentClass = PermissionFragment::class
        // The class name serves as the tag, so after recreation findFragmentByTag returns the
        // restored instance instead of adding a second one.
        val tag = permissionFragmentClass.java.name
        var fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = permissionFragmentClass.createInstance()
            childFragmentManager.addFragment(fragment, tag)
        }
        // This is assigned in onCreate, so the lateinit field is set before onViewCreated observes
        // its viewEvents.
        permissionFragment = fragment as PermissionFragment

        childFragmentManager.setFragmentResultListener(
            "ADDRESS_LOOKUP_DIALOG",
            this,
            AddressLookupResultListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        addressSelectionContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime. Each effect is
        // consumed by a new AddressSelectionActionHandler bound to this fragment.
        viewModel.effects.observe(viewLifecycleOwner) { it.consume(AddressSelectionActionHandler(this)) }

        permissionFragment.viewEvents.observe(viewLifecycleOwner) {
            // The loader restarts only when fine location permission is now granted. Any other
            // permission outcome is ignored.
            it.consume { if (viewModel.checkLocationPermissionGranted.hasFineLocationPermission()) viewModel.restartSelectionLoader() }
        }
    }
}
