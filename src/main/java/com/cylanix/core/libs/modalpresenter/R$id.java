/*
 * Holds integer view IDs for the modal presenter's layouts. The binding classes look these up to
 * find the content frame, toolbar and title, and the leading and trailing action buttons, icons
 * and containers.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$id {
  /**
   * Names the frame that FragmentModalContentBinding.bind looks up first, so it is the first one
   * reported if missing.
   */
  public static final int content = 2131362414;

  public static final int fragment_container_view = 2131362671;

  public static final int leadingActionButton = 2131362874;

  public static final int leadingActionButtonContainer = 2131362875;

  public static final int leadingActionIcon = 2131362876;

  public static final int leadingCustomActionItemContainer = 2131362877;

  public static final int title = 2131363546;

  public static final int toolbar = 2131363554;

  public static final int trailingActionButton = 2131363565;

  public static final int trailingActionButtonContainer = 2131363566;

  public static final int trailingActionIcon = 2131363567;

  public static final int trailingCustomActionItemContainer = 2131363568;

  private R$id() {
  }
}
