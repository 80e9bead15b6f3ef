package com.telrofen.welcome_sdk.commons.ui

import android.widget.ImageView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ThemeConfiguration
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

/**
 * ViewPump interceptor that sets the top logo drawable programmatically.
 *
 * When a [ThemeConfiguration] is set, the top logo gets [ThemeConfiguration.logo] during view
 * inflation, or the default top logo if no valid custom logo is configured.
 */
object CustomLogoInterceptor : Interceptor {
    /**
     * Shared by every inflation this interceptor handles; while null, all inflated views pass
     * through unchanged.
     */
    private var themeConfiguration: ThemeConfiguration? = null

    fun setThemeConfiguration(config: ThemeConfiguration?) {
        themeConfiguration = config
    }

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val input = chain.request()
        // Inflation runs first so the resulting view can be inspected and altered before it is
        // returned.
        val inflateResult = chain.proceed(input)
        val input_view = inflateResult.view

        // Only intercept if a theme configuration is set
        if (themeConfiguration == null) {
            return inflateResult
        }

        // Only the ImageView with id ivLogoTop is changed; all other views keep their inflated
        // state.
        if (input_view is ImageView && input_view.id == R.id.ivLogoTop) {
            // Use the custom logo if one is provided (logo >= 0), otherwise the default top logo
            val customLogoId = themeConfiguration?.logo ?: -1
            input_view.setImageResource(
                if (customLogoId >= 0) customLogoId else R.drawable.onboard_sdk_logo_top
            )
        }
        return inflateResult
    }
}
