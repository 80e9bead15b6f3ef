package com.cylanix.core.libs.wallet.network.balances

import okhttp3.ResponseBody
import retrofit2.b0_2
import uh.f_2

/**
 * Returns the raw body so that GetBalancesResponse.parse can read it.
 */
internal interface GetBalancesApi {
    @f_2("account/wallet")
    suspend fun getBalances(): b0_2<ResponseBody>

}
