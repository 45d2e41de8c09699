/*
 * Wraps the item_break layout, whose root is a single MaterialTextView, so bind looks up no
 * children and only casts the root. breakText and getRoot() return the same view object.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemBreakBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView breakText;

  private ItemBreakBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView breakText) {
    this.rootView = rootView;
    this.breakText = breakText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the layout root itself, so no id lookup is needed; a root of any other type
    // throws ClassCastException here.
    MaterialTextView breakText = (MaterialTextView) rootView;

    return new ItemBreakBinding((MaterialTextView) rootView, breakText);
  }
}
