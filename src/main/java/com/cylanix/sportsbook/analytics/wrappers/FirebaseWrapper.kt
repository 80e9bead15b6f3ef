package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseWrapper : IFirebaseWrapper {
    override fun getInstance(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
