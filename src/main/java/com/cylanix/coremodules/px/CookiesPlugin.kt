/*
 * Exposes one _pxvid cookie holding the vid set after SDK start, or an empty string before that.
 */
package com.cylanix.coremodules.px

internal class CookiesPlugin : ICookiesPlugin {

  override val id = "cylanix/core-px/cookies"
  private var vid: String? = null
  override val cookies: Map<String, String>
    get() = mapOf("_pxvid" to (vid ?: ""))

  override fun setVid(vid: String) {
    this.vid = vid
  }
}
