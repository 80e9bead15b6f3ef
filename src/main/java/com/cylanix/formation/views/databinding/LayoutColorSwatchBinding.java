package com.cylanix.formation.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylanix.formation.views.R;

/**
 * View binding of layout_color_swatch, in the form the build tools write.
 */
public final class LayoutColorSwatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView textViewColorHex;

  @NonNull
  public final TextView textViewColorName;

  private LayoutColorSwatchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView textViewColorHex, @NonNull TextView textViewColorName) {
    this.rootView = rootView;
    this.container = container;
    this.textViewColorHex = textViewColorHex;
    this.textViewColorName = textViewColorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_color_swatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorSwatchBinding bind(@NonNull View rootView) {
    return new LayoutColorSwatchBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.text_view_color_hex),
        rootView.findViewById(R.id.text_view_color_name));
  }
}
