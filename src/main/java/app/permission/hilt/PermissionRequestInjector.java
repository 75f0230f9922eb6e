/*
 * Cast target for the generated component. PermissionRequestComponentFragment calls inject once,
 * on first attach, passing itself.
 */
package app.permission.hilt;

import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestFragment;

public interface PermissionRequestInjector {
    void inject(PermissionRequestFragment permissionRequestFragment);
}
