package com.telrofen.welcome_sdk.ui.results.fragments

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FacialRecognitionResultsFragmentTest {

    @Test
    fun aRecreatedResultsPageStillShowsTheMatch() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val results = FacialRecognitionResults("87%" to ResultsStatus.OK, false)
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content,
            FacialRecognitionResultsFragment.newInstance(File("face.jpg"), File("id.jpg"), results)).commitNow()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val page = controller.get().supportFragmentManager.fragments.single().requireView()
        assertEquals("87%", page.findViewById<TextView>(R.id.skipCurrentValidationPhase).text.toString())
    }
}
