package com.telrofen.welcome_sdk.di

import jh.c_2

object CoreModuleQualifer {

    @JvmStatic
    val globalScope: c_2 = c_2("globalScope")
}
