package com.cylanix.sportsbook.core.tools

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.Keep

class MetaExtractor {
    @Keep
    companion object {
        // Falls back to an empty bundle when the metadata can't be read or is missing.
        @Keep
        @JvmStatic
        fun getMetaData(context: Context): Bundle =
            try {
                // Any exception, including NameNotFoundException for this package, yields an empty
                // bundle, so callers never receive null.
                context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData
            } catch (e: Exception) {
                Bundle()
            }
    }
}
