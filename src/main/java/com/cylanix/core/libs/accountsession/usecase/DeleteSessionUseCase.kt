/*
 * Requests remote deletion of a session on a background coroutine without blocking the caller or
 * reporting a result. Each call builds a Retrofit client from the factory's HTTP client and host,
 * and outcomes go only to the event log.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.deletesession.DeleteSessionApi
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import retrofit2.Retrofit

internal class DeleteSessionUseCase(
    private val retrofitFactory: RetrofitFactory,
    private val coroutineScope: CoroutineScope,
    private val logEventUseCase: LogEventUseCase,
) : IDeletableSessionStore {
    override fun delete(session: RefreshableSession?, productKey: String) {
        // A null session means nothing to delete, so no coroutine is launched.
        session ?: return
        coroutineScope.launch {
            // Any exception, including network errors, is caught and logged, so failures never
            // reach the coroutine scope or the caller.
            kotlin.runCatching {
                Retrofit.Builder()
                    .client(retrofitFactory.okHttpClient.get())
                    .baseUrl(retrofitFactory.coreApiIdentities.host)
                    .build()
                    .create(DeleteSessionApi::class.java)
                    .delete(session.authToken.jwt)
            }.onFailure {
                logEventUseCase.logEvent("error", "Error: $it")
            }.onSuccess {
                // Logged when the call returns without throwing; whatever the delete call returns
                // is not inspected.
                logEventUseCase.logEvent("info", "Deleted session ${session.sessionId} remotely for $productKey")
            }
        }
    }
}
