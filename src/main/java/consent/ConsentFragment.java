/*
 * Shows the consent choices as an ordinary fragment placed in a container and recorded on the back
 * stack, with four category switches pre-checked from the given set. onCreateView binds the view
 * fields and onViewCreated sets switch states, wires Learn more and Save, and applies non-zero
 * colour overrides. Save calls saveSelection, which builds the allowed category set for the
 * optional ResultListener, then pops the back stack through the FragmentManager given at
 * construction. A copy the framework restores from saved state pops itself in onCreate through its
 * parent manager.
 */
package consent;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.osano.mobile_sdk.data.model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import callback.LearnMoreHandler;
import sdk.ConsentManager;
import sdk.Drawables;
import sdk.Ids;
import sdk.Layouts;
import util.TintUtils;

public class ConsentFragment extends Fragment {
  /**
   * Tag ConsentUi uses when adding this fragment.
   */
  public static final String TAG = "j";

  /**
   * Manager used only to pop the back stack on Save; the no-argument constructor leaves it null.
   */
  private final FragmentManager fragmentManager;
  /**
   * Starting consent state, read once in onViewCreated to set the switches.
   */
  private final Set<Category> selectedCategories;
  /**
   * Each styling int is applied only when non-zero, so zero keeps the layout's default.
   */
  private final int backgroundColor;
  private final int textColor;
  private final int switchTint;
  private final int buttonTint;
  private final int buttonTextColor;
  private final LearnMoreHandler settingsHandler;
  /**
   * Optional; when null, Save removes the fragment without reporting the choice.
   */
  private ConsentManager.ResultListener resultListener;

  private ConstraintLayout rootLayout;
  private TextView headerText;
  private TextView bodyText1;
  private TextView bodyText2;
  private TextView bodyText3;
  private TextView bodyText4;
  private TextView bodyText5;
  private TextView bodyText6;
  private TextView bodyText7;
  private TextView bodyText8;
  private TextView bodyText9;
  private TextView learnMoreText;
  private SwitchCompat essentialSwitch;
  private SwitchCompat marketingSwitch;
  private SwitchCompat personalizationSwitch;
  private SwitchCompat analyticsSwitch;
  private ImageButton closeButton;
  private TextView saveButton;

  public ConsentFragment(@NonNull FragmentManager fragmentManager, Set<Category> selectedCategories, int backgroundColor, int textColor, int switchTint, int buttonTint, int buttonTextColor, @NonNull LearnMoreHandler settingsHandler, @Nullable ConsentManager.ResultListener resultListener) {
    this.fragmentManager = fragmentManager;
    this.selectedCategories = selectedCategories;
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.switchTint = switchTint;
    this.buttonTint = buttonTint;
    this.buttonTextColor = buttonTextColor;
    this.settingsHandler = settingsHandler;
    this.resultListener = resultListener;
  }

  /**
   * The framework's constructor for a screen it recreates. The listener and handlers can't be
   * restored, so that copy closes at once in onCreate.
   */
  public ConsentFragment() {
    // Null manager, empty set, zero colours, no-op handler and no listener; onCreate removes such
    // a restored copy before it is used.
    this(null, Collections.<Category>emptySet(), 0, 0, 0, 0, 0, () -> { }, null);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses getParentFragmentManager because the stored manager is null for a restored copy; state
    // is null on a first show, so this runs only after recreation.
    if (savedInstanceState != null) {
      getParentFragmentManager().popBackStack();
    }
  }

  /**
   * Delegates to the handler; the fragment stays on screen.
   */
  private void onLearnMoreClicked(View v) {
    settingsHandler.onLearnMore();
  }

  /**
   * saveSelection reads the switches before the fragment is removed, so the listener gets what the
   * user saw.
   */
  private void onSaveClicked(View v) {
    saveSelection();
    // popBackStack removes the newest back-stack entry asynchronously; when shown through
    // ConsentUi, that entry is the transaction that added this fragment.
    fragmentManager.popBackStack();
  }

