/*
 * Binds the fragment_modal_content layout: a LinearLayout root over a content frame, a toolbar, a
 * title, and leading and trailing action slots. Each slot has a button, an icon, a button
 * container and a custom item container. Both inflate overloads inflate the layout and pass its
 * root to bind, which finds all eleven child views by ID before it builds the binding. Callers
 * therefore get every field filled or an exception, never a partly filled binding.
 */
package com.cylanix.core.libs.modalpresenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.core.libs.modalpresenter.R;

import com.cylanix.formation.views.components.FDIcon;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentModalContentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is cast to LinearLayout only after every child
   * lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MaterialButton leadingActionButton;

  @NonNull
  public final FrameLayout leadingActionButtonContainer;

  @NonNull
  public final FDIcon leadingActionIcon;

  @NonNull
  public final FrameLayout leadingCustomActionItemContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton trailingActionButton;

  @NonNull
  public final FrameLayout trailingActionButtonContainer;

  @NonNull
  public final FDIcon trailingActionIcon;

  @NonNull
  public final FrameLayout trailingCustomActionItemContainer;

  /**
   * Private, so instances come only from bind, which has already found every argument. It stores
   * the references without further checks.
   */
  private FragmentModalContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull MaterialButton leadingActionButton,
      @NonNull FrameLayout leadingActionButtonContainer, @NonNull FDIcon leadingActionIcon,
      @NonNull FrameLayout leadingCustomActionItemContainer, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton trailingActionButton,
      @NonNull FrameLayout trailingActionButtonContainer, @NonNull FDIcon trailingActionIcon,
      @NonNull FrameLayout trailingCustomActionItemContainer) {
    this.rootView = rootView;
    this.content = content;
    this.leadingActionButton = leadingActionButton;
    this.leadingActionButtonContainer = leadingActionButtonContainer;
    this.leadingActionIcon = leadingActionIcon;
    this.leadingCustomActionItemContainer = leadingCustomActionItemContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.trailingActionButton = trailingActionButton;
    this.trailingActionButtonContainer = trailingActionButtonContainer;
    this.trailingActionIcon = trailingActionIcon;
    this.trailingCustomActionItemContainer = trailingCustomActionItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to apply to.
   */
  @NonNull
  public static FragmentModalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches manually below, so bind receives the inflated root rather
    // than the parent. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_modal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from fragment_modal_content. A root that is not a LinearLayout can
   * pass every lookup but still fails with ClassCastException when the binding is built.
   */
  @NonNull
  public static FragmentModalContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the error path with id still holding the ID that failed,
    // so the order of the lookups decides which missing view is named.
    missingId: {
      id = R.id.content;
      // Each cast assumes the view with that ID has the expected type. A view of another type
      // throws ClassCastException here instead of the missing-view error.
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leadingActionButton;
      MaterialButton leadingActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (leadingActionButton == null) {
        break missingId;
      }

      id = R.id.leadingActionButtonContainer;
      FrameLayout leadingActionButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leadingActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.leadingActionIcon;
      FDIcon leadingActionIcon = (FDIcon) ViewBindings.findChildViewById(rootView, id);
      if (leadingActionIcon == null) {
        break missingId;
      }

      id = R.id.leadingCustomActionItemContainer;
      FrameLayout leadingCustomActionItemContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leadingCustomActionItemContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trailingActionButton;
      MaterialButton trailingActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (trailingActionButton == null) {
        break missingId;
      }

      id = R.id.trailingActionButtonContainer;
      FrameLayout trailingActionButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (trailingActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.trailingActionIcon;
      FDIcon trailingActionIcon = (FDIcon) ViewBindings.findChildViewById(rootView, id);
      if (trailingActionIcon == null) {
        break missingId;
      }

      id = R.id.trailingCustomActionItemContainer;
      FrameLayout trailingCustomActionItemContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (trailingCustomActionItemContainer == null) {
        break missingId;
      }

      return new FragmentModalContentBinding((LinearLayout) rootView, content, leadingActionButton,
          leadingActionButtonContainer, leadingActionIcon, leadingCustomActionItemContainer, title,
          toolbar, trailingActionButton, trailingActionButtonContainer, trailingActionIcon,
          trailingCustomActionItemContainer);
    }
    // Converts the numeric ID to its resource name. For example, if every view before title is
    // found but title is absent, id is R.id.title and the message names it in package:id/title
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so a mismatched layout fails at bind time, before any
    // field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
