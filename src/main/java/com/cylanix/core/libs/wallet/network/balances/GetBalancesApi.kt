/*
 * Retrofit endpoint that fetches the wallet and returns the response body unparsed.
 */
package com.cylanix.core.libs.wallet.network.balances

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

internal interface GetBalancesApi {
    @GET("account/wallet")
    suspend fun getBalances(): Response<ResponseBody>

}
