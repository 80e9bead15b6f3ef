package com.cylanix.arch.prefstore

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPrefsWrapperTest {
    @Test
    fun readsBackWhatWasCommittedWithDefaultsForAbsentKeys() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        val store: KeyValueStore = SharedPrefsWrapper(prefs)
        store.edit().put("region", "NJ").put("onboarded", true).put("since", 42L).commit()

        assertEquals("NJ", store.getString("region", "none"))
        assertEquals(true, store.getBool("onboarded", false))
        assertEquals(42L, store.getLong("since", 0L))
        assertEquals("none", store.getString("absent", "none"))
        assertEquals(7L, store.getLong("absent", 7L))
    }
}
