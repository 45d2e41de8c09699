/*
 * Holds typed references to the schedule item layout: its constraint-layout root, a date button
 * and a day text view. Both inflate methods inflate the layout and pass the root to bind, which
 * finds the two children and builds the instance only if both exist.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cydelix.intime.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dateButton;

  @NonNull
  public final TextView dayText;

  private ItemScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dateButton, @NonNull TextView dayText) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachment off still sizes the root with parent's layout
    // parameters; attachment, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // dateButton is checked before dayText, so when both are missing only dateButton is named in
    // the exception.
    missingId: {
      id = R.id.dateButton;
      MaterialButton dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new ItemScheduleBinding((ConstraintLayout) rootView, dateButton, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
