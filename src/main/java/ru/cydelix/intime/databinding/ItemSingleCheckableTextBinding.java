/*
 * Wraps a layout made of a single MaterialCheckBox, exposing that checkbox both as the root and as
 * singleTextView. bind only null-checks and casts the root, so no child lookup can fail.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.cydelix.intime.R;

public final class ItemSingleCheckableTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox singleTextView;

  private ItemSingleCheckableTextBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox singleTextView) {
    this.rootView = rootView;
    this.singleTextView = singleTextView;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleCheckableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleCheckableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflated checkbox receives layout parameters built by that parent even
    // when it is not attached.
    View root = inflater.inflate(R.layout.item_single_checkable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleCheckableTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than MaterialCheckBox throws ClassCastException; singleTextView
    // ends up the same object as the root.
    MaterialCheckBox singleTextView = (MaterialCheckBox) rootView;

    return new ItemSingleCheckableTextBinding((MaterialCheckBox) rootView, singleTextView);
  }
}
