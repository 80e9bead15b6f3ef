package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.contract.Balance

interface IGetBalanceUseCase {
    suspend fun getBalances(): Set<Balance>?
}
