package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.schedule.common.view.ScheduleBottomNavigationView;

/**
 * Holds the views of R.layout.activity_schedule: the toolbar with its title block and easter egg
 * button, the fragment container and the bottom navigation. Every field is non-null once bind
 * returns.
 */
public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelLessonsButton;

  @NonNull
  public final ScheduleBottomNavigationView scheduleBottomNavigationView;

  @NonNull
  public final FragmentContainerView scheduleFragmentContainer;

  @NonNull
  public final LinearLayout scheduleInfoLayout;

  @NonNull
  public final MaterialToolbar scheduleToolbar;

  @NonNull
  public final MaterialTextView toolbarSubTitleText;

  @NonNull
  public final MaterialTextView toolbarTitleText;

  private ActivityScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelLessonsButton,
      @NonNull ScheduleBottomNavigationView scheduleBottomNavigationView,
      @NonNull FragmentContainerView scheduleFragmentContainer,
      @NonNull LinearLayout scheduleInfoLayout, @NonNull MaterialToolbar scheduleToolbar,
      @NonNull MaterialTextView toolbarSubTitleText, @NonNull MaterialTextView toolbarTitleText) {
    this.rootView = rootView;
    this.cancelLessonsButton = cancelLessonsButton;
    this.scheduleBottomNavigationView = scheduleBottomNavigationView;
    this.scheduleFragmentContainer = scheduleFragmentContainer;
    this.scheduleInfoLayout = scheduleInfoLayout;
    this.scheduleToolbar = scheduleToolbar;
    this.toolbarSubTitleText = toolbarSubTitleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing view stops the lookups here, and id then names it in the exception below.
      id = R.id.cancelLessonsButton;
      MaterialButton cancelLessonsButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelLessonsButton == null) {
        break missingId;
      }

      id = R.id.scheduleBottomNavigationView;
      ScheduleBottomNavigationView scheduleBottomNavigationView =
          ViewBindings.findChildViewById(rootView, id);
      if (scheduleBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.scheduleFragmentContainer;
      FragmentContainerView scheduleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFragmentContainer == null) {
        break missingId;
      }

      id = R.id.scheduleInfoLayout;
      LinearLayout scheduleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoLayout == null) {
        break missingId;
      }

      id = R.id.scheduleToolbar;
      MaterialToolbar scheduleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scheduleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSubTitleText;
      MaterialTextView toolbarSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitleText == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      MaterialTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityScheduleBinding((LinearLayout) rootView, cancelLessonsButton,
          scheduleBottomNavigationView, scheduleFragmentContainer, scheduleInfoLayout,
          scheduleToolbar, toolbarSubTitleText, toolbarTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
