/*
 * Wraps the item_menu_login layout, a ConstraintLayout root holding a key image plus title and
 * subtitle text views. bind checks keyImage, then loginItemSubtitleText, then loginItemTitleText,
 * and creates the binding only after all three are found. loginItemLayout is the root itself, so
 * it needs no lookup and is the same object as getRoot().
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

public final class ItemMenuLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView keyImage;

  @NonNull
  public final ConstraintLayout loginItemLayout;

  @NonNull
  public final MaterialTextView loginItemSubtitleText;

  @NonNull
  public final MaterialTextView loginItemTitleText;

  private ItemMenuLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView keyImage,
      @NonNull ConstraintLayout loginItemLayout,
      @NonNull MaterialTextView loginItemSubtitleText,
      @NonNull MaterialTextView loginItemTitleText) {
    this.rootView = rootView;
    this.keyImage = keyImage;
    this.loginItemLayout = loginItemLayout;
    this.loginItemSubtitleText = loginItemSubtitleText;
    this.loginItemTitleText = loginItemTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching, if asked for, happens
    // through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLoginBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id pointing at the lookup that failed. If the layout lacked both text
    // views, the message would name loginItemSubtitleText, since it is checked first.
    missingId: {
      id = R.id.keyImage;
      ImageView keyImage = ViewBindings.findChildViewById(rootView, id);
      if (keyImage == null) {
        break missingId;
      }

      // This cast sits between lookups but is not itself a lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, after keyImage has already been found.
      ConstraintLayout loginItemLayout = (ConstraintLayout) rootView;

      id = R.id.loginItemSubtitleText;
      MaterialTextView loginItemSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginItemSubtitleText == null) {
        break missingId;
      }

      id = R.id.loginItemTitleText;
      MaterialTextView loginItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginItemTitleText == null) {
        break missingId;
      }

      return new ItemMenuLoginBinding((ConstraintLayout) rootView, keyImage, loginItemLayout,
          loginItemSubtitleText, loginItemTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
