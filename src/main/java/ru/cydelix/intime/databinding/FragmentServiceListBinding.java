/*
 * Gives typed access to the fragment_service_list layout: a toolbar, an ErrorView, an
 * AnimatedClockProgressView and a RecyclerView under a ConstraintLayout root. inflate builds the
 * tree and hands the root to bind. bind finds the four children by ID in that order and fails on
 * the first missing one with a NullPointerException that carries its resource name. The instance
 * only keeps these references and the root returned by getRoot.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;
import ru.cydelix.intime.presentation.common.view.ErrorView;

public final class FragmentServiceListBinding implements ViewBinding {
  /**
   * Not looked up by ID: it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar serviceListToolbar;

  @NonNull
  public final ErrorView servicesErrorView;

  @NonNull
  public final AnimatedClockProgressView servicesProgressView;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  private FragmentServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar serviceListToolbar, @NonNull ErrorView servicesErrorView,
      @NonNull AnimatedClockProgressView servicesProgressView,
      @NonNull RecyclerView servicesRecyclerView) {
    this.rootView = rootView;
    this.serviceListToolbar = serviceListToolbar;
    this.servicesErrorView = servicesErrorView;
    this.servicesProgressView = servicesProgressView;
    this.servicesRecyclerView = servicesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while the inflater leaves it detached. The branch
    // below attaches it, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break always reports the view whose search just failed.
    // With servicesProgressView and servicesRecyclerView both absent, the message names
    // servicesProgressView.
    missingId: {
      id = R.id.serviceListToolbar;
      MaterialToolbar serviceListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (serviceListToolbar == null) {
        break missingId;
      }

      id = R.id.servicesErrorView;
      ErrorView servicesErrorView = ViewBindings.findChildViewById(rootView, id);
      if (servicesErrorView == null) {
        break missingId;
      }

      id = R.id.servicesProgressView;
      AnimatedClockProgressView servicesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (servicesProgressView == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-view error.
      return new FragmentServiceListBinding((ConstraintLayout) rootView, serviceListToolbar,
          servicesErrorView, servicesProgressView, servicesRecyclerView);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
