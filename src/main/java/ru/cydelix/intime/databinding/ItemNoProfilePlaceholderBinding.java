/*
 * Wraps the item_no_profile_placeholder layout, a LinearLayout root holding noProfileInfoImage and
 * noProfileText. bind finds both children in that order and builds the binding only when both
 * exist. A missing child raises NullPointerException naming it.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemNoProfilePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noProfileInfoImage;

  @NonNull
  public final MaterialTextView noProfileText;

  private ItemNoProfilePlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noProfileInfoImage, @NonNull MaterialTextView noProfileText) {
    this.rootView = rootView;
    this.noProfileInfoImage = noProfileInfoImage;
    this.noProfileText = noProfileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves the choice of adding the view to the flag below.
    // Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_no_profile_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoProfilePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // If neither child is present, the message names noProfileInfoImage, the first ID tried,
    // because the break happens before id is changed again.
    missingId: {
      id = R.id.noProfileInfoImage;
      ImageView noProfileInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (noProfileInfoImage == null) {
        break missingId;
      }

      id = R.id.noProfileText;
      MaterialTextView noProfileText = ViewBindings.findChildViewById(rootView, id);
      if (noProfileText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after both
      // lookups have succeeded.
      return new ItemNoProfilePlaceholderBinding((LinearLayout) rootView, noProfileInfoImage,
          noProfileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
