package com.cylanix.core.libs.accountsession.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryScope
