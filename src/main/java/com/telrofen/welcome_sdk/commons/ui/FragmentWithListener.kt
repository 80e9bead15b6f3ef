package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** A step's fragment whose host activity is its listener [T]; shows and hides the keyboard for its input. */
abstract class FragmentWithListener<T> : Fragment() {
    @Suppress("UNCHECKED_CAST")
    protected val listener: T
        get() = requireActivity() as T

    protected fun showKeyboard(view: View) {
        inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    protected fun hideKeyboard() {
        view?.let { inputMethodManager().hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private fun inputMethodManager() =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
