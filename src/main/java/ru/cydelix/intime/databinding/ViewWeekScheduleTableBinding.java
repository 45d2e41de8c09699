/*
 * Binds the nine LinearLayout views of the weekly schedule table layout to typed fields. The
 * layout is inflated straight into a caller's parent, so that parent becomes the binding's root.
 * bind looks up every required id below the root. The first one missing stops the lookup and
 * raises an exception naming that resource, so a returned binding always has every field filled.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.cydelix.intime.R;

public final class ViewWeekScheduleTableBinding implements ViewBinding {
    /**
     * Holds the view that bind was given; after inflate this is the caller's parent, not a newly
     * created view.
     */
    @NonNull
    private final View rootView;

    /**
     * This row field and the other row fields below, with scheduleRowsLayout, are never null once
     * built, because bind throws before constructing if any lookup fails.
     */
    @NonNull
    public final LinearLayout eighthRowLayout;

    @NonNull
    public final LinearLayout fifthRowLayout;

    @NonNull
    public final LinearLayout firstRowLayout;

    @NonNull
    public final LinearLayout fourthRowLayout;

    @NonNull
    public final LinearLayout scheduleRowsLayout;

    @NonNull
    public final LinearLayout secondRowLayout;

    @NonNull
    public final LinearLayout seventhRowLayout;

    @NonNull
    public final LinearLayout sixthRowLayout;

    @NonNull
    public final LinearLayout thirdRowLayout;

    /**
     * Private so that instances come only from bind, after all nine lookups have succeeded.
     */
    private ViewWeekScheduleTableBinding(@NonNull View rootView,
            @NonNull LinearLayout eighthRowLayout, @NonNull LinearLayout fifthRowLayout,
            @NonNull LinearLayout firstRowLayout, @NonNull LinearLayout fourthRowLayout,
            @NonNull LinearLayout scheduleRowsLayout, @NonNull LinearLayout secondRowLayout,
            @NonNull LinearLayout seventhRowLayout, @NonNull LinearLayout sixthRowLayout,
            @NonNull LinearLayout thirdRowLayout) {
        this.rootView = rootView;
        this.eighthRowLayout = eighthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.firstRowLayout = firstRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.scheduleRowsLayout = scheduleRowsLayout;
        this.secondRowLayout = secondRowLayout;
        this.seventhRowLayout = seventhRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.thirdRowLayout = thirdRowLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Adds the layout's views to parent rather than returning a separate view, so parent must not
     * be null and the caller cannot choose to skip attaching.
     */
    @NonNull
    public static ViewWeekScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with the message "parent" before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_week_schedule_table, parent);
        // Binding against parent works because inflating with a parent attaches the new views to
        // it; the lookups then search below parent.
        return bind(parent);
    }

    @NonNull
    public static ViewWeekScheduleTableBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the failure path can report exactly which
        // view was absent.
        int id;
        // Each failed null check breaks out of this labeled block to the throw below; only a full
        // run of successful lookups returns from inside it.
        missingId: {
            // Ids are checked in alphabetical order of field names, not row order. If
            // firstRowLayout is absent, eighth and fifth are found first, and then id is left
            // holding R.id.firstRowLayout.
            id = R.id.eighthRowLayout;
            LinearLayout eighthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (eighthRowLayout != null) {
                id = R.id.fifthRowLayout;
                LinearLayout fifthRowLayout = ViewBindings.findChildViewById(rootView, id);
                if (fifthRowLayout != null) {
                    id = R.id.firstRowLayout;
                    LinearLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
                    if (firstRowLayout != null) {
                        id = R.id.fourthRowLayout;
                        LinearLayout fourthRowLayout = ViewBindings.findChildViewById(rootView, id);
                        if (fourthRowLayout != null) {
                            id = R.id.scheduleRowsLayout;
                            LinearLayout scheduleRowsLayout = ViewBindings.findChildViewById(rootView, id);
                            if (scheduleRowsLayout != null) {
                                id = R.id.secondRowLayout;
                                LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
                                if (secondRowLayout != null) {
                                    id = R.id.seventhRowLayout;
                                    LinearLayout seventhRowLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (seventhRowLayout != null) {
                                        id = R.id.sixthRowLayout;
                                        LinearLayout sixthRowLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (sixthRowLayout != null) {
                                            id = R.id.thirdRowLayout;
                                            LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (thirdRowLayout != null) {
                                                return new ViewWeekScheduleTableBinding(rootView, eighthRowLayout, fifthRowLayout, firstRowLayout, fourthRowLayout, scheduleRowsLayout, secondRowLayout, seventhRowLayout, sixthRowLayout, thirdRowLayout);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
