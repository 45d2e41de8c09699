/*
 * Holds typed references to the views of the item_text_with_image layout: an image, a text view
 * and the ConstraintLayout root. inflate creates the layout and hands it to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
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

/** Целевой объект привязки для макета {@code item_text_with_image} файла макета. */
public final class ItemTextWithImageBinding implements ViewBinding {
  @NonNull @SuppressWarnings("NullableProblems")
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView textWithImageImageView;

  /**
   * This is the same object as the root, because bind fills it by casting rootView rather than by
   * looking up an id.
   */
  @NonNull
  public final ConstraintLayout textWithImageItemLayout;

  @NonNull
  public final MaterialTextView textWithImageTextView;

  private ItemTextWithImageBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView textWithImageImageView,
      @NonNull ConstraintLayout textWithImageItemLayout,
      @NonNull MaterialTextView textWithImageTextView) {
    this.rootView = rootView;
    this.textWithImageImageView = textWithImageImageView;
    this.textWithImageItemLayout = textWithImageItemLayout;
    this.textWithImageTextView = textWithImageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout
    // parameters without adding the view. The view is added below only when asked, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("NullableProblems")
  public static ItemTextWithImageBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.textWithImageImageView;
    // err always holds the id being looked up, so leaving this block by break reports the missing
    // view. Lookups run in the order written, so only the first missing id is named.
    missingId: {
      ImageView textWithImageImageView = ViewBindings.findChildViewById(rootView, R.id.textWithImageImageView);
      if (textWithImageImageView == null) {
        break missingId;
      }

      // The root is not found by id. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout textWithImageItemLayout = (ConstraintLayout) rootView;

      err = R.id.textWithImageTextView;
      MaterialTextView textWithImageTextView = ViewBindings.findChildViewById(rootView, R.id.textWithImageTextView);
      if (textWithImageTextView == null) {
        break missingId;
      }

      return new ItemTextWithImageBinding((ConstraintLayout) rootView, textWithImageImageView,
          textWithImageItemLayout, textWithImageTextView);
    }
    // getResourceName returns the package:type/entry form, so a missing text view gives a message
    // ending in id/textWithImageTextView.
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
