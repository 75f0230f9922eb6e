/*
 * Keeps the application passed to its constructor as a final, publicly readable Context.
 */
package app.context2;

import android.content.Context;

import app.di.NeptuneApplication;

public final class ContextHolder {

  public ContextHolder(final NeptuneApplication application) {
    context = application;
  }

  /** The current application context. */
  public final Context context;

}
