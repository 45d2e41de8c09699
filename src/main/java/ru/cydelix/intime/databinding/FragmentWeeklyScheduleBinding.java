/*
 * Binds the weekly schedule layout, whose ConstraintLayout root holds two schedule views and the
 * state views for empty content, errors and loading. inflate builds the tree from
 * R.layout.fragment_weekly_schedule and passes it to bind. bind resolves seven ids in order and
 * throws on the first one missing. The result exposes each view as a final, non-null public field.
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

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;
import ru.cydelix.intime.presentation.common.view.EmptyContentView;
import ru.cydelix.intime.presentation.common.view.ErrorView;
import ru.cydelix.intime.presentation.schedule.week.view.WeekScheduleTableView;
import ru.cydelix.intime.presentation.schedule.week.view.WeekScheduleView;

public final class FragmentWeeklyScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as View, the widest type, so this lookup can fail only on absence and never on class.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final EmptyContentView emptyContentView;

    @NonNull
    public final ErrorView errorView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to each view it references, so
     * those views can be shown or hidden with one call.
     */
    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final AnimatedClockProgressView progressView;

    /**
     * Both schedule views are bound separately. The binding holds both whichever one the caller
     * shows.
     */
    @NonNull
    public final WeekScheduleTableView scheduleTableView;

    @NonNull
    public final WeekScheduleView weekScheduleView;

    private FragmentWeeklyScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull View backgroundView, @NonNull EmptyContentView emptyContentView,
            @NonNull ErrorView errorView, @NonNull Group loadingGroup,
            @NonNull AnimatedClockProgressView progressView,
            @NonNull WeekScheduleTableView scheduleTableView,
            @NonNull WeekScheduleView weekScheduleView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.emptyContentView = emptyContentView;
        this.errorView = errorView;
        this.loadingGroup = loadingGroup;
        this.progressView = progressView;
        this.scheduleTableView = scheduleTableView;
        this.weekScheduleView = weekScheduleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeeklyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeeklyScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root. parent, when given, supplies
        // LayoutParams, and the optional addView below requires it to be non-null.
        View root = inflater.inflate(R.layout.fragment_weekly_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeeklyScheduleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view is reported by its resource name.
        int id;
        // Example: if loadingGroup is absent, backgroundView, emptyContentView and errorView are
        // found first. The break then leaves id at R.id.loadingGroup, the remaining three lookups
        // are skipped, and the exception names loadingGroup.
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

            id = R.id.scheduleTableView;
            // The cast to WeekScheduleTableView happens at this assignment, so a different view
            // class under this id throws ClassCastException.
            WeekScheduleTableView scheduleTableView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTableView == null) {
                break missingId;
            }

            id = R.id.weekScheduleView;
            WeekScheduleView weekScheduleView = ViewBindings.findChildViewById(rootView, id);
            if (weekScheduleView == null) {
                break missingId;
            }

            return new FragmentWeeklyScheduleBinding((ConstraintLayout) rootView, backgroundView,
                    emptyContentView, errorView, loadingGroup, progressView, scheduleTableView,
                    weekScheduleView);
        }
        // Reached only through a break, so id always holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
