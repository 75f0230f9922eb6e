/*
 * Runs a smart-card exchange over NFC: commands are queued ahead of time, and when Android reports
 * a tag the session opens its ISO-DEP connection, sends each queued APDU in order and reports the
 * outcome through the result listener. queueCommands must run before a tag arrives, since its
 * queue is the only input sendCommands reads. The status word of each response decides whether the
 * exchange goes on, succeeds or fails. Once a connection attempt starts, onTagDiscovered empties
 * the queue and closes the connection whatever happens.
 */
package app.nfc2

import android.nfc.Tag
import android.nfc.tech.IsoDep
import lorsanor.NfcResponseHandler
import logging.Logger
import smartcard.AuthenticationState
import smartcard.Command
import smartcard.DataCommand
import smartcard.SelectCommand
import smartcard.StatusWord
import encoding.HexEncoder
import java.io.IOException
import java.util.LinkedList

/**
 * NFC communication state handling
 *
 */
class NfcSessionImpl : NfcSession {
    /**
     * Pending APDUs in send order; filled by queueCommands, drained by sendCommands, and emptied
     * on success, on any error status and after every connection attempt.
     */
    private val commandQueue = LinkedList<Command>()
    /**
     * Set through setResultListener; while null, outcomes are not reported.
     */
    private var resultListener: ((AuthenticationState) -> Unit)? = null

    override fun clearCommands() {
        commandQueue.clear()
    }


    override fun queueCommands(token: String) {
        // Appends a select followed by a data command carrying the token; earlier entries stay
        // ahead of them in the queue.
        commandQueue.addAll(listOf(SelectCommand(), DataCommand(token)))
    }

    override fun setResultListener(handler: NfcResponseHandler) {
        resultListener = handler
    }

    /**
     * Sends queued commands one by one until the queue is empty. A successful select lets the loop
     * move on; any other successful command reports Success and clears the queue, ending the loop.
     * Any other status reports an Error and throws, and onTagDiscovered catches it.
     */
    private fun IsoDep.sendCommands() {
        // Captured before polling so log lines can show position out of the total while the queue
        // shrinks.
        val commandAmount = commandQueue.size
        var commandNumber = 0
        while (commandQueue.peek() != null) {
            Logger.info("Send APDU command ${commandNumber + 1} of $commandAmount:")
            val command = commandQueue.poll()
            // transceive blocks until the card answers and throws IOException if the exchange
            // fails, which propagates to onTagDiscovered.
            val resultBytes = transceive(command?.toBytes())
            Logger.info("Received result with length=${resultBytes.size}")
            val bytesAsList = resultBytes.toList().toByteArray()
            // The status word is the trailing two response bytes; a one-byte response yields just
            // that byte.
            val statusWordString = HexEncoder.encode(bytesAsList.takeLast(2).toByteArray())
            val statusWord = when (statusWordString) {
                StatusWord.SwOk.hexString -> StatusWord.SwOk
                StatusWord.SwWrongLength.hexString -> StatusWord.SwWrongLength
                StatusWord.SwCommandNotPermitted.hexString -> StatusWord.SwCommandNotPermitted
                StatusWord.SwPinRequired.hexString -> StatusWord.SwPinRequired
                StatusWord.SwDataInvalid.hexString -> StatusWord.SwDataInvalid
                StatusWord.SwConditionsNotSatisfied.hexString -> StatusWord.SwConditionsNotSatisfied
                StatusWord.SwFileNotFound.hexString -> StatusWord.SwFileNotFound
                StatusWord.SwInsNotSupported.hexString -> StatusWord.SwInsNotSupported
                StatusWord.SwClaNotSupported.hexString -> StatusWord.SwClaNotSupported
                StatusWord.SwUnknownError.hexString -> StatusWord.SwUnknownError
                StatusWord.SwCommandTimeout.hexString -> StatusWord.SwCommandTimeout
                StatusWord.SwResponseTimeout.hexString -> StatusWord.SwResponseTimeout
                else -> if (statusWordString.startsWith(StatusWord.SwResponseBytesStillAvailable.hexString.take(2))) {
                    StatusWord.SwResponseBytesStillAvailable
                } else {
                    StatusWord.Unknown
                }
            }
            when (statusWord) {
                StatusWord.SwOk,
                StatusWord.SwResponseBytesStillAvailable -> {
                    // Clearing the queue makes peek return null, so no further commands are sent
                    // after the first non-select success.
                    if (command !is SelectCommand) {
                        resultListener?.invoke(AuthenticationState.Success)
                        clearCommands()
                    }
                    val logMessage = buildString {
                        appendLine()
                        append("Success, code=${statusWord.hexString}, name=${statusWord.name}")
                        // Data is everything before the two status bytes, so a five-byte response
                        // logs its first three bytes.
                        if (resultBytes.size > 2){
                            append(", data=${HexEncoder.encode(resultBytes.take(resultBytes.size - 2).toByteArray())}")
                        }
                    }
                    Logger.info(logMessage)
                }

                StatusWord.Unknown -> {
                    // The listener hears the Error before the throw, because the general catch in
                    // onTagDiscovered only logs.
                    resultListener?.invoke(AuthenticationState.Error(statusWord))
                    clearCommands()
                    throw Exception("Error, code can not be parsed, code=${HexEncoder.encode(resultBytes)}")
                }

                else -> {
                    resultListener?.invoke(AuthenticationState.Error(statusWord))
                    clearCommands()
                    throw Exception("code=${statusWord.hexString}, name=${statusWord.name}")
                }
            }
            commandNumber++
        }
    }

