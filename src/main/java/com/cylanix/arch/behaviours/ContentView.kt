package com.cylanix.arch.behaviours

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.cylanix.arch.R
import kotlin.Pair

/**
 * Returns the annotation only when it is present and enabled. A disabled annotation is treated the
 * same as no annotation.
 */
internal fun getDebugDrawerAnnotation(javaClass: Class<*>): UsesDebugDrawer? {
    return if (javaClass.isAnnotationPresent(UsesDebugDrawer::class.java)) {
        javaClass.getAnnotation(UsesDebugDrawer::class.java)?.takeIf { it.isEnabled }
    } else {
        null
    }
}

/**
 * @return A pair containing the view installed and the drawer layout that contains it, NOTE - if no drawer is install
 * the value for drawer layout will be null. So the workflow for setting the listener is a bit verbose like so.
 *
 * val (contentView, drawerLayout) = wrapViewInDrawer(...)
 * if( contentView != null ) {
 *      // Install it
 * }
 * if( drawerLayout != null ) {
 *   // Only install this is the drawer is present
 * }
 */
@SuppressLint("InflateParams")
internal fun wrapViewInDrawer(
    contentView: View?,
    debugDrawerAnnotation: UsesDebugDrawer?,
    layoutInflater: LayoutInflater,
    listener: DrawerLayout.DrawerListener? = null
): Pair<View?, DrawerLayout?> {
    // With no annotation, the content view is returned unwrapped and the drawer layout is null.
    return debugDrawerAnnotation?.let { debugUi ->

        val drawer = layoutInflater.inflate(R.layout.activity_drawer, null) as ViewGroup

        // Index 0 makes the content the first child of the inflated root, ahead of the children it
        // already has.
        drawer.addView(contentView, 0)

        // If the layout has no drawer_layout, the listener is skipped and null is returned for the
        // drawer.
        val drawerLayout = drawer.findViewById<ViewGroup>(R.id.drawer_layout) as DrawerLayout?
        if (listener != null) {
            drawerLayout?.addDrawerListener(listener)
        }

        val debugContent = drawer.findViewById<ViewGroup>(R.id.debug_content)
        layoutInflater.inflate(debugUi.value, debugContent, true)
        // The inflated root is returned as the view to install, not contentView.
        Pair<View?, DrawerLayout?>(drawer, drawerLayout)
    } ?: Pair(contentView, null)
}
