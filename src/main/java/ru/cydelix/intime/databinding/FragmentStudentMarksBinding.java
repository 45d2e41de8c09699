/*
 * Binds the student marks layout to six child views: ErrorView and AnimatedClockProgressView, plus
 * a RecyclerView and three toolbar views. inflate builds the tree from
 * R.layout.fragment_student_marks and hands the root to bind. bind resolves each id in order and
 * throws on the first one that is absent. Success yields a binding whose public fields are all
 * non-null and whose root is a ConstraintLayout. The fields are final, so a binding stays tied to
 * the one tree it was built from.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;
import ru.cydelix.intime.presentation.common.view.ErrorView;

public final class FragmentStudentMarksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The error and progress views are bound unconditionally, so the layout must contain them.
     * findViewById still finds views that are GONE, so their visibility does not affect binding.
     */
    @NonNull
    public final ErrorView studentMarksErrorView;

    @NonNull
    public final AnimatedClockProgressView studentMarksProgressView;

    @NonNull
    public final RecyclerView studentMarksRecycler;

    @NonNull
    public final MaterialToolbar studentMarksToolbar;

    @NonNull
    public final ImageView studentMarksToolbarChevronDown;

    /**
     * The title and chevron are separate from studentMarksToolbar. They are looked up by id across
     * the whole tree, not through the toolbar.
     */
    @NonNull
    public final MaterialTextView studentMarksToolbarTitle;

    /**
     * Private; only bind calls it, after each argument has passed its null check.
     */
    private FragmentStudentMarksBinding(@NonNull ConstraintLayout rootView,
            @NonNull ErrorView studentMarksErrorView,
            @NonNull AnimatedClockProgressView studentMarksProgressView,
            @NonNull RecyclerView studentMarksRecycler,
            @NonNull MaterialToolbar studentMarksToolbar,
            @NonNull ImageView studentMarksToolbarChevronDown,
            @NonNull MaterialTextView studentMarksToolbarTitle) {
        this.rootView = rootView;
        this.studentMarksErrorView = studentMarksErrorView;
        this.studentMarksProgressView = studentMarksProgressView;
        this.studentMarksRecycler = studentMarksRecycler;
        this.studentMarksToolbar = studentMarksToolbar;
        this.studentMarksToolbarChevronDown = studentMarksToolbarChevronDown;
        this.studentMarksToolbarTitle = studentMarksToolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudentMarksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudentMarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root, not parent, because attachToRoot is false. The optional
        // attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_student_marks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudentMarksBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view is reported by its resource name.
        int id;
        // Lookups go in field order. For example, without studentMarksRecycler, the error and
        // progress views are found, then the break leaves id at R.id.studentMarksRecycler, and the
        // toolbar, chevron and title are never searched.
        missingId: {
            id = R.id.studentMarksErrorView;
            ErrorView studentMarksErrorView = ViewBindings.findChildViewById(rootView, id);
            if (studentMarksErrorView == null) {
                break missingId;
            }

            id = R.id.studentMarksProgressView;
            // The generic lookup result is cast to AnimatedClockProgressView at this assignment,
            // so a view of another class under this id throws ClassCastException instead of
            // yielding null.
            AnimatedClockProgressView studentMarksProgressView = ViewBindings.findChildViewById(rootView, id);
            if (studentMarksProgressView == null) {
                break missingId;
            }

            id = R.id.studentMarksRecycler;
            RecyclerView studentMarksRecycler = ViewBindings.findChildViewById(rootView, id);
            if (studentMarksRecycler == null) {
                break missingId;
            }

            id = R.id.studentMarksToolbar;
            MaterialToolbar studentMarksToolbar = ViewBindings.findChildViewById(rootView, id);
            if (studentMarksToolbar == null) {
                break missingId;
            }

            id = R.id.studentMarksToolbarChevronDown;
            ImageView studentMarksToolbarChevronDown = ViewBindings.findChildViewById(rootView, id);
            if (studentMarksToolbarChevronDown == null) {
                break missingId;
            }

            id = R.id.studentMarksToolbarTitle;
            MaterialTextView studentMarksToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (studentMarksToolbarTitle == null) {
                break missingId;
            }

            return new FragmentStudentMarksBinding((ConstraintLayout) rootView,
                    studentMarksErrorView, studentMarksProgressView, studentMarksRecycler,
                    studentMarksToolbar, studentMarksToolbarChevronDown, studentMarksToolbarTitle);
        }
        // The resource name is looked up only on the failure path, so a successful bind does no
        // name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
