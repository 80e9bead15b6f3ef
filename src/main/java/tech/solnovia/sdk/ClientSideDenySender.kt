/*
 * Sends denies to the API and, when a send fails, keeps them as JSON files so a later call can
 * send them again. Both submit overloads launch on GlobalScope and take the same mutex, so within
 * one sender a store and a resend run one after the other. Stored files are named by request id
 * plus STORED_RESULT_SUFFIX. The resend pass decodes each file and sends it. It removes the file
 * when the send succeeds, when the failure is an HTTP conflict, or when the file can't be parsed,
 * and keeps it otherwise.
 */
package tech.solnovia.sdk

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.LoggerHolder
import tech.solnovia.Storage
import tech.solnovia.dto.ApiResponse

/**
 * Sends denies made on the client side through [XpointApi]. A deny that can't be sent is stored on disk
 * and sent again later by [submit] without arguments.
 */
public class ClientSideDenySender(
    private val xpointApi: XpointApi
) {
    /**
     * Shared by both overloads so that writing a file never overlaps the scan and removal of
     * stored files.
     */
    private val mutex: Mutex = Mutex()

    public fun submit(result: ClientSideDeny): Job = GlobalScope.launch {
        mutex.withLock {
            val sent: Result<Unit> = runCatching {
                xpointApi.submitMissingResult(
                    result.clientKey,
                    result.request,
                    result.host
                )
                logger.i("result ${result.id} sent")
            }
            if (sent.isFailure) {
                // Any exception thrown inside runCatching, including one from the log call, leads
                // here and stores the deny.
                Storage.main.write(result.filename, result.bytes)
                logger.w("result ${result.id} stored on disk")
            }
        }
    }

    public fun submit(): Job = GlobalScope.launch {
        mutex.withLock {
            // Only items ending in STORED_RESULT_SUFFIX count as stored denies, and any other item
            // is left alone.
            val files: List<String> = Storage.main.getItems().filter { it.endsWith(STORED_RESULT_SUFFIX) }
            if (files.isEmpty()) {
                logger.i(
                    "no results"
                )
                return@launch
            }
            for (file in files) {
                val fileContent = Storage.main.read(file).decodeToString()
                val result: ClientSideDeny? = runCatching {
                    Json.decodeFromString<ClientSideDeny>(fileContent)
                }.getOrNull()
                if (result == null) {
                    // A file that won't decode would fail on every pass, so it is removed rather
                    // than kept.
                    Storage.main.remove(file)
                    logger.w("unable to parse $file - file removed")
                    continue
                }

                val sent: Result<ApiResponse> =
                    runCatching { xpointApi.submitMissingResult(result.clientKey, result.request, result.host) }
                sent.onSuccess {
                    Storage.main.remove(file)
                    logger.i("result ${result.id} sent from disk")
                }
                sent.onFailure {
                    // A conflict is treated like success and removes the file, while any other
                    // failure keeps it for the next call.
                    if (it.isHTTPConflictError) {
                        Storage.main.remove(file)
                        logger.i("result ${result.id} conflict - removed")
                    } else {
                        logger.w("result ${result.id} kept stored: $it")
                    }
                }
            }
        }
    }

    public companion object : LoggerHolder() {
        public const val STORED_RESULT_SUFFIX: String = ".str"

        /**
         * The request id also builds the filename, so requestId "abc" is stored as "abc.str".
         */
        private val ClientSideDeny.id: String
            get() = request.clientInfo.requestId

        private val ClientSideDeny.bytes: ByteArray
            get() = Json.encodeToString(this).encodeToByteArray()

        private val ClientSideDeny.filename: String
            get() = id + STORED_RESULT_SUFFIX
    }
}
