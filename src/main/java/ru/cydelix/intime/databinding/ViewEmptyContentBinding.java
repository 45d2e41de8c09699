/*
 * Binds view_empty_content into a caller-supplied parent, exposing an image, a title and a message
 * text. inflate attaches the layout's views to the parent and calls bind on it. bind finds the
 * three children by id and throws a NullPointerException naming the first one absent.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

/** Целевой объект привязки для макета {@code view_empty_content} файла макета. */
public final class ViewEmptyContentBinding implements ViewBinding {
  /**
   * When made by inflate, this is the caller's parent rather than a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final MaterialTextView emptyMessageText;

  @NonNull
  public final MaterialTextView emptyTitleText;

  private ViewEmptyContentBinding(@NonNull View rootView, @NonNull ImageView emptyImage,
      @NonNull MaterialTextView emptyMessageText, @NonNull MaterialTextView emptyTitleText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyMessageText = emptyMessageText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_empty_content, parent);
    // The parent is used as the root, so getRoot returns the caller's container and bind searches
    // its children.
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyContentBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.emptyImage;
    // The order is emptyImage, emptyMessageText, emptyTitleText. A break leaves err at the id that
    // was missing, for example emptyMessageText when the image exists but the message does not.
    missingId: {
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.emptyImage);
      if (emptyImage == null) {
        break missingId;
      }

      err = R.id.emptyMessageText;
      MaterialTextView emptyMessageText = ViewBindings.findChildViewById(rootView, R.id.emptyMessageText);
      if (emptyMessageText == null) {
        break missingId;
      }

      err = R.id.emptyTitleText;
      MaterialTextView emptyTitleText = ViewBindings.findChildViewById(rootView, R.id.emptyTitleText);
      if (emptyTitleText == null) {
        break missingId;
      }

      return new ViewEmptyContentBinding(rootView, emptyImage, emptyMessageText, emptyTitleText);
    }
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
