/*
 * Decides once, when constructed, whether data collection is enabled for one named instance, and
 * keeps that flag beside the given registrar. A value saved in that instance's shared preferences
 * wins. Otherwise the app manifest's meta-data under the same key is read. True is used when
 * neither source has the key, the PackageManager is null, or the package lookup throws
 * NameNotFoundException.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.components.DataCollectionComponent;
import app.resources.ColorResources;

public final class DataCollectionConfig {

  public final boolean dataCollectionEnabled;

  public final DataCollectionComponent registrar;

  public DataCollectionConfig(Context context, String name, DataCollectionComponent registrar) {
    Object instance = ColorResources.instance;
    Context unwrappedContext = ColorResources.AdapterItemHolder.unwrap(context);
    SharedPreferences sharedPreferences =
        unwrappedContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
    this.registrar = registrar;
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      this.dataCollectionEnabled =
          sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      boolean enabled = true;
      try {
        PackageManager packageManager = unwrappedContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(
                  unwrappedContext.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null) {
            Bundle bundle = applicationInfo.metaData;
            // containsKey is checked first because Bundle.getBoolean returns false for a missing
            // key, which would overturn the true default.
            if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
              enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // keep the default
      }
      this.dataCollectionEnabled = enabled;
    }
  }
}
