/*
 * Binds the item_weekly_date_slot layout, a LinearLayout root holding two text views for a date
 * and a weekday. inflate creates the view and passes it to bind, which finds both children by id
 * and throws a NullPointerException naming the first one missing.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

/** Целевой объект привязки для макета {@code item_weekly_date_slot} файла макета. */
public final class ItemWeeklyDateSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView dayOfWeekText;

  private ItemWeeklyDateSlotBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView dayOfWeekText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayOfWeekText = dayOfWeekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyDateSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyDateSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only provides layout parameters.
    // The view is added afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_weekly_date_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyDateSlotBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.dateText;
    // dateText is checked before dayOfWeekText. If both are absent, the message names only
    // dateText, because err still holds its id at the first break.
    missingId: {
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
      if (dateText == null) {
        break missingId;
      }

      err = R.id.dayOfWeekText;
      MaterialTextView dayOfWeekText = ViewBindings.findChildViewById(rootView, R.id.dayOfWeekText);
      if (dayOfWeekText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ItemWeeklyDateSlotBinding((LinearLayout) rootView, dateText, dayOfWeekText);
    }
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
