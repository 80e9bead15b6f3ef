/*
 * Opens the consent screen in one of three forms and routes the user's choice back into the
 * consent manager. The Builder gathers a context, the ConsentManager and an optional
 * ResultListener, and builds the immutable ConsentUi. show wraps the caller's listener so a saved
 * selection is first stored with setConsentedCategories and then forwarded, and it hands the
 * screen the manager's current categories as the starting switch state. Learn more on every screen
 * opens a fixed web page through an ACTION_VIEW intent.
 */
package consent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.osano.mobile_sdk.data.model.Category;
import com.osano.mobile_sdk.ui.DisplayMode;

import java.util.HashSet;
import java.util.Set;

import callback.LearnMoreHandler;
import sdk.ConsentManager;

/**
 * Responsible for showing the consent UI.
 */
public class ConsentUi {

  @NonNull
  private final Context context;
  @NonNull
  private final ConsentManager consentManager;
  @Nullable
  private final ConsentManager.ResultListener resultListener;
  /**
   * The Builder has no setters for the colours or containerId, so they keep the int default 0,
   * which each screen reads as no override.
   */
  private final int backgroundColor;
  private final int textColor;
  private final int switchTint;
  private final int buttonTint;
  private final int buttonTextColor;
  private final int containerId;

  /**
   * Protected so instances come from Builder.build; copies each Builder field once.
   */
  protected ConsentUi(Builder builder) {
    this.context = builder.context;
    this.consentManager = builder.consentManager;
    this.resultListener = builder.resultListener;
    this.backgroundColor = builder.backgroundColor;
    this.textColor = builder.textColor;
    this.switchTint = builder.switchTint;
    this.buttonTint = builder.buttonTint;
    this.buttonTextColor = builder.buttonTextColor;
    this.containerId = builder.containerId;
  }

  /**
   * Used as the LearnMoreHandler passed to every screen form.
   */
  private void openPrivacyPolicy() {
    openUrl(context);
  }

  /**
   * Opens the fixed web page in an external browser.
   *
   * @param context the context
   */
  private void openUrl(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("https://www.osano.com/in/cmp/mobile"));
    // Started from the Context given to the Builder.
    context.startActivity(intent);
  }

  /**
   * Shows the consent UI in the given display mode.
   */
  protected void show(@NonNull FragmentManager fragmentManager, DisplayMode displayMode) {
    // Wrapper passed to the screen instead of the caller's listener, so storing the choice happens
    // even when resultListener is null.
    ConsentManager.ResultListener listener = new ConsentManager.ResultListener() {
      @Override
      public void onFailure(@Nullable Throwable error) {
        if (resultListener != null) {
          resultListener.onFailure(error);
        }
      }

      @Override
      public void onSuccess(@NonNull Set<Category> allowedCategories) {
        // The copy is stored in the manager and given to the caller, so both see the same contents
        // regardless of what the screen does with its own set.
        Set<Category> allowedCategoriesCopy = new HashSet<>(allowedCategories);
        consentManager.setConsentedCategories(allowedCategoriesCopy, null);
        if (resultListener != null) {
          resultListener.onSuccess(allowedCategoriesCopy);
        }
      }
    };

    LearnMoreHandler settingsHandler = this::openPrivacyPolicy;

    switch (displayMode) {
      case FRAGMENT:
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Zero means no container was chosen, so the fragment goes into the activity's root
        // content view.
        int id = (containerId == 0) ? android.R.id.content : containerId;
        // addToBackStack lets ConsentFragment's popBackStack or the back button remove it.
        ft.add(id, new ConsentFragment(fragmentManager, consentManager.getConsentedCategories(), backgroundColor, textColor, switchTint, buttonTint, buttonTextColor, settingsHandler, listener), ConsentFragment.TAG)
            .addToBackStack(null).commit();
        break;

      case DIALOG:
        ConsentDialogFragment dialog = new ConsentDialogFragment(consentManager.getConsentedCategories(), backgroundColor, textColor, switchTint, buttonTint, buttonTextColor, settingsHandler, listener);
        dialog.show(fragmentManager, ConsentDialogFragment.TAG);
        break;

      case BOTTOM_SHEET:
        ConsentBottomSheet consentBottomSheet = new ConsentBottomSheet(consentManager.getConsentedCategories(), backgroundColor, textColor, switchTint, buttonTint, buttonTextColor, settingsHandler, listener);
        consentBottomSheet.show(fragmentManager, ConsentBottomSheet.TAG);
        break;

      // Any other mode shows nothing and calls no listener.
      default:
        break;
    }
  }

  /**
   * Builder class for Consent
   */
  public static class Builder {

    @NonNull
    private final Context context;
    @NonNull
    private final ConsentManager consentManager;
    @Nullable
    private ConsentManager.ResultListener resultListener;
    private int backgroundColor;
    private int textColor;
    private int switchTint;
    private int buttonTint;
    private int buttonTextColor;
    /**
     * Left at 0 unless set, which show maps to android.R.id.content.
     */
    private int containerId;

    /**
     * @param context        the context
     * @param consentManager the consent manager
     */
    public Builder(@NonNull Context context, @NonNull ConsentManager consentManager) {
      this.context = context;
      this.consentManager = consentManager;
    }

    /**
     * Build {@link ConsentUi} instance with the given settings
     */
    public ConsentUi build() {
      return new ConsentUi(this);
    }

    /**
     * Sets result listener for user category consent data
     *
     * @param resultListener The result listener
     */
    public Builder setResultListener(@Nullable ConsentManager.ResultListener resultListener) {
      this.resultListener = resultListener;
      return this;
    }

    /**
     * Builds a {@link ConsentUi} and shows it as a bottom sheet.
     */
    public ConsentUi show(@NonNull FragmentManager fragmentManager) {
      // Always uses the bottom-sheet form; the built instance is returned as well.
      ConsentUi consentUi = build();
      consentUi.show(fragmentManager, DisplayMode.BOTTOM_SHEET);
      return consentUi;
    }
  }
}
