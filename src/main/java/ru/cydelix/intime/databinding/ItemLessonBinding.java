/*
 * Binds the item_lesson layout, a MaterialCardView root holding a divider and seven
 * MaterialTextViews for address, group, lesson, order, teacher, time and type. bind resolves the
 * children by id in field order, reuses the root card as lessonLayout, and stops at the first
 * missing id with a NullPointerException naming it. Both inflate overloads inflate item_lesson and
 * then rely on bind, so every binding handed out has all ten fields non-null.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemLessonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView groupText;

  @NonNull
  public final MaterialDivider lessonDivider;

  /**
   * Same card object as getRoot(); it has no id lookup of its own.
   */
  @NonNull
  public final MaterialCardView lessonLayout;

  @NonNull
  public final MaterialTextView lessonText;

  @NonNull
  public final MaterialTextView orderText;

  @NonNull
  public final MaterialTextView teacherText;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final MaterialTextView typeText;

  private ItemLessonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView groupText,
      @NonNull MaterialDivider lessonDivider, @NonNull MaterialCardView lessonLayout,
      @NonNull MaterialTextView lessonText, @NonNull MaterialTextView orderText,
      @NonNull MaterialTextView teacherText, @NonNull MaterialTextView timeText,
      @NonNull MaterialTextView typeText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.groupText = groupText;
    this.lessonDivider = lessonDivider;
    this.lessonLayout = lessonLayout;
    this.lessonText = lessonText;
    this.orderText = orderText;
    this.teacherText = teacherText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater builds no layout params for the root and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first. If both teacherText and timeText are
    // missing, the message names teacherText, the earlier one.
    missingId: {
      id = R.id.addressText;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.groupText;
      MaterialTextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.lessonDivider;
      MaterialDivider lessonDivider = ViewBindings.findChildViewById(rootView, id);
      if (lessonDivider == null) {
        break missingId;
      }

      // lessonLayout is taken from the root between lookups. The cast throws ClassCastException if
      // the root is not a MaterialCardView, before the remaining lookups run.
      MaterialCardView lessonLayout = (MaterialCardView) rootView;

      id = R.id.lessonText;
      MaterialTextView lessonText = ViewBindings.findChildViewById(rootView, id);
      if (lessonText == null) {
        break missingId;
      }

      id = R.id.orderText;
      MaterialTextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.teacherText;
      MaterialTextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.timeText;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.typeText;
      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemLessonBinding((MaterialCardView) rootView, addressText, groupText,
          lessonDivider, lessonLayout, lessonText, orderText, teacherText, timeText, typeText);
    }
    // Reached only through a break; getResourceName supplies the readable name of the last id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
