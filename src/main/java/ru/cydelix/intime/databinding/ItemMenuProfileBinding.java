/*
 * Wraps the item_menu_profile layout, a ConstraintLayout root with five child views: two images,
 * two text views and one plain View. bind looks up the five children in order and stops at the
 * first missing one, throwing with its resource name. It builds the binding only when all five are
 * found. profileItemLayout is the root itself, taken by cast after the lookups, so it and
 * getRoot() are one object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemMenuProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final MaterialTextView inTimePlusText;

  /**
   * This field is typed only as View, so callers get no widget-specific methods from it and must
   * cast if they need them.
   */
  @NonNull
  public final View inTimePlusView;

  @NonNull
  public final ShapeableImageView menuItemAvatarImage;

  @NonNull
  public final MaterialTextView menuItemUserNameText;

  @NonNull
  public final ConstraintLayout profileItemLayout;

  private ItemMenuProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImage, @NonNull MaterialTextView inTimePlusText,
      @NonNull View inTimePlusView, @NonNull ShapeableImageView menuItemAvatarImage,
      @NonNull MaterialTextView menuItemUserNameText,
      @NonNull ConstraintLayout profileItemLayout) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.inTimePlusText = inTimePlusText;
    this.inTimePlusView = inTimePlusView;
    this.menuItemAvatarImage = menuItemAvatarImage;
    this.menuItemUserNameText = menuItemUserNameText;
    this.profileItemLayout = profileItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_menu_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuProfileBinding bind(@NonNull View rootView) {
    int id;
    // With five lookups, a layout lacking both menuItemAvatarImage and menuItemUserNameText
    // reports menuItemAvatarImage. The break happens at the first null, and id is not reassigned
    // after that.
    missingId: {
      id = R.id.chevronImage;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.inTimePlusText;
      MaterialTextView inTimePlusText = ViewBindings.findChildViewById(rootView, id);
      if (inTimePlusText == null) {
        break missingId;
      }

      id = R.id.inTimePlusView;
      View inTimePlusView = ViewBindings.findChildViewById(rootView, id);
      if (inTimePlusView == null) {
        break missingId;
      }

      id = R.id.menuItemAvatarImage;
      ShapeableImageView menuItemAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAvatarImage == null) {
        break missingId;
      }

      id = R.id.menuItemUserNameText;
      MaterialTextView menuItemUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemUserNameText == null) {
        break missingId;
      }

      // The cast is placed after all lookups, so a wrong root type shows up as ClassCastException
      // only when every child was found. The constructor call repeats the same cast for rootView.
      ConstraintLayout profileItemLayout = (ConstraintLayout) rootView;

      return new ItemMenuProfileBinding((ConstraintLayout) rootView, chevronImage, inTimePlusText,
          inTimePlusView, menuItemAvatarImage, menuItemUserNameText, profileItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
