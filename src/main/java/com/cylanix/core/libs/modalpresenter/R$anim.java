/*
 * Holds integer resource IDs for the modal presenter's animations: one named none, two slide-in
 * variants and one slide-out.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$anim {
  public static final int none = 2130772018;

  public static final int slide_in_bottom = 2130772061;

  public static final int slide_in_right = 2130772062;

  public static final int slide_out_bottom = 2130772063;

  private R$anim() {
  }
}
