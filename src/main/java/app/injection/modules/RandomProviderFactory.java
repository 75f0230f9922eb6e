/*
 * Dependency module whose static method supplies a RandomProvider built on Kotlin's shared
 * Random.Default generator.
 */
package app.injection.modules;

import app.random.RandomInput;

import app.telvozo.RandomProvider;

import di.DiModule;

import kotlin.random.Random;

public final class RandomProviderFactory implements DiModule {

    public static RandomProvider createRandomSource(RandomInput randomInput) {
        return new RandomProvider(Random.Default);
    }
}
