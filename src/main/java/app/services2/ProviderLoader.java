/*
 * Returns an iterator over a one-element list holding a new DefaultProviderFactory; any throwable
 * raised while building it is rethrown as ServiceConfigurationError.
 */
package app.services2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.providers.ProviderFactory;
import app.providers.impl.DefaultProviderFactory;

public final class ProviderLoader {
  public static Iterator loadProviders() {
    try {
      return Arrays.asList(new ProviderFactory[] {new DefaultProviderFactory()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }
}
