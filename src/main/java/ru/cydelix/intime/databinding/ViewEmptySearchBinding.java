/*
 * Binds view_empty_search into a caller-supplied parent, exposing a title and a message text;
 * unlike the empty-content binding, it has no image. inflate attaches the layout's views to the
 * parent and calls bind on it. bind finds both texts by id and throws a NullPointerException
 * naming the first one missing.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

/** Целевой объект привязки для макета {@code view_empty_search} файла макета. */
public final class ViewEmptySearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView emptyMessageText;

  @NonNull
  public final MaterialTextView emptyTitleText;

  private ViewEmptySearchBinding(@NonNull View rootView,
      @NonNull MaterialTextView emptyMessageText, @NonNull MaterialTextView emptyTitleText) {
    this.rootView = rootView;
    this.emptyMessageText = emptyMessageText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_empty_search, parent);
    // bind receives the parent, so the texts are searched among the parent's children and the
    // parent becomes the root.
    return bind(parent);
  }

  @NonNull
  public static ViewEmptySearchBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.emptyMessageText;
    // emptyMessageText is checked first, so if both texts are missing only emptyMessageText is
    // named.
    missingId: {
      MaterialTextView emptyMessageText = ViewBindings.findChildViewById(rootView, R.id.emptyMessageText);
      if (emptyMessageText == null) {
        break missingId;
      }

      err = R.id.emptyTitleText;
      MaterialTextView emptyTitleText = ViewBindings.findChildViewById(rootView, R.id.emptyTitleText);
      if (emptyTitleText == null) {
        break missingId;
      }

      return new ViewEmptySearchBinding(rootView, emptyMessageText, emptyTitleText);
    }
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
