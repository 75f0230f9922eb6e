/*
 * Provides AdjustTokens, building a new instance on each call.
 */
package app.di4;

import analytics.adjust.AdjustTokens;
import di.DiModule;

public final class ProviderFactory implements DiModule {

    public static AdjustTokens provideAdjustTokens(ZenvoMexDebugHelper zenvoMexDebugHelper) {
        return new AdjustTokens();
    }
}
