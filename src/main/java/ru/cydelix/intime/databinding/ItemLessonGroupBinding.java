/*
 * Wraps the item_lesson_group layout, whose root is a single MaterialTextView. bind looks up no
 * children, and lessonGroupText and getRoot() refer to the same view.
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

public final class ItemLessonGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView lessonGroupText;

  private ItemLessonGroupBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView lessonGroupText) {
    this.rootView = rootView;
    this.lessonGroupText = lessonGroupText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonGroupBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself; any other root type throws ClassCastException here.
    MaterialTextView lessonGroupText = (MaterialTextView) rootView;

    return new ItemLessonGroupBinding((MaterialTextView) rootView, lessonGroupText);
  }
}
