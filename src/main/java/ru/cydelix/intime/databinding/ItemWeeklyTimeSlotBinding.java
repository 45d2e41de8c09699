/*
 * Binds item_weekly_time_slot, a LinearLayout root with start and end time text views. inflate
 * builds the view and calls bind, which resolves endText and then startText by id and throws a
 * NullPointerException naming the first one missing.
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

/** Целевой объект привязки для макета {@code item_weekly_time_slot} файла макета. */
public final class ItemWeeklyTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView endText;

  @NonNull
  public final MaterialTextView startText;

  private ItemWeeklyTimeSlotBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView endText,
      @NonNull MaterialTextView startText) {
    this.rootView = rootView;
    this.endText = endText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, taking layout parameters from parent. It is attached below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_weekly_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyTimeSlotBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.endText;
    // endText is looked up before startText, so when both are missing the message names endText.
    missingId: {
      MaterialTextView endText = ViewBindings.findChildViewById(rootView, R.id.endText);
      if (endText == null) {
        break missingId;
      }

      err = R.id.startText;
      MaterialTextView startText = ViewBindings.findChildViewById(rootView, R.id.startText);
      if (startText == null) {
        break missingId;
      }

      // Both text views were found at this point. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ItemWeeklyTimeSlotBinding((LinearLayout) rootView, endText, startText);
    }
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
