package com.telrofen.welcome_sdk.ui.aes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAesBinding
import com.telrofen.welcome_sdk.modules.AES
import kotlinx.coroutines.launch

/** Screen of the e-signature (AES) step: upload a PDF when the module asks for it, view the documents, sign them. */
class AESActivity : AppCompatActivity() {

    internal val viewModel: AESViewModel by viewModels {
        viewModelFactory {
            initializer {
                AESViewModel(AES(intent.getBooleanExtra(EXTRA_UPLOAD, false), intent.getBooleanExtra(EXTRA_DOWNLOAD, false)))
            }
        }
    }
    internal lateinit var binding: OnboardSdkActivityAesBinding
    internal val rvAdapter = DocumentsAdapter(onViewDocumentClicked = OpenPdfAction(this))

    private val pickPdf = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { contentResolver.openInputStream(it)?.use { input -> viewModel.uploadPdf(input.readBytes()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardSdkActivityAesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.documentsList.layoutManager = LinearLayoutManager(this)
        binding.documentsList.adapter = rvAdapter
        binding.continueButton.setOnClickListener { viewModel.onContinueClicked() }
        binding.aesUploadLayout.aesUploadContinueButton.setOnClickListener { pickPdf.launch(arrayOf("application/pdf")) }
        lifecycleScope.launch { observeUiState() }
        lifecycleScope.launch { viewModel.finishActivity.collect(FinishActivityCollector(this@AESActivity)) }
    }

    internal fun updateViewState(state: AESScreenState) {
        val uploading = state == AESScreenState.Upload || state == AESScreenState.Uploading || state == AESScreenState.UploadingFailed
        binding.aesUploadLayout.root.visibility = if (uploading) View.VISIBLE else View.GONE
        binding.documentsList.visibility = if (uploading) View.GONE else View.VISIBLE
        binding.continueButton.visibility = if (uploading) View.GONE else View.VISIBLE
        val busy = state == AESScreenState.Uploading || state == AESScreenState.LoadingDocuments || state == AESScreenState.Signing
        binding.aesProgress.visibility = if (busy) View.VISIBLE else View.GONE
    }

    internal fun openPDFDocument(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf"))
    }

    companion object {
        private const val EXTRA_UPLOAD = "onboard_sdk_aes_upload_document"
        private const val EXTRA_DOWNLOAD = "onboard_sdk_aes_download_document"

        @JvmStatic
        fun start(context: Context, module: AES) {
            context.startActivity(
                Intent(context, AESActivity::class.java)
                    .putExtra(EXTRA_UPLOAD, module.uploadDocument)
                    .putExtra(EXTRA_DOWNLOAD, module.downloadDocument)
            )
        }
    }
}
