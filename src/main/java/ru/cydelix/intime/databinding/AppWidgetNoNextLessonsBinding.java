/*
 * Binds an inflated layout, whose root must be a LinearLayout, to typed final fields for a
 * sleeping-emoji image view and a title text view. The inflate overloads inflate
 * R.layout.app_widget_no_next_lessons and hand the root to bind. bind requires both children to be
 * present before it returns a binding.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;

public final class AppWidgetNoNextLessonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appWidgetNoNextLessonsSleepingEmojiImageView;

  @NonNull
  public final TextView appWidgetNoNextLessonsTitleTextView;

  private AppWidgetNoNextLessonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appWidgetNoNextLessonsSleepingEmojiImageView,
      @NonNull TextView appWidgetNoNextLessonsTitleTextView) {
    this.rootView = rootView;
    this.appWidgetNoNextLessonsSleepingEmojiImageView = appWidgetNoNextLessonsSleepingEmojiImageView;
    this.appWidgetNoNextLessonsTitleTextView = appWidgetNoNextLessonsTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetNoNextLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container: no parent layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetNoNextLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done separately below, and a
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_widget_no_next_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetNoNextLessonsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the view that was not found.
    // The image view is checked first; if it is missing, the title is never searched.
    missingId: {
      id = R.id.appWidgetNoNextLessonsSleepingEmojiImageView;
      ImageView appWidgetNoNextLessonsSleepingEmojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetNoNextLessonsSleepingEmojiImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetNoNextLessonsTitleTextView;
      TextView appWidgetNoNextLessonsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetNoNextLessonsTitleTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises a ClassCastException here, after both children
      // were already found.
      return new AppWidgetNoNextLessonsBinding((LinearLayout) rootView,
          appWidgetNoNextLessonsSleepingEmojiImageView, appWidgetNoNextLessonsTitleTextView);
    }
    // Converts the failing id to its package:id/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
