/*
 * Binds an inflated setup screen, whose root must be a LinearLayout, to typed final fields for its
 * fragment container and step progress view. Both inflate overloads inflate
 * R.layout.activity_setup and pass the root to bind. bind finds each child by id, throws if one is
 * absent, and only then builds the object.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.StepProgressView;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView setupFragmentContainer;

  @NonNull
  public final StepProgressView stepProgressView;

  private ActivitySetupBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView setupFragmentContainer,
      @NonNull StepProgressView stepProgressView) {
    this.rootView = rootView;
    this.setupFragmentContainer = setupFragmentContainer;
    this.stepProgressView = stepProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but false, the inflater uses parent only to build the root's layout params.
    // Attaching is left to the addView below, so a null parent with attachToParent true fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // absent view. For example, a missing stepProgressView leaves id at R.id.stepProgressView.
    missingId: {
      id = R.id.setupFragmentContainer;
      FragmentContainerView setupFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupFragmentContainer == null) {
        break missingId;
      }

      id = R.id.stepProgressView;
      StepProgressView stepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressView == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; otherwise a ClassCastException
      // follows, even after both lookups succeed.
      return new ActivitySetupBinding((LinearLayout) rootView, setupFragmentContainer,
          stepProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
