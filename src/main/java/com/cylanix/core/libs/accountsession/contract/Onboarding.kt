package com.cylanix.core.libs.accountsession.contract

data class Onboarding(val active: Boolean)