  /**
   * Example: only the personalization switch on, Essential checked from the start set, gives the
   * list Essential, Essential, Personalization; the listener gets {Essential, Personalization}.
   */
  private void saveSelection() {
    List<Category> allowedCategories = new ArrayList<>();
    // Added regardless of the switches, so Essential is always in the reported set.
    allowedCategories.add(Category.Essential);

    if (essentialSwitch.isChecked()) {
      allowedCategories.add(Category.Essential);
    }
    if (marketingSwitch.isChecked()) {
      allowedCategories.add(Category.Marketing);
    }
    if (personalizationSwitch.isChecked()) {
      allowedCategories.add(Category.Personalization);
    }
    if (analyticsSwitch.isChecked()) {
      allowedCategories.add(Category.Analytics);
    }
    if (!analyticsSwitch.isChecked() && !personalizationSwitch.isChecked() && !marketingSwitch.isChecked()) {
      // all non-essential switches are unchecked: only Essential is sent
      allowedCategories.add(Category.Essential);
    }

    if (resultListener != null) {
      // The HashSet removes the repeated Essential entries and hands the listener a new set.
      resultListener.onSuccess(new HashSet<>(allowedCategories));
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false; the transaction inserts the returned view into the container passed
    // to add.
    View view = inflater.inflate(Layouts.consentView, container, false);

    rootLayout = view.findViewById(Ids.rootLayout);
    closeButton = view.findViewById(Ids.closeButton);
    saveButton = view.findViewById(Ids.saveButton);
    headerText = view.findViewById(Ids.headerText);
    bodyText1 = view.findViewById(Ids.bodyText1);
    bodyText2 = view.findViewById(Ids.bodyText2);
    bodyText3 = view.findViewById(Ids.bodyText3);
    bodyText4 = view.findViewById(Ids.bodyText4);
    bodyText5 = view.findViewById(Ids.bodyText5);
    bodyText6 = view.findViewById(Ids.bodyText6);
    bodyText7 = view.findViewById(Ids.bodyText7);
    bodyText8 = view.findViewById(Ids.bodyText8);
    bodyText9 = view.findViewById(Ids.bodyText9);
    learnMoreText = view.findViewById(Ids.learnMoreText);
    essentialSwitch = view.findViewById(Ids.essentialSwitch);
    marketingSwitch = view.findViewById(Ids.marketingSwitch);
    personalizationSwitch = view.findViewById(Ids.personalizationSwitch);
    analyticsSwitch = view.findViewById(Ids.analyticsSwitch);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // No close button here; leaving with the back button pops the entry without a listener call.
    closeButton.setVisibility(View.GONE);
    essentialSwitch.setChecked(selectedCategories.contains(Category.Essential));
    // Set checked first, then locked, so Essential shows its stored state and cannot be toggled.
    essentialSwitch.setEnabled(false);
    marketingSwitch.setChecked(selectedCategories.contains(Category.Marketing));
    personalizationSwitch.setChecked(selectedCategories.contains(Category.Personalization));
    analyticsSwitch.setChecked(selectedCategories.contains(Category.Analytics));
    learnMoreText.setOnClickListener(this::onLearnMoreClicked);
    saveButton.setOnClickListener(this::onSaveClicked);

    // Apply styling if provided
    if (backgroundColor != 0) {
      // A colour of exactly 0 cannot be applied, since zero means no override.
      rootLayout.setBackgroundColor(backgroundColor);
    }
    if (textColor != 0) {
      // Only the header and nine body texts use textColor; the Save label takes buttonTextColor.
      headerText.setTextColor(textColor);
      bodyText1.setTextColor(textColor);
      bodyText2.setTextColor(textColor);
      bodyText3.setTextColor(textColor);
      bodyText4.setTextColor(textColor);
      bodyText5.setTextColor(textColor);
      bodyText6.setTextColor(textColor);
      bodyText7.setTextColor(textColor);
      bodyText8.setTextColor(textColor);
      bodyText9.setTextColor(textColor);
    }
    if (switchTint != 0) {
      TintUtils.tintSwitch(essentialSwitch, switchTint);
      TintUtils.tintSwitch(marketingSwitch, switchTint);
      TintUtils.tintSwitch(personalizationSwitch, switchTint);
      TintUtils.tintSwitch(analyticsSwitch, switchTint);
    }
    if (buttonTint != 0) {
      // The background drawable is loaded before tinting it; requireContext does not throw because
      // the fragment is attached while its view is created.
      Drawable drawable = ContextCompat.getDrawable(requireContext(), Drawables.buttonBackground);
      drawable = TintUtils.tintDrawable(drawable, buttonTint);
      saveButton.setBackground(drawable);
    }
    if (buttonTextColor != 0) {
      saveButton.setTextColor(buttonTextColor);
    }
  }
}
