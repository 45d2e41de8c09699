/*
 * Binds the settings layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_settings and hands its root to bind. bind looks up fifteen child views by id,
 * stops at the first one it cannot find, and otherwise passes them all, with the root, to the
 * private constructor. After that the object only holds final references, so callers read views
 * through its public fields and getRoot rather than calling findViewById. A layout whose root is
 * not a ConstraintLayout, or that lacks any of the listed ids, cannot produce a binding.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

/**
 * Every reference is fixed at construction and there are no setters, so re-inflating the layout
 * needs a new binding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed through getRoot with its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to each view it references, so one
     * call shows or hides that whole set. groupTeacher below works the same way.
     */
    @NonNull
    public final Group groupStudent;

    @NonNull
    public final Group groupTeacher;

    @NonNull
    public final ImageView settingsImageFaculty;

    @NonNull
    public final ImageView settingsImageGroup;

    @NonNull
    public final ImageView settingsImageTeacher;

    /**
     * The one SwitchMaterial bound here. The binding attaches no listeners, so any checked-state
     * handling is set up by the caller.
     */
    @NonNull
    public final SwitchMaterial settingsSwitchNotifications;

    @NonNull
    public final MaterialTextView settingsTextFaculty;

    @NonNull
    public final MaterialTextView settingsTextGroup;

    @NonNull
    public final MaterialTextView settingsTextNotifications;

    @NonNull
    public final MaterialTextView settingsTextPolicy;

    @NonNull
    public final MaterialTextView settingsTextTeacher;

    @NonNull
    public final MaterialTextView settingsTitleFaculty;

    @NonNull
    public final MaterialTextView settingsTitleGroup;

    @NonNull
    public final MaterialTextView settingsTitleNotifications;

    @NonNull
    public final MaterialTextView settingsTitleTeacher;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupStudent, @NonNull Group groupTeacher,
            @NonNull ImageView settingsImageFaculty, @NonNull ImageView settingsImageGroup,
            @NonNull ImageView settingsImageTeacher,
            @NonNull SwitchMaterial settingsSwitchNotifications,
            @NonNull MaterialTextView settingsTextFaculty, @NonNull MaterialTextView settingsTextGroup,
            @NonNull MaterialTextView settingsTextNotifications,
            @NonNull MaterialTextView settingsTextPolicy, @NonNull MaterialTextView settingsTextTeacher,
            @NonNull MaterialTextView settingsTitleFaculty,
            @NonNull MaterialTextView settingsTitleGroup,
            @NonNull MaterialTextView settingsTitleNotifications,
            @NonNull MaterialTextView settingsTitleTeacher) {
        this.rootView = rootView;
        this.groupStudent = groupStudent;
        this.groupTeacher = groupTeacher;
        this.settingsImageFaculty = settingsImageFaculty;
        this.settingsImageGroup = settingsImageGroup;
        this.settingsImageTeacher = settingsImageTeacher;
        this.settingsSwitchNotifications = settingsSwitchNotifications;
        this.settingsTextFaculty = settingsTextFaculty;
        this.settingsTextGroup = settingsTextGroup;
        this.settingsTextNotifications = settingsTextNotifications;
        this.settingsTextPolicy = settingsTextPolicy;
        this.settingsTextTeacher = settingsTextTeacher;
        this.settingsTitleFaculty = settingsTitleFaculty;
        this.settingsTitleGroup = settingsTitleGroup;
        this.settingsTitleNotifications = settingsTitleNotifications;
        this.settingsTitleTeacher = settingsTitleTeacher;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The root's layout_ attributes from XML are not turned into
     * LayoutParams, and the root is attached nowhere.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of the parent,
        // which is the view bind needs. parent still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching by hand after inflation gives the same tree as attachToRoot true, while
        // keeping root as the returned view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id, or ClassCastException if rootView
     * is not a ConstraintLayout. On success every public field is non-null.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view is reported by its resource name.
        int id;
        // Labeled block: each failed lookup breaks out past the return, leaving id on the view
        // that was not found. Lookups run in the listed order, so only the first absence is
        // reported. For example, if settingsImageGroup is absent, id holds
        // R.id.settingsImageGroup, the remaining ten lookups are skipped, and the message names
        // that id.
        missingId: {
            id = R.id.groupStudent;
            // findChildViewById searches the views under rootView and returns null when none has
            // this id. Its generic result is cast to Group at this assignment, so a view of
            // another class under this id throws ClassCastException.
            Group groupStudent = ViewBindings.findChildViewById(rootView, id);
            if (groupStudent == null) {
                break missingId;
            }

            id = R.id.groupTeacher;
            Group groupTeacher = ViewBindings.findChildViewById(rootView, id);
            if (groupTeacher == null) {
                break missingId;
            }

            id = R.id.settingsImageFaculty;
            ImageView settingsImageFaculty = ViewBindings.findChildViewById(rootView, id);
            if (settingsImageFaculty == null) {
                break missingId;
            }

            id = R.id.settingsImageGroup;
            ImageView settingsImageGroup = ViewBindings.findChildViewById(rootView, id);
            if (settingsImageGroup == null) {
                break missingId;
            }

            id = R.id.settingsImageTeacher;
            ImageView settingsImageTeacher = ViewBindings.findChildViewById(rootView, id);
            if (settingsImageTeacher == null) {
                break missingId;
            }

            id = R.id.settingsSwitchNotifications;
            SwitchMaterial settingsSwitchNotifications = ViewBindings.findChildViewById(rootView, id);
            if (settingsSwitchNotifications == null) {
                break missingId;
            }

            id = R.id.settingsTextFaculty;
            MaterialTextView settingsTextFaculty = ViewBindings.findChildViewById(rootView, id);
            if (settingsTextFaculty == null) {
                break missingId;
            }

            id = R.id.settingsTextGroup;
            MaterialTextView settingsTextGroup = ViewBindings.findChildViewById(rootView, id);
            if (settingsTextGroup == null) {
                break missingId;
            }

            id = R.id.settingsTextNotifications;
            MaterialTextView settingsTextNotifications = ViewBindings.findChildViewById(rootView, id);
            if (settingsTextNotifications == null) {
                break missingId;
            }

            id = R.id.settingsTextPolicy;
            MaterialTextView settingsTextPolicy = ViewBindings.findChildViewById(rootView, id);
            if (settingsTextPolicy == null) {
                break missingId;
            }

            id = R.id.settingsTextTeacher;
            MaterialTextView settingsTextTeacher = ViewBindings.findChildViewById(rootView, id);
            if (settingsTextTeacher == null) {
                break missingId;
            }

            id = R.id.settingsTitleFaculty;
            MaterialTextView settingsTitleFaculty = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitleFaculty == null) {
                break missingId;
            }

            id = R.id.settingsTitleGroup;
            MaterialTextView settingsTitleGroup = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitleGroup == null) {
                break missingId;
            }

            id = R.id.settingsTitleNotifications;
            MaterialTextView settingsTitleNotifications = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitleNotifications == null) {
                break missingId;
            }

            id = R.id.settingsTitleTeacher;
            MaterialTextView settingsTitleTeacher = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitleTeacher == null) {
                break missingId;
            }

            // rootView is cast only after all lookups succeed, so a missing child is reported
            // before a wrong root type would be.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, groupStudent, groupTeacher,
                    settingsImageFaculty, settingsImageGroup, settingsImageTeacher,
                    settingsSwitchNotifications, settingsTextFaculty, settingsTextGroup,
                    settingsTextNotifications, settingsTextPolicy, settingsTextTeacher,
                    settingsTitleFaculty, settingsTitleGroup, settingsTitleNotifications,
                    settingsTitleTeacher);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // identifies the view rather than a bare number. An id unknown to these resources makes
        // this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
