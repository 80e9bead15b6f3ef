/*
 * Holds static int identifiers for biometrics texts. These cover the prompt's title, subtitle and
 * cancel label, plus the title, message and button texts of a promote dialog and a failure-clear
 * dialog. The private constructor prevents instances.
 */
package com.cylanix.core.libs.accountbiometrics;

public final class R$string {
  public static final int account_biometric_prompt_cancel = 2131951661;

  public static final int account_biometric_prompt_subtitle = 2131951662;

  public static final int account_biometric_prompt_title = 2131951663;

  public static final int account_biometrics_dialog_failure_clear_dismiss = 2131951664;

  public static final int account_biometrics_dialog_failure_clear_message = 2131951665;

  public static final int account_biometrics_dialog_failure_clear_title = 2131951666;

  public static final int account_biometrics_dialog_promote_dismiss = 2131951667;

  public static final int account_biometrics_dialog_promote_message = 2131951668;

  public static final int account_biometrics_dialog_promote_positive = 2131951669;

  public static final int account_biometrics_dialog_promote_title = 2131951670;

  private R$string() {
  }
}
