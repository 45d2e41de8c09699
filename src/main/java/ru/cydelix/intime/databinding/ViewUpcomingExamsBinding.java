/*
 * Wraps the upcoming exams layout in a typed handle to three title/type text pairs separated by
 * two divider views. inflate adds the layout's views straight into the supplied parent and binds
 * against that parent, so the parent is the root. bind resolves all eight children in a fixed
 * order, first row, first divider, second row, second divider, third row, and throws on the first
 * one missing, so a returned binding never holds a null view.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import ru.cydelix.intime.R;

public final class ViewUpcomingExamsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Plain View separating the first and second exam rows.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final MaterialTextView firstExamTitleText;

  @NonNull
  public final MaterialTextView firstExamTypeText;

  /**
   * Plain View separating the second and third exam rows.
   */
  @NonNull
  public final View secondDividerView;

  @NonNull
  public final MaterialTextView secondExamTitleText;

  @NonNull
  public final MaterialTextView secondExamTypeText;

  @NonNull
  public final MaterialTextView thirdExamTitleText;

  @NonNull
  public final MaterialTextView thirdExamTypeText;

  private ViewUpcomingExamsBinding(@NonNull View rootView, @NonNull View firstDividerView,
      @NonNull MaterialTextView firstExamTitleText, @NonNull MaterialTextView firstExamTypeText,
      @NonNull View secondDividerView, @NonNull MaterialTextView secondExamTitleText,
      @NonNull MaterialTextView secondExamTypeText, @NonNull MaterialTextView thirdExamTitleText,
      @NonNull MaterialTextView thirdExamTypeText) {
    this.rootView = rootView;
    this.firstDividerView = firstDividerView;
    this.firstExamTitleText = firstExamTitleText;
    this.firstExamTypeText = firstExamTypeText;
    this.secondDividerView = secondDividerView;
    this.secondExamTitleText = secondExamTitleText;
    this.secondExamTypeText = secondExamTypeText;
    this.thirdExamTitleText = thirdExamTitleText;
    this.thirdExamTypeText = thirdExamTypeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcomingExamsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws an NPE with the message "parent" before inflating when no parent is given, since the
    // layout's views must go into an existing group.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so every child is then looked up
    // under parent.
    inflater.inflate(R.layout.view_upcoming_exams, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUpcomingExamsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which ID is reported when several
      // children are absent.
      id = R.id.firstDividerView;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.firstExamTitleText;
      MaterialTextView firstExamTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstExamTitleText == null) {
        break missingId;
      }

      id = R.id.firstExamTypeText;
      MaterialTextView firstExamTypeText = ViewBindings.findChildViewById(rootView, id);
      if (firstExamTypeText == null) {
        break missingId;
      }

      // The second divider is checked between the second row's predecessors and its own texts,
      // following the declared order.
      id = R.id.secondDividerView;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.secondExamTitleText;
      MaterialTextView secondExamTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondExamTitleText == null) {
        break missingId;
      }

      id = R.id.secondExamTypeText;
      MaterialTextView secondExamTypeText = ViewBindings.findChildViewById(rootView, id);
      if (secondExamTypeText == null) {
        break missingId;
      }

      // The third row has no divider after it, so only its two texts are checked.
      id = R.id.thirdExamTitleText;
      MaterialTextView thirdExamTitleText = ViewBindings.findChildViewById(rootView, id);
      if (thirdExamTitleText == null) {
        break missingId;
      }

      id = R.id.thirdExamTypeText;
      MaterialTextView thirdExamTypeText = ViewBindings.findChildViewById(rootView, id);
      if (thirdExamTypeText == null) {
        break missingId;
      }

      // All eight lookups succeeded before this constructor call.
      return new ViewUpcomingExamsBinding(rootView, firstDividerView, firstExamTitleText,
          firstExamTypeText, secondDividerView, secondExamTitleText, secondExamTypeText,
          thirdExamTitleText, thirdExamTypeText);
    }
    // For example, if the first six children resolve but thirdExamTitleText does not,
    // thirdExamTypeText is never checked and thirdExamTitleText is named, even if both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
