package com.telrofen.welcome_sdk.ui.tutorial.fragments

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialFragmentsTest {

    @Test
    fun everyTutorialPageShowsItsLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages: List<Fragment> = listOf(
            TutorialFront1Fragment.newInstance(), TutorialFront2Fragment.newInstance(),
            TutorialFront3Fragment.newInstance(), TutorialFront4Fragment.newInstance(),
            TutorialPassport1Fragment.newInstance(), TutorialPassport2Fragment.newInstance(),
            TutorialPassport3Fragment.newInstance(), TutorialPassport4Fragment.newInstance(),
        )
        for (page in pages) {
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(page.javaClass.simpleName, page.view)
        }
    }
}
