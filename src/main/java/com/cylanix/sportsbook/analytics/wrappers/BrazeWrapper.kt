/*
 * Implements IBrazeWrapper by calling the static Braze configure and getInstance methods with the
 * given context and config.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig

class BrazeWrapper: IBrazeWrapper {
    override fun configure(context: Context, brazeConfig: BrazeConfig) { Braze.configure(context, brazeConfig) }

    override fun getInstance(context: Context) = Braze.getInstance(context)
}
