package com.cylanix.core.libs.account.contract

data class Onboarding(val active: Boolean)
