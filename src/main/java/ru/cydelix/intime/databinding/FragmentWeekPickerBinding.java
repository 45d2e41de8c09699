/*
 * Binds a layout whose root is itself a RecyclerView, with no child lookups. bind checks for null,
 * casts the root, and stores the same view in both fields.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cydelix.intime.R;

public final class FragmentWeekPickerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * recView and rootView refer to the same RecyclerView object, so anything set through one is
     * seen through the other.
     */
    @NonNull
    public final RecyclerView recView;

    private FragmentWeekPickerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recView) {
        this.rootView = rootView;
        this.recView = recView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeekPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeekPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_week_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeekPickerBinding bind(@NonNull View rootView) {
        // With no child ids to search, a null root is the only failure checked here. A root of
        // another type throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recView = (RecyclerView) rootView;

        return new FragmentWeekPickerBinding((RecyclerView) rootView, recView);
    }
}
