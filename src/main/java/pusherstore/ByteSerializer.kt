package pusherstore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Keeps a pusher storage's Publish in its DataStore file as the proto's bytes; an empty file
 * reads as the empty Publish.
 */
object ByteSerializer : Serializer<Publish> {

    override val defaultValue: Publish = DataStoreCodec.EMPTY_PUBLISH

    override suspend fun readFrom(input: InputStream): Publish =
        try {
            Publish.ADAPTER.decode(input)
        } catch (e: IOException) {
            throw CorruptionException("Cannot read stored Publish", e)
        }

    override suspend fun writeTo(t: Publish, output: OutputStream) {
        Publish.ADAPTER.encode(output, t)
    }
}
