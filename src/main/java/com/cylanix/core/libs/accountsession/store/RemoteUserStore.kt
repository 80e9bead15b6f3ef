/*
 * Loads the user for a product key in two steps: it gets a session from the local session store,
 * then runs a newly created user use case with that session. The request cache merges duplicate
 * calls, so only the caller told to process starts the coroutine. That coroutine first cancels the
 * use case stored for the key, then completes the shared request with the user, or with null when
 * there is no session.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.contract.User
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.usecase.IGetUserUseCase
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.util.Collections

/**Fetches the user objects of products that have a valid session.*/
public class RemoteUserStore(
	private val localSessionStore: IObservableSessionStore,
	private val userRequestCache: IRequestCache<User?>,
	private val getUserUseCaseFactory: IGetUserUseCaseFactory,
	private val coroutineScope: CoroutineScope,
	private val logEventUseCase: LogEventUseCase,
) : IReadyOnlyUserStore {
	/**
	 * Holds the latest user use case for each key; this class never removes entries, so one stays
	 * until the next processed request for the key cancels and replaces it.
	 */
	private val cancellableUseCaseMap = Collections.synchronizedMap(mutableMapOf<String, IGetUserUseCase>())

	override fun getAsync(hint: SessionHint, productKey: String): Deferred<User?> {
		// A false shouldProcess means a request for this key is already in flight, so the caller
		// shares its deferred.
		val (userRequest, shouldProcess) = userRequestCache.getPromise(productKey, hint)
		if (!shouldProcess) {
			return userRequest.deferred
		}
		val job = coroutineScope.launch {
			cancellableUseCaseMap[productKey]?.cancel()
			// The hint is passed on unchanged, so the local store decides whether a session is
			// available.
			val sessionResultDeferred = localSessionStore.getAsync(hint, productKey)
			val sessionResult = sessionResultDeferred.await()
			val session = sessionResult.sessionOrNull
			if (session == null) {
				// Without a session, no use case is created and nothing is logged.
				userRequest.complete(null)
				return@launch
			}
			val getUserUseCase = getUserUseCaseFactory.create()
			cancellableUseCaseMap[productKey] = getUserUseCase
			val userDeferred = getUserUseCase.getAsync(session)
			val user = userDeferred.await()
			userRequest.complete(user)
			// This is logged only after a user result has completed the request.
			logEventUseCase.logEvent("info", "User Details for $productKey have been returned")
		}
		userRequest.job = job
		return userRequest.deferred
	}
}
