package com.cylanix.android.awgeolocation.di

import com.cylanix.android.awgeolocation.AWGeolocation

/** The SDK's dependency graph (DaggerSdkComponent); it fills AWGeolocation's fields. */
interface SdkComponent {
    fun inject(awGeolocation: AWGeolocation)
}
