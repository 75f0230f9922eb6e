/*
 * An empty, open ViewModel for the change-name screen; it holds no state.
 */
package io.jallalio.neptune.feature.customer.scene.changename

import androidx.lifecycle.ViewModel

open class ProfileChangeNameViewModel : ViewModel()
