/*
 * Holds the integer resource ID of the one theme style this module exposes.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$style {
  public static final int Theme_Casino_Mohegunsun = 2132018459;

  private R$style() {
  }
}
