/*
 * Hands out the same ConfirmSignInResult.Success instance through the untyped ValueSupplier
 * interface, returned as a plain Object.
 */
package app.auth.flow2;

import functions.ValueSupplier;

import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult;

public final class ConfirmSignInSuccessSupplierCopy implements ValueSupplier {
  @Override
  public final Object get() {
    return ConfirmSignInResult.Success.INSTANCE;
  }
}
