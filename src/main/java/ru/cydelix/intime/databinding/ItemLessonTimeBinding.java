/*
 * Wraps the item_lesson_time layout, whose root is itself a single MaterialTextView. bind makes no
 * child lookups, so it cannot report a missing view; it only checks for null and casts.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import ru.cydelix.intime.R;

public final class ItemLessonTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView lessonTimeText;

  private ItemLessonTimeBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView lessonTimeText) {
    this.rootView = rootView;
    this.lessonTimeText = lessonTimeText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonTimeBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");
    // lessonTimeText and the root are the same object, so getRoot() and lessonTimeText refer to
    // one view. A root of any other type throws ClassCastException here.
    MaterialTextView lessonTimeText = (MaterialTextView) rootView;

    return new ItemLessonTimeBinding((MaterialTextView) rootView, lessonTimeText);
  }
}
