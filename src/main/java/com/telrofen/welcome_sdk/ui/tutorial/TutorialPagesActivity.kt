package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialBinding
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** Pages of an ID tutorial; Continue turns the page, and on the last one starts the capture of [documentType]. */
abstract class TutorialPagesActivity : BaseActivity(), TutorialContract.View {

    protected abstract val pages: List<() -> Fragment>
    protected abstract val documentType: DocumentType
    protected abstract val presenter: TutorialContract.Presenter?

    private lateinit var binding: OnboardSdkActivityTutorialBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pages.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
        }
        binding.continueButton.setOnClickListener {
            if (binding.pages.currentItem < pages.lastIndex) {
                binding.pages.currentItem = binding.pages.currentItem + 1
            } else {
                BaseValidationActivity.startDocumentValidation(this, null, documentType, null)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        handleExit { _, _ -> presenter?.submitCancelledResult() }
    }

    override fun safeOnDestroy() {
        presenter?.onDestroy()
        super.safeOnDestroy()
    }
}
