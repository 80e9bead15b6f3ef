/*
 * Each invocation creates a new PrefillRepo backed by the one shared RequestManager instance.
 */
package com.cylanix.android.awprove.repo

import com.cylanix.android.awprove.network.RequestManager

internal object PrefillRepoFactory : () -> PrefillRepo {
    override fun invoke(): PrefillRepo =
            PrefillRepo(
                    requestManager = RequestManager.getInstance()
            )
}
