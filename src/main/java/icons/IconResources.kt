package icons

import com.cylanix.formation.icons.R

/**
 * Drawable ids of the design system's named icons.
 */
object IconResources {
    val NAVIGATION_BACK_ICON: Int = R.drawable.ic_navigation_back
}
