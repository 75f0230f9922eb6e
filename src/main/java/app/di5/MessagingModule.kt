/*
 * Supplies DI providers for a class-name tag, a default ZenvotoHelperConfig and a
 * PusherStorageImpl for test messages. The storage provider gathers three arguments for i_2.a: a
 * StorageScope on the I/O dispatcher, b_2 built with PusherMessageJsonSerializer, and a
 * PrefsFactory named "testMessageStorage". It passes the result of i_2.a to PusherStorageImpl,
 * together with an EntityConverter built from TestMessageDecoder and TestMessageMapper. The same
 * dispatcher goes to both the scope and PusherStorageImpl.
 */
package app.di5

import android.content.Context
import app.analytics.events.ZenvotoHelperConfig
import app.pusher.testing.PrefsFactory
import app.pusher.testing.TestMessageDecoder
import app.pusher.testing.TestMessageMapper
import app.pusher.testing.TestMessageStorageModule
import app.trip.publishing.PusherStorageImpl
import c4.i_2
import d4.b_2
import io.jallalio.neptune.contract.model.VersionConfig
import kotlin.reflect.jvm.jvmName
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import store.EntityConverter
import store.PusherMessageJsonSerializer
import store.StorageScope
import tagging.TaggedComponent
import tagging.TaggingModule
import tags.ClassNameTag

object MessagingModule : DiModule {

    /**
     * The tag text is TaggedComponent's JVM class name as given by kotlin-reflect's jvmName,
     * whatever class asks for the tag.
     */
    @JvmStatic
    fun provideClassNameTag(module: TaggingModule): ClassNameTag =
        ClassNameTag(TaggedComponent::class.jvmName)

    @JvmStatic
    fun provideZenvotoHelperConfig(module: ZenvotoHelperModule): ZenvotoHelperConfig =
        ZenvotoHelperConfig()

    // region Storage

    @JvmStatic
    fun provideMessageStorage(
        module: TestMessageStorageModule,
        context: Context,
        versionConfig: VersionConfig,
        ioDispatcher: CoroutineDispatcher,
    ) = PusherStorageImpl(
        i_2.a(
            StorageScope(ioDispatcher),
            b_2(PusherMessageJsonSerializer),
            PrefsFactory(context, versionConfig, "testMessageStorage"),
        ),
        EntityConverter(TestMessageDecoder, TestMessageMapper),
        ioDispatcher,
    )

    // endregion
}
