package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;

/**
 * Holds the views of R.layout.activity_login: the container the login steps are swapped into and
 * the progress view shown over it while loading.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView loginFragmentContainer;

  @NonNull
  public final AnimatedClockProgressView progressView;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView loginFragmentContainer,
      @NonNull AnimatedClockProgressView progressView) {
    this.rootView = rootView;
    this.loginFragmentContainer = loginFragmentContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, so bind gets the layout's own
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view ends the search, and its id names it in the exception message.
    missingId: {
      id = R.id.loginFragmentContainer;
      FragmentContainerView loginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      AnimatedClockProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, loginFragmentContainer,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
