package com.cylanix.android.awtmx

import android.content.Context
import android.location.Location

interface ILocationServicesWrapper {
    fun getLastLocation(context: Context, onSuccess: ((Location) -> Unit)?, onFailure: (() -> Unit)?)
    fun isPermissionGranted(context: Context): Boolean
}
