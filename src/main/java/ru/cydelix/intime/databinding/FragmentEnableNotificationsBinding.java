/*
 * Binds the two buttons of the notifications prompt layout, an enable button that is a
 * ProgressButtonView and a plain skip button, under a LinearLayout root. inflate delegates to
 * bind, which looks both up by id and throws, naming the first one that is absent.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.ProgressButtonView;

public final class FragmentEnableNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButtonView enableButton;

  @NonNull
  public final MaterialButton skipButton;

  private FragmentEnableNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButtonView enableButton, @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. With true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_enable_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor and lands on the error path, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.enableButton;
      ProgressButtonView enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentEnableNotificationsBinding((LinearLayout) rootView, enableButton,
          skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
