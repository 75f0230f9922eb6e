/*
 * Supplies the shared ConfirmSignInResult.Success instance as an RxJava Supplier, so every get
 * call returns that same object.
 */
package app.auth.flow2;

import io.reactivex.rxjava3.functions.Supplier;

import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult;

public final class ConfirmSignInSuccessSupplier implements Supplier<ConfirmSignInResult> {
  @Override
  public final ConfirmSignInResult get() {
    return ConfirmSignInResult.Success.INSTANCE;
  }
}
