package com.cylanix.core.libs.accountverification

import com.cylanix.coremodules.config.contract.AppDomain

/**
 * The result is true only when the flow reports completion. Errors surface as exceptions rather
 * than as false, so callers wrap this suspend call in try/catch, as the example below shows.
 */
interface IVerificationPresenter {

    /**
     * Makes a call to the verification flow. This function will return a boolean value that
     * indicates whether the verification flow completed successfully. It will also throw any
     * exceptions encountered.
     *
     * Following is the example of using this suspend function in a coroutine:
     *      lifecycleScope.launch {
     *         try {
     *             val result = presentVerification()
     *             println("Verification completed: $result")
     *         } catch (e: Exception) {
     *             println("Exception thrown: ${e.message}")
     *         }
     *      }
     *
     * @param appDomain An optional [AppDomain] for the modal and the verification web view.
     * If not set, the web view uses the one from the core config.
     * @return A boolean value indicating a successful completion of the flow.
     */
    suspend fun presentVerification(appDomain: AppDomain? = null): Boolean
}
