package com.cylanix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylanix.sportsbook.ca.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The view binding of layout/styled_full_screen_dialog_with_two_dismiss_options. */
public final class StyledFullScreenDialogWithTwoDismissOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button cta;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final Button dismissAndDontAskAgain;

  private StyledFullScreenDialogWithTwoDismissOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button cta, @NonNull Button dismiss, @NonNull Button dismissAndDontAskAgain) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.cta = cta;
    this.dismiss = dismiss;
    this.dismissAndDontAskAgain = dismissAndDontAskAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyledFullScreenDialogWithTwoDismissOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyledFullScreenDialogWithTwoDismissOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.styled_full_screen_dialog_with_two_dismiss_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyledFullScreenDialogWithTwoDismissOptionsBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle)));
    }
    Button cta = ViewBindings.findChildViewById(rootView, R.id.cta);
    if (cta == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cta)));
    }
    Button dismiss = ViewBindings.findChildViewById(rootView, R.id.dismiss);
    if (dismiss == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dismiss)));
    }
    Button dismissAndDontAskAgain = ViewBindings.findChildViewById(rootView, R.id.dismiss_and_dont_ask_again);
    if (dismissAndDontAskAgain == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dismiss_and_dont_ask_again)));
    }
    return new StyledFullScreenDialogWithTwoDismissOptionsBinding((LinearLayout) rootView, title, subtitle, cta, dismiss, dismissAndDontAskAgain);
  }
}
