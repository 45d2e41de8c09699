/*
 * Wraps the bottom_sheet_service_info layout so callers get its ConstraintLayout root and four
 * child views as typed final fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind, and bind can also be called on a tree that was inflated
 * elsewhere. bind resolves every child before it calls the private constructor, so a returned
 * binding never holds a null view. If a child is missing, bind throws a NullPointerException that
 * names its id.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class BottomSheetServiceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton serviceInfoCloseButton;

  @NonNull
  public final MaterialTextView serviceInfoDescriptionTextView;

  @NonNull
  public final ImageView serviceInfoImageView;

  @NonNull
  public final MaterialTextView serviceTitleTextView;

  private BottomSheetServiceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton serviceInfoCloseButton,
      @NonNull MaterialTextView serviceInfoDescriptionTextView,
      @NonNull ImageView serviceInfoImageView, @NonNull MaterialTextView serviceTitleTextView) {
    this.rootView = rootView;
    this.serviceInfoCloseButton = serviceInfoCloseButton;
    this.serviceInfoDescriptionTextView = serviceInfoDescriptionTextView;
    this.serviceInfoImageView = serviceInfoImageView;
    this.serviceTitleTextView = serviceTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static BottomSheetServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent build layout params for the root,
    // and attaching is then done by hand below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetServiceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in field order. If both serviceInfoImageView and serviceTitleTextView are
      // absent, the exception names serviceInfoImageView, because it is the first lookup to fail.
      id = R.id.serviceInfoCloseButton;
      ImageButton serviceInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.serviceInfoDescriptionTextView;
      MaterialTextView serviceInfoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.serviceInfoImageView;
      ImageView serviceInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoImageView == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView;
      MaterialTextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new BottomSheetServiceInfoBinding((ConstraintLayout) rootView, serviceInfoCloseButton,
          serviceInfoDescriptionTextView, serviceInfoImageView, serviceTitleTextView);
    }
    // Turns the numeric id left by the failing lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
