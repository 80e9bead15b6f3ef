package com.telrofen.welcome_sdk.commons.ui.checkbox

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/** List of checkboxes, one per item text; reports each tap with the item and its position. */
class CheckboxRecyclerViewAdapter(
    private val items: Array<String>,
    private val onItemClicked: (String, Int) -> Unit
) : RecyclerView.Adapter<CheckboxRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.checkBox.text = items[position]
        holder.checkBox.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClicked(items[index], index)
        }
    }

    override fun getItemCount(): Int = items.size
}
