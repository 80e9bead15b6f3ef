package com.cylanix.core.libs.accountverification

import android.app.Application
import android.view.View
import android.widget.TextView
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.core.libs.accountverification.contract.IAccountVerification
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.coremodules.ioc.CoreIoC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** verifyUserAsync shows the /verification page in a modal: true once the page completes, false when closed. */
@RunWith(RobolectricTestRunner::class)
class AccountVerificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun verifyUserIsTrueWhenThePageCompletesAndFalseWhenTheModalIsClosed() {
        IDScanPage.start(app)
        if (CoreIoC.instance.resolve(IModalPresenter::class.java) == null) ModalPresenter.instance.initialize()
        val verification = CoreIoC.instance.resolve(IAccountVerification::class.java)!!

        val completed = verification.verifyUserAsync(null)
        var modal = AccountHost.openedModal(app)
        assertEquals("Verify your identity", modal.get().findViewById<TextView>(R.id.title).text.toString())
        val page = AccountHost.webViewIn(modal.get())
        assertEquals("/verification", page.getSource())
        AccountHost.pagePosts(page, "flow-complete", "complete", null)
        AccountHost.closed(modal)
        assertTrue(AccountHost.await(completed))

        val closed = verification.verifyUserAsync(null)
        modal = AccountHost.openedModal(app)
        modal.get().findViewById<View>(R.id.leadingActionIcon).performClick()
        AccountHost.closed(modal)
        assertFalse(AccountHost.await(closed))
    }
}
