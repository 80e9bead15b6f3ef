/*
 * Shows a RecyclerView list of document rows whose only data is a count, so row n has no content
 * beyond its number. The host sets the count through updatedNumberOfDocs, which rebinds every row.
 * Each row shows a numbered title and an underlined "view document" link. Tapping the link passes
 * the row's zero-based position to the callback given at construction.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkAesDocsRvItemBinding

internal class DocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return numberOfDocs
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The untyped holder is cast to ViewHolder, which holds because createDocumentHolder only
        // ever creates ViewHolder instances.
        onBindViewHolder(holder as ViewHolder, position)
    }

    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createDocumentHolder(parent, viewType)

    @SuppressLint("NotifyDataSetChanged")
    fun updatedNumberOfDocs(number: Int) {
        // Skips the full refresh when the count is unchanged; calling with 3 twice rebinds only
        // once.
        if (numberOfDocs != number) {
            this.numberOfDocs = number
            notifyDataSetChanged()
        }
    }

    fun createDocumentHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OnboardSdkAesDocsRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding, onViewDocumentClicked)
        return viewHolder
    }

    internal class ViewHolder(
        private val binding: OnboardSdkAesDocsRvItemBinding,
        private val onViewDocumentClicked: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val context: Context = binding.root.context
            binding.title.text =
                context.getString(R.string.onboard_sdk_aes_documents_list_item_title, position + 1)
            SpannableString(context.getString(R.string.onboard_sdk_aes_documents_list_item_view_doc)).apply {
                // The underline spans the whole text, from 0 to length.
                setSpan(UnderlineSpan(), 0, length, 0)
                binding.viewDocument.text = this
            }
            // The listener is set again on every bind so that a recycled row reports its current
            // position.
            binding.viewDocument.setOnClickListener { onViewDocumentClicked(position) }
        }
    }
}
