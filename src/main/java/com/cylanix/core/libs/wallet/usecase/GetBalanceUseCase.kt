/*
 * Fetches wallet balances over HTTP. Each call builds a new Retrofit client from the factory's
 * OkHttp client and host, then hands the raw response body to the balance parser.
 */
package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.network.RetrofitFactory
import com.cylanix.core.libs.wallet.network.balances.GetBalancesApi
import com.cylanix.core.libs.wallet.network.balances.GetBalancesResponse
import retrofit2.Retrofit
import kotlin.coroutines.cancellation.CancellationException

class GetBalanceUseCase(private val retrofitFactory: RetrofitFactory): IGetBalanceUseCase {
    override suspend fun getBalances(): Set<Balance>? {
        return try {
            val retrofitClient = Retrofit
                .Builder()
                .client(retrofitFactory.okHttpClientGetter())
                .baseUrl(retrofitFactory.coreApiIdentities.host)
                .build()

            val apiService: GetBalancesApi = retrofitClient.create(GetBalancesApi::class.java)
            val response = apiService.getBalances()
            // A non-2xx response and any thrown error but cancellation both give null, so callers
            // cannot tell them apart.
            if(response.isSuccessful) {
                // The body is read as a raw string, so the parser receives null when there is no
                // body.
                GetBalancesResponse.parse(response.body()?.string())
            } else {
                null
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops, because the Throwable
            // branch below would otherwise swallow it.
            throw cancellation
        } catch (throwable: Throwable) {
            null
        }
    }
}
