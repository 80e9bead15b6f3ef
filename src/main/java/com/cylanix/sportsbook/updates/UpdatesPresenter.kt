/*
 * Lifecycle and event contract for presenters that react to deprecation updates.
 */
package com.cylanix.sportsbook.updates

interface UpdatesPresenter {
    fun onResume()
    fun onPause()
    fun onEventMainThread(event: PromptUserNewDeprecationUpdate)
}
