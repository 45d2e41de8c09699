/*
 * Wraps the bold single-text layout, a lone MaterialTextView that is both the root and
 * singleBoldTextView. Both inflate methods end in bind, which null-checks and casts the root
 * instead of searching children.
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

public final class ItemSingleTextBoldBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView singleBoldTextView;

  private ItemSingleTextBoldBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView singleBoldTextView) {
    this.rootView = rootView;
    this.singleBoldTextView = singleBoldTextView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the text view parent-specific layout parameters; it is added to
    // that parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_text_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextBoldBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MaterialTextView throws ClassCastException here.
    MaterialTextView singleBoldTextView = (MaterialTextView) rootView;

    return new ItemSingleTextBoldBinding((MaterialTextView) rootView, singleBoldTextView);
  }
}
