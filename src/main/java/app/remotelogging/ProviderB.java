package app.remotelogging;

import ui0.k_2;

import remotelog.LogSendResult;

public final class ProviderB implements k_2 {
  @Override
  public final Object get() {
    // Always supplies the same shared Success instance and never creates a new object.
    return LogSendResult.Success.instance;
  }
}
