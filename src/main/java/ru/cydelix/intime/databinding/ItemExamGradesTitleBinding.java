/*
 * Wraps the item_exam_grades_title layout, whose whole content is one MaterialTextView root, so
 * the binding has no child fields and only getRoot() exposes the view.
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

public final class ItemExamGradesTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemExamGradesTitleBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamGradesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamGradesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_grades_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamGradesTitleBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what keeps getRoot() from returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemExamGradesTitleBinding((MaterialTextView) rootView);
  }
}
