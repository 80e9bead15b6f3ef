package com.cylanix.core.libs.accountsession.usecase.factory

import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore

interface IGetSessionWithUIUseCaseFactory {
    fun create(): IReadOnlySessionStore
}
