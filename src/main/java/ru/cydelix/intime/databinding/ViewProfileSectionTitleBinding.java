/*
 * Wraps the profile section title layout in a typed handle to a trailing image, a "more info" text
 * and the title text. inflate places the layout's views directly inside the supplied parent and
 * binds against that parent, so getRoot returns the caller's own group. bind checks the three
 * children in a fixed order and throws on the first one that is absent, so a returned binding
 * always has all three views.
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

public final class ViewProfileSectionTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView sectionMoreImage;

  @NonNull
  public final MaterialTextView sectionMoreInfoText;

  @NonNull
  public final MaterialTextView sectionTitleText;

  private ViewProfileSectionTitleBinding(@NonNull View rootView,
      @NonNull ImageView sectionMoreImage, @NonNull MaterialTextView sectionMoreInfoText,
      @NonNull MaterialTextView sectionTitleText) {
    this.rootView = rootView;
    this.sectionMoreImage = sectionMoreImage;
    this.sectionMoreInfoText = sectionMoreInfoText;
    this.sectionTitleText = sectionTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an NPE whose message is "parent"; the layout cannot
    // stand alone.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this inflate call attaches the result to it, so the children are
    // then found by searching parent.
    inflater.inflate(R.layout.view_profile_section_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileSectionTitleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.sectionMoreImage;
      ImageView sectionMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionMoreImage == null) {
        break missingId;
      }

      id = R.id.sectionMoreInfoText;
      MaterialTextView sectionMoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (sectionMoreInfoText == null) {
        break missingId;
      }

      id = R.id.sectionTitleText;
      MaterialTextView sectionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleText == null) {
        break missingId;
      }

      // Only reached after all three lookups found a view.
      return new ViewProfileSectionTitleBinding(rootView, sectionMoreImage, sectionMoreInfoText,
          sectionTitleText);
    }
    // For example, a layout missing only sectionTitleText passes the first two checks and reports
    // the full resource name of sectionTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
