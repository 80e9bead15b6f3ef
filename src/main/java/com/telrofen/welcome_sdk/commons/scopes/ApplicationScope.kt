package com.telrofen.welcome_sdk.commons.scopes

import javax.inject.Scope

/** One instance per repository component: the repository and what it holds. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
