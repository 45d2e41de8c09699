/*
 * Holds typed references to the service item layout: a constraint-layout root with a description
 * text, an image and a title text. inflate builds the view tree and defers to bind, while bind
 * alone can also wrap a tree inflated elsewhere. Either way the three children are resolved once,
 * up front, and the fields are final.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView serviceDescriptionTextView;

  @NonNull
  public final ImageView serviceImageView;

  @NonNull
  public final MaterialTextView serviceTitleTextView;

  private ItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView serviceDescriptionTextView, @NonNull ImageView serviceImageView,
      @NonNull MaterialTextView serviceTitleTextView) {
    this.rootView = rootView;
    this.serviceDescriptionTextView = serviceDescriptionTextView;
    this.serviceImageView = serviceImageView;
    this.serviceTitleTextView = serviceTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is returned detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks follow the order description, image, title; the first absent id ends the block
    // and is turned into its resource name for the error message below.
    missingId: {
      id = R.id.serviceDescriptionTextView;
      MaterialTextView serviceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.serviceImageView;
      ImageView serviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceImageView == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView;
      MaterialTextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      return new ItemServiceBinding((ConstraintLayout) rootView, serviceDescriptionTextView,
          serviceImageView, serviceTitleTextView);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
