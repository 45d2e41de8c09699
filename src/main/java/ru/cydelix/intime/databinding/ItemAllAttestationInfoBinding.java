/*
 * Wraps a layout whose LinearLayout root has no bound children. inflate builds
 * R.layout.item_all_attestation_info, and bind only checks the root for null and casts it, so the
 * binding just carries the root.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cydelix.intime.R;

public final class ItemAllAttestationInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemAllAttestationInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllAttestationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllAttestationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_all_attestation_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllAttestationInfoBinding bind(@NonNull View rootView) {
        // This is the only failure checked, since there are no child ids to look up. A root that
        // is not a LinearLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemAllAttestationInfoBinding((LinearLayout) rootView);
    }
}
