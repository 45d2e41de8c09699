/*
 * Wraps the item_menu_delete layout, a ConstraintLayout root holding an AppCompatImageView and two
 * MaterialTextViews. bind checks menuItemDeleteImage, menuItemDeleteText and textView2 in that
 * order. It builds the binding only when all three are found, and otherwise throws with the first
 * missing ID. The root is also stored as menuItemDelete, so that field and getRoot() are one
 * object.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemMenuDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menuItemDelete;

  @NonNull
  public final AppCompatImageView menuItemDeleteImage;

  @NonNull
  public final MaterialTextView menuItemDeleteText;

  @NonNull
  public final MaterialTextView textView2;

  private ItemMenuDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuItemDelete, @NonNull AppCompatImageView menuItemDeleteImage,
      @NonNull MaterialTextView menuItemDeleteText, @NonNull MaterialTextView textView2) {
    this.rootView = rootView;
    this.menuItemDelete = menuItemDelete;
    this.menuItemDeleteImage = menuItemDeleteImage;
    this.menuItemDeleteText = menuItemDeleteText;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true the view is added
    // through addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_menu_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for menuItemDelete because it is the root. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout menuItemDelete = (ConstraintLayout) rootView;

      id = R.id.menuItemDeleteImage;
      // findChildViewById returns null when no view with this ID is found. That jumps past the
      // constructor to the throw, with id still set to this ID.
      AppCompatImageView menuItemDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDeleteImage == null) {
        break missingId;
      }

      id = R.id.menuItemDeleteText;
      MaterialTextView menuItemDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDeleteText == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemMenuDeleteBinding((ConstraintLayout) rootView, menuItemDelete,
          menuItemDeleteImage, menuItemDeleteText, textView2);
    }
    // getResourceName turns the numeric ID from the last lookup into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
