/*
 * Holds integer resource IDs of the two modal presenter layouts that the binding classes inflate.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$layout {
  public static final int activity_modal = 2131558431;

  public static final int fragment_modal_content = 2131558556;

  private R$layout() {
  }
}
