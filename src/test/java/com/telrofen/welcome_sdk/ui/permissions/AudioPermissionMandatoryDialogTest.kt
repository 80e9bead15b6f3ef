package com.telrofen.welcome_sdk.ui.permissions

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioPermissionMandatoryDialogTest {

    @Test
    fun openSettingsTellsTheScreenAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var settingsAsked = 0
        val dialog = AudioPermissionMandatoryDialog.newInstance()
        dialog.listener = object : PermissionsMandatoryContract.View {
            override fun onBtnOpenSettingsClicked() {
                settingsAsked++
            }
        }
        dialog.show(activity.supportFragmentManager, "audio")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)

        dialog.requireView().findViewById<android.view.View>(R.id.dispatchDisplayHint).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, settingsAsked)
        assertFalse(dialog.isAdded)
    }
}
