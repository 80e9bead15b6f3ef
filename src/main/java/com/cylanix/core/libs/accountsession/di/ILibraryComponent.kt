package com.cylanix.core.libs.accountsession.di

import com.cylanix.core.libs.accountsession.SessionManager

interface ILibraryComponent {
    fun inject(sessionManager: SessionManager)
}
