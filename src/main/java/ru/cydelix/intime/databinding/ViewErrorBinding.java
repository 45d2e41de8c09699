/*
 * Wraps the error view layout in a typed handle to its action button, image, message text and
 * title text. inflate adds the layout's views straight into the given parent and passes that
 * parent to bind, so the parent itself becomes the binding's root. bind resolves the four children
 * in a fixed order and either returns a binding with every field set or throws, so a constructed
 * binding never holds a null view.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import ru.cydelix.intime.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton errorActionButton;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final MaterialTextView errorMessageText;

  @NonNull
  public final MaterialTextView errorTitleText;

  private ViewErrorBinding(@NonNull View rootView, @NonNull MaterialButton errorActionButton,
      @NonNull ImageView errorImage, @NonNull MaterialTextView errorMessageText,
      @NonNull MaterialTextView errorTitleText) {
    this.rootView = rootView;
    this.errorActionButton = errorActionButton;
    this.errorImage = errorImage;
    this.errorMessageText = errorMessageText;
    this.errorTitleText = errorTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before anything is inflated,
    // because this layout can only be added into an existing group.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to a non-null parent, which is why bind
    // is then run on parent rather than on a separate layout root.
    inflater.inflate(R.layout.view_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.errorActionButton;
      MaterialButton errorActionButton = ViewBindings.findChildViewById(rootView, id);
      if (errorActionButton == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorMessageText;
      MaterialTextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.errorTitleText;
      MaterialTextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ViewErrorBinding(rootView, errorActionButton, errorImage, errorMessageText,
          errorTitleText);
    }
    // id still holds the lookup that failed; for example, if the button and image resolve but the
    // message text does not, the reported name is that of errorMessageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
