package com.cylanix.sportsbook

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app as Robolectric starts it, and what its screens show. */
object AppRun {
    val app get() = RuntimeEnvironment.getApplication() as SportsbookApplication

    /** Lets the bus deliver (its posts go through a background executor, then to the main looper), for up to [millis]. */
    fun settle(millis: Long = 20_000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** The user leaves the app: the screen stops, and the process lifecycle stops 700 ms after the last activity paused. */
    fun leave(screen: ActivityController<*>) {
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle(1_000)
    }

    /** The user answers the location dialog "Not now", then "Continue without": the page loads without a location. */
    fun goOnWithoutLocation(web: FragmentActivity) = repeat(2) {
        settle { dialogs(web).isNotEmpty() }
        dialogs(web).first().dialog!!.findViewById<View>(com.cylanix.sportsbook.ca.R.id.dismiss).performClick()
        settle { dialogs(web).isNotEmpty() || shadowOf(webView(web)).lastLoadedUrl != null }
    }

    fun webView(activity: Activity): WebView? = views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()

    fun dialogs(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    /** The texts a person sees: the activity's, then each dialog's. */
    fun visibleTexts(activity: FragmentActivity): List<String> =
        (listOf(activity.window.decorView) + dialogs(activity).mapNotNull { it.dialog?.window?.decorView })
            .flatMap { views(it) }.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
