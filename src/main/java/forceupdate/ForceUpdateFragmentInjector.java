/*
 * Injection hook the fragment's generated component is cast to, receiving the typed force update
 * fragment.
 */
package forceupdate;

import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredFragment;

public interface ForceUpdateFragmentInjector {
   void injectForceUpdateRequiredFragment(ForceUpdateRequiredFragment fragment);
}
