package com.cylanix.core.libs.modalpresenter

import android.content.Context
import android.content.Intent

class IntentFactory {
    fun create(context: Context, cls: Class<*>): Intent = Intent(context, cls)
}
