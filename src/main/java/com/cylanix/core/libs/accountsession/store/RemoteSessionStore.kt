/*
 * Resolves a session for a product key by handing the work to a use case chosen by the hint, while
 * the request cache makes concurrent calls for the same key share one result. getAsync asks the
 * cache for a promise and starts work only when the cache says so. The launched coroutine cancels
 * any use case still running for that key, records the new one in the shared map, awaits it and
 * completes the request. cancel clears both the cache entry and the tracked use case, and delete
 * logs the session id before passing the call on to the deletable store.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.Request
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.util.Collections

/**Stores details of user device's session and offers functions for managing it*/
public class RemoteSessionStore(
	private val coroutineScope: CoroutineScope,
	private val refreshSessionUseCaseFactory: IRefreshSessionUseCaseFactory,
	private val getSessionWithUIUseCaseFactory: IGetSessionWithUIUseCaseFactory,
	private val deleteSessionUseCase: IDeletableSessionStore,
	private val sessionRequestCache: IRequestCache<SessionResult>,
	private val logEventUseCase: LogEventUseCase,
) : ISessionStore {
	/**
	 * Holds the use case currently running for each product key, so that cancel or a newer request
	 * can stop it; it is synchronized because both callers and coroutines touch it.
	 */
	private val cancellableUseCaseMap = Collections.synchronizedMap(mutableMapOf<String, IReadOnlySessionStore>())

	override fun cancel(productKey: String) {
		sessionRequestCache.cancel(productKey)
		// The cached request is cancelled first, then the running use case, and only then is the
		// map entry dropped.
		cancellableUseCaseMap[productKey]?.cancel(productKey)
		cancellableUseCaseMap.remove(productKey)
	}

	override fun getAsync(hint: SessionHint, productKey: String): Deferred<SessionResult> {
		// When shouldProcess is false, another caller already owns this request, so its deferred
		// is shared instead of starting a second use case.
		val (request, shouldProcess) = sessionRequestCache.getPromise(productKey, hint)
		if (!shouldProcess) {
			return request.deferred
		}
		val job = coroutineScope.launch {
			suspend fun awaitSession(deferred: Deferred<SessionResult>) {
				val result = deferred.await()
				request.complete(result)
				// The entry is removed only after the result has completed the request; if await
				// throws, neither of these steps runs.
				cancellableUseCaseMap.remove(productKey)
			}

			// Stops a use case left over from an earlier request for the same key before its map
			// slot is replaced.
			cancellableUseCaseMap[productKey]?.cancel(productKey)
			when (hint) {
				is SessionHint.UseLoginToken -> {
					val useCase = refreshSessionUseCaseFactory.create()
					cancellableUseCaseMap[productKey] = useCase
					val deferred = useCase.getAsync(hint, productKey)
					awaitSession(deferred)
				}

				SessionHint.NewUser,
				SessionHint.Normal -> {
					val getSessionWithUIUseCase = getSessionWithUIUseCaseFactory.create()
					cancellableUseCaseMap[productKey] = getSessionWithUIUseCase
					val deferred = getSessionWithUIUseCase.getAsync(hint, productKey)
					awaitSession(deferred)
				}

				SessionHint.ForceNew,
				SessionHint.Silent,
				SessionHint.Local,
				-> {
					// These hints are not served by this store, so the request completes at once
					// with an invalid-session failure and no use case is tracked.
					request.complete(SessionResult.InvalidSessionFailure)
				}
			}
		}
		// Attaches the launched job to the cached request, so the coroutine can be reached through
		// that request.
		request.job = job
		return request.deferred
	}

	override fun delete(session: RefreshableSession?, productKey: String) {
		val sessionId = session?.sessionId
		logEventUseCase.logEvent("info", "Deleting session $sessionId remotely for $productKey")
		deleteSessionUseCase.delete(session, productKey)
	}
}
