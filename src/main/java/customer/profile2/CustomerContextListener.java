/*
 * Injects its activity when the activity's context becomes available, casting the generated
 * component to CustomerInjector and the activity to CustomerActivity.
 */
package customer.profile2;

import android.content.Context;

import io.jallalio.neptune.feature.customer.scene.CustomerActivity;

public final class CustomerContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CustomerActivityBase activity;

    public CustomerContextListener(CustomerActivityBase activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      // Later events find the flag set and return, so injection runs once per activity.
      if (activity.injected) {
        return;
      }
      activity.injected = true;
      CustomerInjector injector = (CustomerInjector) activity.generatedComponent();
      CustomerActivity customerActivity = (CustomerActivity) activity;
      injector.injectCustomerActivity();
    }

}
