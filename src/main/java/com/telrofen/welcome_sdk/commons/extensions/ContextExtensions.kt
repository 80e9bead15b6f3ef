package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.content.Intent
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Starts an SDK screen from another one; the started screen's isChained() is then true. */
fun Context.startActivityChained(intent: Intent) {
    startActivity(intent.putExtra(BaseActivity.EXTRA_CHAINED, true))
}
