/*
 * Performs member injection for a force update activity the first time its context becomes
 * available, going through the activity's lazily built component.
 */
package forceupdate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
   public final ForceUpdateRequiredActivityBase activity;

   public ActivityContextListener(ForceUpdateRequiredActivityBase activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      // The activity's shared injected flag stops repeated context callbacks from injecting twice;
      // the cast throws unless the activity is a ForceUpdateRequiredActivity.
      if (!this.activity.injected) {
         this.activity.injected = true;
         ForceUpdateActivityInjector injector = (ForceUpdateActivityInjector) this.activity.generatedComponent();
         ForceUpdateRequiredActivity forceUpdateActivity = (ForceUpdateRequiredActivity) this.activity;
         injector.inject();
      }

   }
}
