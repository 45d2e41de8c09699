/*
 * Holds direct references to the views of the daily schedule layout, so callers reach them as
 * typed fields instead of searching by id. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated view to bind. Both paths end in bind, which
 * finds each of the seven required child views and hands them to the private constructor. If any
 * lookup returns null, bind throws rather than returning a partly filled object, so every public
 * field of a returned instance is set.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;
import ru.cydelix.intime.presentation.common.view.EmptyContentView;
import ru.cydelix.intime.presentation.common.view.ErrorView;
import ru.cydelix.intime.presentation.schedule.day.view.ScheduleView;

public final class FragmentDailyScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final EmptyContentView emptyContentView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final AnimatedClockProgressView progressView;

  @NonNull
  public final ScheduleView scheduleView;

  @NonNull
  public final ViewPager2 scheduleViewPager;

  private FragmentDailyScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull EmptyContentView emptyContentView,
      @NonNull ErrorView errorView, @NonNull Group loadingGroup,
      @NonNull AnimatedClockProgressView progressView, @NonNull ScheduleView scheduleView,
      @NonNull ViewPager2 scheduleViewPager) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.emptyContentView = emptyContentView;
    this.errorView = errorView;
    this.loadingGroup = loadingGroup;
    this.progressView = progressView;
    this.scheduleView = scheduleView;
    this.scheduleViewPager = scheduleViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays false here and is done by hand below, because with true the inflater would
    // return the parent, and bind would then receive the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_daily_schedule, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the lookup that just ran. Lookups run in a fixed order, so if errorView and
    // scheduleView are both absent, only errorView is reported.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.emptyContentView;
      EmptyContentView emptyContentView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.progressView;
      AnimatedClockProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scheduleView;
      ScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.scheduleViewPager;
      ViewPager2 scheduleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewPager == null) {
        break missingId;
      }

      // Reached only after all seven children were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentDailyScheduleBinding((ConstraintLayout) rootView, backgroundView,
          emptyContentView, errorView, loadingGroup, progressView, scheduleView, scheduleViewPager);
    }
    // getResourceName gives the full name, for example "ru.cydelix.intime:id/scheduleView". The
    // message therefore names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
