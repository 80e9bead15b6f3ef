package com.cylanix.android.realitycheck.usecase

object UserLoggedIn
