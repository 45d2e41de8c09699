/*
 * Wraps the week schedule layout in a typed handle to left and right images and a week text.
 * inflate adds the layout's views directly into the supplied parent, then binds against that
 * parent, which becomes the root. bind resolves the three children in a fixed order and throws on
 * the first one missing, so a returned binding has all three views set.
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

public final class ViewWeekScheduleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final MaterialTextView weekText;

  private ViewWeekScheduleBinding(@NonNull View rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull MaterialTextView weekText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an NPE whose message is "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate attaches the views to it, so bind searches parent.
    inflater.inflate(R.layout.view_week_schedule, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWeekScheduleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.weekText;
      MaterialTextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Reached only after leftImage, rightImage and weekText were all found.
      return new ViewWeekScheduleBinding(rootView, leftImage, rightImage, weekText);
    }
    // For example, a layout with both images but no weekText passes two checks and names weekText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
