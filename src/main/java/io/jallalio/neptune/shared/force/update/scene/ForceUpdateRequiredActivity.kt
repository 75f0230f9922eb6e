package io.jallalio.neptune.shared.force.update.scene

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatCallback
import androidx.core.app.TaskStackBuilder
import auth.NoAuthScreen
import dagger.hilt.android.AndroidEntryPoint
import forceupdate.ForceUpdateRequiredActivityBase
import io.jallalio.neptune.R

/**
 * The body is empty; all behaviour comes from ForceUpdateRequiredActivityBase and the
 * implemented interfaces (as a NoAuthScreen, its own resume does not open it again).
 */
@AndroidEntryPoint
class ForceUpdateRequiredActivity :
    ForceUpdateRequiredActivityBase(R.layout.force_update_required_activity),
    AppCompatCallback,
    TaskStackBuilder.SupportParentable,
    ActionBarDrawerToggle.DelegateProvider,
    NoAuthScreen
