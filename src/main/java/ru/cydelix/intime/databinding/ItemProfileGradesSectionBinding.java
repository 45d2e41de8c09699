/*
 * Wraps the item_profile_grades_section layout, a LinearLayout root holding a RecyclerView, a
 * ProfileSectionTitleView and an included noStatisticsLayout. bind finds the three children in
 * order, then wraps the included view in its own ItemNoStatisticsBinding. Callers therefore reach
 * that card through noStatisticsLayout.getRoot() rather than as a raw View.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.profile.details.view.ProfileSectionTitleView;

public final class ItemProfileGradesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gradesRecycler;

  @NonNull
  public final ProfileSectionTitleView gradesSectionName;

  /**
   * This field is a nested binding, not a view. It is built from the child with ID
   * noStatisticsLayout, and its getRoot() returns that same child.
   */
  @NonNull
  public final ItemNoStatisticsBinding noStatisticsLayout;

  private ItemProfileGradesSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gradesRecycler, @NonNull ProfileSectionTitleView gradesSectionName,
      @NonNull ItemNoStatisticsBinding noStatisticsLayout) {
    this.rootView = rootView;
    this.gradesRecycler = gradesRecycler;
    this.gradesSectionName = gradesSectionName;
    this.noStatisticsLayout = noStatisticsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileGradesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileGradesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_grades_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileGradesSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gradesRecycler;
      RecyclerView gradesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gradesRecycler == null) {
        break missingId;
      }

      id = R.id.gradesSectionName;
      ProfileSectionTitleView gradesSectionName = ViewBindings.findChildViewById(rootView, id);
      if (gradesSectionName == null) {
        break missingId;
      }

      id = R.id.noStatisticsLayout;
      View noStatisticsLayout = ViewBindings.findChildViewById(rootView, id);
      // A missing included view takes the same break path as the other lookups, so the message
      // names noStatisticsLayout.
      if (noStatisticsLayout == null) {
        break missingId;
      }
      // The nested bind casts the found view to MaterialCardView. An included layout with another
      // root type throws ClassCastException here instead of the missing-view exception.
      ItemNoStatisticsBinding binding_noStatisticsLayout = ItemNoStatisticsBinding.bind(noStatisticsLayout);

      return new ItemProfileGradesSectionBinding((LinearLayout) rootView, gradesRecycler,
          gradesSectionName, binding_noStatisticsLayout);
    }
    // Only the three lookups above can reach this line; failures inside the nested bind throw
    // directly from there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
