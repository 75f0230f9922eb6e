package profile.changename.listeners

import android.view.View
import androidx.fragment.app.Fragment
import logging.Logger
import app.util.android.showErrorPopup
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment

/**
 * Action 0 saves the name and needs a ProfileChangeNameFragment. Any other value presses back and
 * needs a ZenvoMexFragment, or the cast throws.
 */
class ProfileNameClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action){
            0 -> profileUpdate()
            else -> {
                (fragment as ZenvoMexFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun profileUpdate(){
        val fragment = fragment as ProfileChangeNameFragment
        val firstName = fragment.binding.firstname.trimmedText
        val lastName = fragment.binding.lastname.trimmedText

        // Validation stops at the first invalid field, so only one popup shows and the last name
        // is unchecked when the first fails.
        if (!ProfileChangeNameFragment.isNameValid(firstName)) {
            Logger.i("First name $firstName incorrect.")
            (fragment.requireActivity()).showErrorPopup(titleResId = R.string.profileEditName_error_firstNameIncorrect_title,
                contentResId = R.string.profileEditName_error_firstNameIncorrect_description)
            fragment.binding.firstname.error = true
            return
        }
        // Clears an error flag left by an earlier failed attempt.
        fragment.binding.firstname.error = false

        if (!ProfileChangeNameFragment.isNameValid(lastName)) {
            Logger.i("Last name $lastName incorrect.")
            (fragment.requireActivity()).showErrorPopup(titleResId = R.string.profileEditName_error_lastNameIncorrect_title,
                contentResId = R.string.profileEditName_error_lastNameIncorrect_description)
            fragment.binding.lastname.error = true
            return
        } else {
            fragment.binding.lastname.error = false
        }

        // Makes sure the change name view model is created
        fragment.viewModelLazy.value

        val customerRepository = fragment.customerProfileViewModel
        customerRepository.let { customer ->
            customer.customerProfile?.apply {
                setFirstName(firstName)
                setLastName(lastName)
            }
            customer.updateCustomerProfile()
        }
    }
}
