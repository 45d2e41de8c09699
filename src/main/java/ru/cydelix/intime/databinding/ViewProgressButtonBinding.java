/*
 * Wraps the progress button layout in a typed handle to an animated loading image and the button.
 * inflate adds the layout's views into the supplied parent, then binds against that parent, which
 * becomes the root. bind looks up the loading image first and the button second, throwing on the
 * first one missing.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedImageView;

public final class ViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimatedImageView loadingProgress;

  @NonNull
  public final MaterialButton progressButton;

  private ViewProgressButtonBinding(@NonNull View rootView,
      @NonNull AnimatedImageView loadingProgress, @NonNull MaterialButton progressButton) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws an NPE with the message "parent" before inflating when no parent is given.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the children live directly
    // under parent.
    inflater.inflate(R.layout.view_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.loadingProgress;
      AnimatedImageView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.progressButton;
      MaterialButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      // Both views were found, so the binding is built with non-null fields.
      return new ViewProgressButtonBinding(rootView, loadingProgress, progressButton);
    }
    // If loadingProgress is missing the button is never looked up and loadingProgress is the ID
    // named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
