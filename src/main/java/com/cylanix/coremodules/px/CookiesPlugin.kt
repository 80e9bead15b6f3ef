package com.cylanix.coremodules.px

class CookiesPlugin : ICookiesPlugin {

  override val id = "cylanix/core-px/cookies"
  private var vid: String? = null
  /**
   * Before setVid is called, the _pxvid cookie is still sent, with an empty value.
   */
  override fun getCookies(): Map<String, String> = mapOf("_pxvid" to (vid ?: ""))

  override fun setVid(vid: String) {
    this.vid = vid
  }
}