    /**
     * Interception of discovered Tags
     *
     * @param tag the discovered tag
     */
    override fun onTagDiscovered(tag: Tag?) {
        Logger.info("NFC Module discovered.")

        val tagText = if (tag == null) {
            "Tag is null!"
        } else {
            buildString {
                appendLine()
                appendLine()
                appendLine("Tag info:")
                val id = tag.id
                appendLine("  Tag-ID: ${HexEncoder.encode(id)}")

                appendLine("  Supported tag technologies:")
                tag.techList?.forEach {
                    append(" $it")
                    appendLine()
                }
            }
        }
        Logger.info("Tag intercepted: $tagText")

        // IsoDep.get returns null for tags without ISO-DEP support; returning here skips the
        // finally below, so the queue keeps its commands for the next tag.
        val isoDep = IsoDep.get(tag) ?: return

        val isoDepText = buildString {
            appendLine()
            appendLine()
            appendLine("ISO-DEP info:")
            appendLine("  Timeout: ${isoDep.timeout} milliseconds")
            appendLine("  Max transceiver length: ${isoDep.maxTransceiveLength} bytes")
            appendLine("  Extended length APDU supported: ${isoDep.isExtendedLengthApduSupported}")
            isoDep.historicalBytes?.let {
                appendLine("  Historical bytes: length=${it.size}, value=${it.contentToString()}")
            }
            isoDep.hiLayerResponse?.let {
                appendLine("  HiLayer response: length=${it.size}, value=${it.contentToString()}")
            }
        }
        Logger.info("ISO-DEP acquired: $isoDepText")
        try {
            Logger.info("Trying to connect to the NFC Module...")
            isoDep.connect()
            Logger.info("Connected to the NFC Module.")
            isoDep.sendCommands()
        } catch (e: IOException) {
            Logger.error("Error occurred during communication with NFC-Module, ${e.message}")
            // Only I/O failures are reported here, with Unknown status.
            resultListener?.invoke(AuthenticationState.Error(StatusWord.Unknown))
        } catch (e: Exception) {
            // Reached by exceptions sendCommands throws after already reporting an error status,
            // so nothing is reported again.
            Logger.error("Negative Response from NFC-Module, ${e.message}")
        } finally {
            // Stops commands left after a failure from being sent to the next tag.
            clearCommands()
            try {
                // close can itself throw IOException; it is caught so it cannot escape the finally
                // block.
                isoDep.close()
                Logger.info("Disconnected from NFC-Module.")
            } catch (e: IOException) {
                Logger.error("Disconnected failed with error: ${e.message}")
            }
        }
    }
}
