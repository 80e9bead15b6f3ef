package resources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Themed resource lookups for the design system.
 */
object ResourceCompat {
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getColorStateList(context: Context, id: Int): ColorStateList =
        requireNotNull(ContextCompat.getColorStateList(context, id))
}
