/*
 * Binds a card layout whose MaterialCardView root holds six text views and one Group. inflate
 * builds R.layout.item_attestation_info and passes its root to bind. bind resolves the seven ids
 * in order, breaks out at the first missing one and throws with its resource name. Otherwise the
 * constructor stores every view in a final public field. Callers set text and visibility through
 * these fields; the binding itself sets nothing.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

/**
 * Holds references only and reads no data, so it can be kept alongside its card for as long as
 * that view lives.
 */
public final class ItemAttestationInfoBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView attestationAcademicDegreeAndCourseText;

    @NonNull
    public final MaterialTextView attestationDirectionText;

    @NonNull
    public final MaterialTextView attestationFacultyText;

    /**
     * A ConstraintLayout Group: its visibility is applied to each view it references, so those
     * views are shown or hidden together.
     */
    @NonNull
    public final Group attestationGroupInfoGroup;

    @NonNull
    public final MaterialTextView attestationGroupNumberText;

    @NonNull
    public final MaterialTextView attestationGroupText;

    @NonNull
    public final MaterialTextView attestationStatusText;

    /**
     * Private: only bind constructs it, after every argument has been checked for null.
     */
    private ItemAttestationInfoBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialTextView attestationAcademicDegreeAndCourseText,
            @NonNull MaterialTextView attestationDirectionText,
            @NonNull MaterialTextView attestationFacultyText,
            @NonNull Group attestationGroupInfoGroup,
            @NonNull MaterialTextView attestationGroupNumberText,
            @NonNull MaterialTextView attestationGroupText,
            @NonNull MaterialTextView attestationStatusText) {
        this.rootView = rootView;
        this.attestationAcademicDegreeAndCourseText = attestationAcademicDegreeAndCourseText;
        this.attestationDirectionText = attestationDirectionText;
        this.attestationFacultyText = attestationFacultyText;
        this.attestationGroupInfoGroup = attestationGroupInfoGroup;
        this.attestationGroupNumberText = attestationGroupNumberText;
        this.attestationGroupText = attestationGroupText;
        this.attestationStatusText = attestationStatusText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttestationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttestationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the card itself. parent is needed
        // for addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_attestation_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttestationInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view is reported by its resource name.
        int id;
        // Lookups follow field order. For example, if attestationGroupNumberText is absent, the
        // first four views are found, id is left at R.id.attestationGroupNumberText, the last two
        // lookups are skipped, and the message names it.
        missingId: {
            id = R.id.attestationAcademicDegreeAndCourseText;
            MaterialTextView attestationAcademicDegreeAndCourseText = ViewBindings.findChildViewById(rootView, id);
            if (attestationAcademicDegreeAndCourseText == null) {
                break missingId;
            }

            id = R.id.attestationDirectionText;
            MaterialTextView attestationDirectionText = ViewBindings.findChildViewById(rootView, id);
            if (attestationDirectionText == null) {
                break missingId;
            }

            id = R.id.attestationFacultyText;
            MaterialTextView attestationFacultyText = ViewBindings.findChildViewById(rootView, id);
            if (attestationFacultyText == null) {
                break missingId;
            }

            id = R.id.attestationGroupInfoGroup;
            // The Group is found by id like any other view. findViewById ignores visibility, so a
            // hidden group is still bound.
            Group attestationGroupInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (attestationGroupInfoGroup == null) {
                break missingId;
            }

            id = R.id.attestationGroupNumberText;
            MaterialTextView attestationGroupNumberText = ViewBindings.findChildViewById(rootView, id);
            if (attestationGroupNumberText == null) {
                break missingId;
            }

            id = R.id.attestationGroupText;
            MaterialTextView attestationGroupText = ViewBindings.findChildViewById(rootView, id);
            if (attestationGroupText == null) {
                break missingId;
            }

            id = R.id.attestationStatusText;
            MaterialTextView attestationStatusText = ViewBindings.findChildViewById(rootView, id);
            if (attestationStatusText == null) {
                break missingId;
            }

            // The card root is cast only after all seven children are found, so a missing child is
            // reported ahead of a wrong root type.
            return new ItemAttestationInfoBinding((MaterialCardView) rootView,
                    attestationAcademicDegreeAndCourseText, attestationDirectionText,
                    attestationFacultyText, attestationGroupInfoGroup, attestationGroupNumberText,
                    attestationGroupText, attestationStatusText);
        }
        // getResourceName gives the full name for the id, so the error reads as a resource name.
        // If the id is unknown to these resources, that call throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
