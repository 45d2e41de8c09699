/*
 * Gives typed access to the two views of the date picker layout, a select button and a calendar,
 * under a LinearLayout root. Both inflate methods end in bind, which looks up each child by id and
 * throws if one is absent, so a returned binding never holds a null view.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cydelix.intime.R;

public final class FragmentDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bottomSheetSelectButton;

  @NonNull
  public final CalendarView calendarView;

  private FragmentDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bottomSheetSelectButton, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.bottomSheetSelectButton = bottomSheetSelectButton;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs. The parent only supplies layout parameters, and attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When bottomSheetSelectButton is absent, the block is left with id still set to its id.
    // calendarView is then never looked up, and the message names the button.
    missingId: {
      id = R.id.bottomSheetSelectButton;
      MaterialButton bottomSheetSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectButton == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new FragmentDatePickerBinding((LinearLayout) rootView, bottomSheetSelectButton,
          calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
