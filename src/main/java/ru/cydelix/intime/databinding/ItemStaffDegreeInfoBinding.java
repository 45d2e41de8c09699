/*
 * Holds typed references to the staff degree info layout: a constraint-layout root with degree and
 * rank texts, their title texts, and a plain View named dividerView. Inflation and binding form
 * one path, with each inflate method finishing in bind. bind resolves all five children before
 * construction, so a returned instance never has a null field and a missing child fails the whole
 * bind.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemStaffDegreeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView degreeText;

  @NonNull
  public final MaterialTextView degreeTitleText;

  /**
   * Typed only as View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView rankText;

  @NonNull
  public final MaterialTextView rankTitleText;

  private ItemStaffDegreeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView degreeText, @NonNull MaterialTextView degreeTitleText,
      @NonNull View dividerView, @NonNull MaterialTextView rankText,
      @NonNull MaterialTextView rankTitleText) {
    this.rootView = rootView;
    this.degreeText = degreeText;
    this.degreeTitleText = degreeTitleText;
    this.dividerView = dividerView;
    this.rankText = rankText;
    this.rankTitleText = rankTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffDegreeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffDegreeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the root without attaching it; addView below attaches
    // only on request.
    View root = inflater.inflate(R.layout.item_staff_degree_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffDegreeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups run in the order degreeText, degreeTitleText, dividerView, rankText,
    // rankTitleText; with rankText and rankTitleText both missing, id ends as R.id.rankText and
    // only that name is reported.
    missingId: {
      id = R.id.degreeText;
      MaterialTextView degreeText = ViewBindings.findChildViewById(rootView, id);
      if (degreeText == null) {
        break missingId;
      }

      id = R.id.degreeTitleText;
      MaterialTextView degreeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (degreeTitleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.rankText;
      MaterialTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.rankTitleText;
      MaterialTextView rankTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleText == null) {
        break missingId;
      }

      return new ItemStaffDegreeInfoBinding((ConstraintLayout) rootView, degreeText,
          degreeTitleText, dividerView, rankText, rankTitleText);
    }
    // Reached only after a break, so id names the lookup that failed; getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
