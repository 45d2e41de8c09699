/*
 * Binds the item_weekly_lesson layout, whose root is a MaterialCardView holding a
 * ConstraintLayout, a strip view and text views for a lesson and a group. inflate creates the card
 * and calls bind. bind looks up the four children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The finished binding keeps final references to
 * all of them.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

/** Целевой объект привязки для макета {@code item_weekly_lesson} файла макета. */
public final class ItemWeeklyLessonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView groupName;

  /**
   * This is typed as a plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View leftStripView;

  @NonNull
  public final ConstraintLayout lessonLayout;

  @NonNull
  public final MaterialTextView lessonName;

  private ItemWeeklyLessonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView groupName, @NonNull View leftStripView,
      @NonNull ConstraintLayout lessonLayout, @NonNull MaterialTextView lessonName) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.leftStripView = leftStripView;
    this.lessonLayout = lessonLayout;
    this.lessonName = lessonName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weekly_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyLessonBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.groupName;
    // Lookups run groupName, leftStripView, lessonLayout, lessonName, and err is reassigned before
    // each one. For a layout lacking both leftStripView and lessonName, the exception names
    // leftStripView.
    missingId: {
      MaterialTextView groupName = ViewBindings.findChildViewById(rootView, R.id.groupName);
      if (groupName == null) {
        break missingId;
      }

      err = R.id.leftStripView;
      View leftStripView = ViewBindings.findChildViewById(rootView, R.id.leftStripView);
      if (leftStripView == null) {
        break missingId;
      }

      err = R.id.lessonLayout;
      ConstraintLayout lessonLayout = ViewBindings.findChildViewById(rootView, R.id.lessonLayout);
      if (lessonLayout == null) {
        break missingId;
      }

      err = R.id.lessonName;
      MaterialTextView lessonName = ViewBindings.findChildViewById(rootView, R.id.lessonName);
      if (lessonName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast requires the layout
      // root to be a MaterialCardView.
      return new ItemWeeklyLessonBinding((MaterialCardView) rootView, groupName, leftStripView,
          lessonLayout, lessonName);
    }
    // Runs only after a break, when err holds the id that failed.
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
