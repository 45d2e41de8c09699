/*
 * Wraps fragment_campus_map, which has a ConstraintLayout root, and exposes an ErrorView, a
 * FragmentContainerView and an AnimatedClockProgressView as typed final fields. inflate builds the
 * tree and hands it to bind, which resolves the three children by id and calls the private
 * constructor only when all are present. A missing child makes bind throw a NullPointerException
 * that names its id.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;
import ru.cydelix.intime.presentation.common.view.ErrorView;

public final class FragmentCampusMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView campusMapErrorView;

  @NonNull
  public final FragmentContainerView campusMapView;

  @NonNull
  public final AnimatedClockProgressView mapProgressView;

  private FragmentCampusMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView campusMapErrorView, @NonNull FragmentContainerView campusMapView,
      @NonNull AnimatedClockProgressView mapProgressView) {
    this.rootView = rootView;
    this.campusMapErrorView = campusMapErrorView;
    this.campusMapView = campusMapView;
    this.mapProgressView = mapProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampusMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampusMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still gives the root the parent's layout params, and the root is
    // added only when asked. A true attachToParent with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.fragment_campus_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampusMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in field order. If both campusMapView and mapProgressView are absent,
      // the message names campusMapView.
      id = R.id.campusMapErrorView;
      ErrorView campusMapErrorView = ViewBindings.findChildViewById(rootView, id);
      if (campusMapErrorView == null) {
        break missingId;
      }

      id = R.id.campusMapView;
      FragmentContainerView campusMapView = ViewBindings.findChildViewById(rootView, id);
      if (campusMapView == null) {
        break missingId;
      }

      id = R.id.mapProgressView;
      AnimatedClockProgressView mapProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCampusMapBinding((ConstraintLayout) rootView, campusMapErrorView,
          campusMapView, mapProgressView);
    }
    // Builds the readable resource name from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
