// Part of the marketing SDK stand-in (see Zenvoto.kt): the SDK core's request manager, which is not in
// the tree. Sends each request over HTTP on a worker thread (its headers, its payload as JSON) and
// reports the outcome to the request's callback: no cause for a 2xx answer, else the failure.
package zenvoto

import callback.ErrorCallback
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.Executors
import net.jalvovia.RequestModel
import org.json.JSONObject
import request.RequestManager

internal class HttpRequestManager : RequestManager {

    private val worker = Executors.newSingleThreadExecutor()

    override fun submit(requestModel: RequestModel, callback: ErrorCallback?) {
        worker.execute { callback?.onError(send(requestModel)) }
    }

    private fun send(requestModel: RequestModel): Throwable? = try {
        val connection = requestModel.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        connection.requestMethod = requestModel.method.name
        requestModel.headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        requestModel.payload?.let { payload ->
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(JSONObject(payload).toString().toByteArray()) }
        }
        val code = connection.responseCode
        connection.disconnect()
        if (code in 200..299) null else IOException("${requestModel.method} ${requestModel.url}: HTTP $code")
    } catch (e: IOException) {
        e
    }
}
