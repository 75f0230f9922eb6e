/*
 * Component-side hook that receives the renewal fragment to inject on its first attach.
 */
package customer.disabilityrenewal;

import io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalFragment;

public interface ObdeNexRenewalInjector {
    void inject(ObdeNexRenewalFragment obdeNexRenewalFragment);
}
