/*
 * Mutable pair holding a progress count and its total.
 */
package com.telrofen.welcome_sdk.data.remote;

public class ProgressState {

  public int progress;
  public int total;

  public ProgressState(int progress, int total) {
    this.progress = progress;
    this.total = total;
  }
}
