package com.cylanix.android.awgeolocation.xpoint

import com.cylanix.android.awgeolocation.config.ProductArea

/**
 * Controls Xpoint for a region, session and product area, and clears the stored client key.
 */
interface IXpointManager {

    /**
     * Start Xpoint
     */
    fun startXpoint(
        region: String,
        sessionId: String,
        productArea: ProductArea
    )

    /**
     * Stop Xpoint
     */
    fun stopXpoint()

    /**
     * Returns if Xpoint is running.
     */
    fun isXpActive(): Boolean

    /**
     * Clears stored client key
     */
    fun clearXpKey()
}
