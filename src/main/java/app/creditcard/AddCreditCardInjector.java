/*
 * Component entry point that injects dependencies into an AddCreditCardFragment.
 */
package app.creditcard;

import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardFragment;

public interface AddCreditCardInjector
{
    void inject( AddCreditCardFragment fragment );
}
