package com.cylanix.sportsbook.core.usecase

import android.content.Context
import java.nio.charset.Charset
import tg.b_2

internal class GetLocalConfigValue(val context: Context): GetAsyncValue {
    override fun getValue(callback: (String) -> Unit) {
        // Reads the bundled asset; runSafely drops it unless it parses as JSON.
        runSafely( { b_2.e(context.assets.open("config/sportsbook-config.json"), Charset.forName("utf-8")) }, callback)
    }
}
