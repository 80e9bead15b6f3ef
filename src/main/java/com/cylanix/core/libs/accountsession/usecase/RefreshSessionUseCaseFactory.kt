/*
 * Builds RefreshSessionUseCase instances from the four dependencies the factory holds, and returns
 * each one typed only as an IReadOnlySessionStore.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import kotlinx.coroutines.CoroutineScope

internal class RefreshSessionUseCaseFactory(
    private val retrofitFactory: RetrofitFactory,
    private val coroutineScope: CoroutineScope,
    private val dateFormatter: DateFormatter,
    private val logEventUseCase: LogEventUseCase
) : IRefreshSessionUseCaseFactory {

    override fun create(): IReadOnlySessionStore {
        // Each call makes a new instance, but every instance shares the same injected objects,
        // including the coroutine scope.
        return RefreshSessionUseCase(
            retrofitFactory,
            coroutineScope,
            dateFormatter,
            logEventUseCase
        )
    }
}
