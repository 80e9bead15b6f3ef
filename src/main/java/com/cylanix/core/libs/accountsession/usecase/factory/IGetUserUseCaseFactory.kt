package com.cylanix.core.libs.accountsession.usecase.factory

import com.cylanix.core.libs.accountsession.usecase.IGetUserUseCase

fun interface IGetUserUseCaseFactory {
    fun create(): IGetUserUseCase
}
