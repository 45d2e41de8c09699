/*
 * Binds the view_bottom_dialog layout into a parent the caller supplies: the layout's views become
 * children of that parent, and the parent itself serves as the binding's root. It exposes a main
 * image, a close image, title and subtitle texts, and submit and deny buttons. inflate requires a
 * parent and passes it to bind. bind looks up all six children by id and throws a
 * NullPointerException naming the first one missing.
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

import ru.cydelix.intime.R;

/** Целевой объект привязки для макета {@code view_bottom_dialog} файла макета. */
public final class ViewBottomDialogBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottomDialogCloseImage;

  @NonNull
  public final MaterialButton bottomDialogDenyButton;

  @NonNull
  public final ImageView bottomDialogImage;

  @NonNull
  public final MaterialButton bottomDialogSubmitButton;

  @NonNull
  public final MaterialTextView bottomDialogSubtitleText;

  @NonNull
  public final MaterialTextView bottomDialogTitleText;

  private ViewBottomDialogBinding(@NonNull View rootView,
      @NonNull ImageView bottomDialogCloseImage, @NonNull MaterialButton bottomDialogDenyButton,
      @NonNull ImageView bottomDialogImage, @NonNull MaterialButton bottomDialogSubmitButton,
      @NonNull MaterialTextView bottomDialogSubtitleText,
      @NonNull MaterialTextView bottomDialogTitleText) {
    this.rootView = rootView;
    this.bottomDialogCloseImage = bottomDialogCloseImage;
    this.bottomDialogDenyButton = bottomDialogDenyButton;
    this.bottomDialogImage = bottomDialogImage;
    this.bottomDialogSubmitButton = bottomDialogSubmitButton;
    this.bottomDialogSubtitleText = bottomDialogSubtitleText;
    this.bottomDialogTitleText = bottomDialogTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind finds them by
    // searching parent's children.
    inflater.inflate(R.layout.view_bottom_dialog, parent);
    // bind is given parent, which is also what inflate returns when it attaches, so getRoot yields
    // the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewBottomDialogBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.bottomDialogCloseImage;
    // The six lookups run in this order: close image, deny button, image, submit button, subtitle,
    // title. err tracks each in turn, so only the first absent one is reported.
    missingId: {
      ImageView bottomDialogCloseImage = ViewBindings.findChildViewById(rootView, R.id.bottomDialogCloseImage);
      if (bottomDialogCloseImage == null) {
        break missingId;
      }

      err = R.id.bottomDialogDenyButton;
      MaterialButton bottomDialogDenyButton = ViewBindings.findChildViewById(rootView, R.id.bottomDialogDenyButton);
      if (bottomDialogDenyButton == null) {
        break missingId;
      }

      err = R.id.bottomDialogImage;
      ImageView bottomDialogImage = ViewBindings.findChildViewById(rootView, R.id.bottomDialogImage);
      if (bottomDialogImage == null) {
        break missingId;
      }

      err = R.id.bottomDialogSubmitButton;
      MaterialButton bottomDialogSubmitButton = ViewBindings.findChildViewById(rootView, R.id.bottomDialogSubmitButton);
      if (bottomDialogSubmitButton == null) {
        break missingId;
      }

      err = R.id.bottomDialogSubtitleText;
      MaterialTextView bottomDialogSubtitleText = ViewBindings.findChildViewById(rootView, R.id.bottomDialogSubtitleText);
      if (bottomDialogSubtitleText == null) {
        break missingId;
      }

      err = R.id.bottomDialogTitleText;
      MaterialTextView bottomDialogTitleText = ViewBindings.findChildViewById(rootView, R.id.bottomDialogTitleText);
      if (bottomDialogTitleText == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so bind accepts any View type
      // as root.
      return new ViewBottomDialogBinding(rootView, bottomDialogCloseImage, bottomDialogDenyButton,
          bottomDialogImage, bottomDialogSubmitButton, bottomDialogSubtitleText, bottomDialogTitleText
      );
    }
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
