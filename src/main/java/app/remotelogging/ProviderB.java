/*
 * Supplier whose get always hands back the LogSendResult.Success singleton instance.
 */
package app.remotelogging;

import io.reactivex.rxjava3.functions.Supplier;

import remotelog.LogSendResult;

public final class ProviderB implements Supplier<Object> {
  @Override
  public final Object get() {
    return LogSendResult.Success.INSTANCE;
  }
}
