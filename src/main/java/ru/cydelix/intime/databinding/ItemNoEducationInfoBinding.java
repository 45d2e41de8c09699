/*
 * Wraps the item_no_education_info layout, whose root is a MaterialCardView with no child views
 * exposed. bind makes no lookups; it only null-checks and casts the root, so getRoot() is the
 * binding's only accessor.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import ru.cydelix.intime.R;

public final class ItemNoEducationInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemNoEducationInfoBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoEducationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoEducationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is added through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_no_education_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoEducationInfoBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a MaterialCardView throws ClassCastException here.
    return new ItemNoEducationInfoBinding((MaterialCardView) rootView);
  }
}
