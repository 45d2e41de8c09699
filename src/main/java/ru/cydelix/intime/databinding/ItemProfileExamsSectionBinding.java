/*
 * Wraps the item_profile_exams_section layout, a LinearLayout root holding two custom views: a
 * ProfileSectionTitleView and an UpcomingExamsView. bind looks up the title view first and the
 * exams view second, and builds the binding only when both are found. Each lookup result is
 * assigned straight to its custom type.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.profile.details.view.ProfileSectionTitleView;
import ru.cydelix.intime.presentation.profile.details.view.UpcomingExamsView;

public final class ItemProfileExamsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileSectionTitleView examsSectionName;

  @NonNull
  public final UpcomingExamsView examsUpcomingView;

  private ItemProfileExamsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileSectionTitleView examsSectionName,
      @NonNull UpcomingExamsView examsUpcomingView) {
    this.rootView = rootView;
    this.examsSectionName = examsSectionName;
    this.examsUpcomingView = examsUpcomingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileExamsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileExamsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true the view is added below, so
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_profile_exams_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileExamsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.examsSectionName;
      // findChildViewById's result is assigned to the declared custom type. A view with this ID
      // but of another class therefore throws ClassCastException here rather than taking the
      // missing-view path.
      ProfileSectionTitleView examsSectionName = ViewBindings.findChildViewById(rootView, id);
      if (examsSectionName == null) {
        break missingId;
      }

      id = R.id.examsUpcomingView;
      UpcomingExamsView examsUpcomingView = ViewBindings.findChildViewById(rootView, id);
      if (examsUpcomingView == null) {
        break missingId;
      }

      return new ItemProfileExamsSectionBinding((LinearLayout) rootView, examsSectionName,
          examsUpcomingView);
    }
    // id still holds the ID of the failed lookup, so if both views are missing the message names
    // examsSectionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
