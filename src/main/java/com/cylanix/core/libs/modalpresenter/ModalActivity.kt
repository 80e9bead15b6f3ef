/*
 * Hosts a stack of ModalContentFragment screens, each keyed by a UUID from an intent. The first
 * creation adds the root fragment and tells ModalActivityViewModel about it. Later intents
 * delivered to the running activity push more fragments with a slide-in. The activity draws edge
 * to edge and finishes with a slide-out when the view model emits onDismissModalRoot.
 */
package com.cylanix.core.libs.modalpresenter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cylanix.core.libs.modalpresenter.databinding.ActivityModalBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class ModalActivity : AppCompatActivity() {

    private lateinit var binding: ActivityModalBinding

    private lateinit var viewModel: ModalActivityViewModel

    /**
     * Always reads the intent the activity was started with, because onNewIntent does not replace
     * it.
     */
    private val uuid: String
        get() = intent.getStringExtra("UUID_KEY") ?: ""

    private fun launchModalFragment(uuid: String, withAnimations: Boolean) {
        val args = bundleOf("UUID_KEY" to uuid)

        // State loss is allowed, so a push that arrives after onSaveInstanceState is still
        // committed rather than throwing.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)

            if (withAnimations) {
                setCustomAnimations(R.anim.slide_in_right, R.anim.none)
            }

            add<ModalContentFragment>(
                containerViewId = R.id.fragment_container_view,
                args = args
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun applyStatusBar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Top padding stays zero so content sits under the transparent status bar, while the
            // other sides avoid the system bars.
            v.updatePadding(
                left = inset.left,
                top = 0,
                right = inset.right,
                bottom = inset.bottom
            )

            return@setOnApplyWindowInsetsListener insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[ModalActivityViewModel::class.java]

        // On recreation the fragment manager restores the fragments and the view model survives,
        // so adding the root again would duplicate it.
        if (savedInstanceState == null) {
            launchModalFragment(uuid, false)
            viewModel.onRootModalCreated(uuid)
        }

        binding = ActivityModalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBar()

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.none)

        // Each emission closes the whole modal, and collection stops when lifecycleScope is
        // cancelled at destruction.
        viewModel.onDismissModalRoot.onEach {
            finish()
            overridePendingTransition(R.anim.none, R.anim.slide_out_bottom)
        }.launchIn(lifecycleScope)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        launchModalFragment(intent.getStringExtra("UUID_KEY") ?: "", true)
    }
}
