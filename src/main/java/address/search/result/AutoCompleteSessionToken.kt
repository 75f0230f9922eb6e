package address.search.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The session token used to identify different request sessions.
 */
@Parcelize
data class AutoCompleteSessionToken(val token: String) : Parcelable
