/*
 * Wraps the role card layout in a typed handle to an arrow image, a description text, a role image
 * and a name text. inflate adds the layout's views into the given parent and binds against that
 * parent, so the caller's group is returned as the root. bind resolves the four children in a
 * fixed order and throws on the first one that is absent, so a returned binding never holds a null
 * view.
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

import java.util.Objects;

import ru.cydelix.intime.R;

public final class ViewRoleCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView roleArrowImageView;

  @NonNull
  public final MaterialTextView roleDescriptionTextView;

  @NonNull
  public final ImageView roleImageView;

  @NonNull
  public final MaterialTextView roleNameTextView;

  private ViewRoleCardBinding(@NonNull View rootView, @NonNull ImageView roleArrowImageView,
      @NonNull MaterialTextView roleDescriptionTextView, @NonNull ImageView roleImageView,
      @NonNull MaterialTextView roleNameTextView) {
    this.rootView = rootView;
    this.roleArrowImageView = roleArrowImageView;
    this.roleDescriptionTextView = roleDescriptionTextView;
    this.roleImageView = roleImageView;
    this.roleNameTextView = roleNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoleCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflation with an NPE whose message is "parent"; this layout is only ever
    // placed inside an existing group.
    Objects.requireNonNull(parent, "parent");
    // Supplying a non-null parent makes this inflate attach the views to it, so bind searches
    // parent for the children.
    inflater.inflate(R.layout.view_role_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoleCardBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.roleArrowImageView;
      ImageView roleArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (roleArrowImageView == null) {
        break missingId;
      }

      id = R.id.roleDescriptionTextView;
      MaterialTextView roleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.roleImageView;
      ImageView roleImageView = ViewBindings.findChildViewById(rootView, id);
      if (roleImageView == null) {
        break missingId;
      }

      id = R.id.roleNameTextView;
      MaterialTextView roleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameTextView == null) {
        break missingId;
      }

      // All four lookups succeeded by this point.
      return new ViewRoleCardBinding(rootView, roleArrowImageView, roleDescriptionTextView,
          roleImageView, roleNameTextView);
    }
    // id names the first missing child; for example, a card with the arrow and description but no
    // roleImageView reports roleImageView even if roleNameTextView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
