/*
 * Looks up install-source details through the given PackageManager for one fixed package name,
 * passing on NameNotFoundException.
 */
package app.animation;

import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;

public final class InstallSources {
    public static InstallSourceInfo getInstallSourceInfo(PackageManager packageManager) throws PackageManager.NameNotFoundException {
        return packageManager.getInstallSourceInfo("io.jallalio.neptune");
    }
}
