package consent

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.cylanix.sportsbook.ca.R
import com.osano.mobile_sdk.data.model.Category
import com.osano.mobile_sdk.ui.DisplayMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.ConsentManager

/** The consent screens: the category switches the user sets give the allowed set, which the manager keeps. */
@RunWith(RobolectricTestRunner::class)
class ConsentUiTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val manager = ConsentManager(activity)
    private var chosen: Set<Category>? = null
    private val listener = object : ConsentManager.ResultListener {
        override fun onSuccess(allowedCategories: Set<Category>) { chosen = allowedCategories }
        override fun onFailure(error: Throwable?) {}
    }

    private fun View.switch(id: Int) = findViewById<SwitchCompat>(id)

    private fun save(screen: View) {
        screen.findViewById<View>(R.id.consent_save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bottomSheetSwitchesGiveTheChosenSet() {
        ConsentUi.Builder(activity, manager).setResultListener(listener).show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(ConsentBottomSheet.TAG)!!.requireView()
        sheet.switch(R.id.consent_marketing_switch).isChecked = true
        sheet.switch(R.id.consent_analytics_switch).isChecked = true
        save(sheet)

        assertEquals(setOf(Category.Essential, Category.Marketing, Category.Analytics), chosen)
        assertEquals(chosen, manager.consentedCategories)
        assertNull(activity.supportFragmentManager.findFragmentByTag(ConsentBottomSheet.TAG))
    }

    @Test
    fun embeddedFormStartsFromTheKeptChoiceAndKeepsEssential() {
        manager.setConsentedCategories(setOf(Category.Essential, Category.Personalization), null)
        ConsentUi.Builder(activity, manager).setResultListener(listener).build().show(activity.supportFragmentManager, DisplayMode.FRAGMENT)
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.findFragmentByTag(ConsentFragment.TAG)!!.requireView()
        val personalization = form.switch(R.id.consent_personalization_switch)
        assertEquals(true, personalization.isChecked)
        assertEquals(false, form.switch(R.id.consent_essential_switch).isEnabled)
        personalization.isChecked = false
        save(form)

        assertEquals(setOf(Category.Essential), chosen)
        assertEquals(setOf(Category.Essential), manager.consentedCategories)
        assertNull(activity.supportFragmentManager.findFragmentByTag(ConsentFragment.TAG))
    }

    @Test
    fun aRecreatedActivityClosesTheFormsItCannotGiveTheirListenerBack() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragments = controller.get().supportFragmentManager
        for (mode in listOf(DisplayMode.FRAGMENT, DisplayMode.DIALOG, DisplayMode.BOTTOM_SHEET)) {
            ConsentUi.Builder(controller.get(), manager).setResultListener(listener).build().show(fragments, mode)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, fragments.fragments.size)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any>(), controller.get().supportFragmentManager.fragments)
    }
}
