/*
 * Wraps the item_menu layout, a LinearLayout root holding an image, a main text view and a second
 * TextView, as final fields. inflate delegates to bind, which checks the three children in order
 * and builds the binding only when all of them are present. The root is exposed twice, once
 * through getRoot() and once as menuItem.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final TextView menuItemBeta;

  @NonNull
  public final ImageView menuItemImage;

  @NonNull
  public final MaterialTextView menuItemText;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuItem,
      @NonNull TextView menuItemBeta, @NonNull ImageView menuItemImage,
      @NonNull MaterialTextView menuItemText) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.menuItemBeta = menuItemBeta;
    this.menuItemImage = menuItemImage;
    this.menuItemText = menuItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor, and id still holds the failed ID. For a
    // layout lacking both menuItemImage and menuItemText, the message names menuItemImage.
    missingId: {
      // menuItem is the root itself rather than a child lookup, so it can never be missing and is
      // the same object getRoot() returns. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout menuItem = (LinearLayout) rootView;

      id = R.id.menuItemBeta;
      TextView menuItemBeta = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBeta == null) {
        break missingId;
      }

      id = R.id.menuItemImage;
      ImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.menuItemText;
      MaterialTextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      return new ItemMenuBinding((LinearLayout) rootView, menuItem, menuItemBeta, menuItemImage,
          menuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
