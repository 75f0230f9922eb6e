package app.auth.flow2;

import functions.ValueSupplier;

import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult;

/**
 * Always returns the shared success singleton, so every call yields the same instance.
 */
public final class ConfirmSignInSuccessSupplier implements ValueSupplier {
  @Override
  public final Object get() {
    return ConfirmSignInResult.Success.INSTANCE;
  }
}
