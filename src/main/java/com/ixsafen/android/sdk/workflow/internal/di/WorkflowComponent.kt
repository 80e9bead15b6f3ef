/*
 * Abstract ViewModel that exposes a WorkflowViewModel, injects a WorkflowFragment and is built
 * through Factory. When its ViewModelStore clears it, onCleared also closes the WorkflowViewModel.
 */
package com.ixsafen.android.sdk.workflow.internal.di

import androidx.lifecycle.ViewModel
import com.ixsafen.android.sdk.workflow.internal.ui.WorkflowFragment
import com.ixsafen.android.sdk.workflow.internal.ui.WorkflowViewModel

internal abstract class WorkflowComponent : ViewModel() {

  abstract val workflowViewModel: WorkflowViewModel

  abstract fun inject(workflowFragment: WorkflowFragment)

  internal interface Factory {
    fun create(): WorkflowComponent
  }

  override fun onCleared() {
    super.onCleared()
    workflowViewModel.close()
  }
}
