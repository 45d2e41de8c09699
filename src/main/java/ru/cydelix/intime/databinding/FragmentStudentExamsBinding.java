/*
 * Binds the student exams layout, whose root is a LinearLayout, to its list and toolbar views.
 * inflate builds the tree from R.layout.fragment_student_exams and passes the root to bind. bind
 * looks up the RecyclerView and then the MaterialToolbar, and fails on the first one it does not
 * find. Otherwise both views are stored in final public fields.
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

import com.google.android.material.appbar.MaterialToolbar;

import ru.cydelix.intime.R;

public final class FragmentStudentExamsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView studentExamsRecycler;

    @NonNull
    public final MaterialToolbar studentExamsToolbar;

    private FragmentStudentExamsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView studentExamsRecycler,
            @NonNull MaterialToolbar studentExamsToolbar) {
        this.rootView = rootView;
        this.studentExamsRecycler = studentExamsRecycler;
        this.studentExamsToolbar = studentExamsToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudentExamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudentExamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind needs.
        // Attaching, when asked for, happens on the next line, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_student_exams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudentExamsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view is reported by its resource name.
        int id;
        // If studentExamsRecycler is missing, id stays R.id.studentExamsRecycler, the toolbar is
        // never looked up, and the exception message names that id.
        missingId: {
            id = R.id.studentExamsRecycler;
            RecyclerView studentExamsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (studentExamsRecycler == null) {
                break missingId;
            }

            id = R.id.studentExamsToolbar;
            MaterialToolbar studentExamsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (studentExamsToolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, after both children were found; a root of
            // another type throws ClassCastException here.
            return new FragmentStudentExamsBinding((LinearLayout) rootView, studentExamsRecycler,
                    studentExamsToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
