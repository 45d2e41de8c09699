/*
 * Binds the views of the export-to-calendar bottom sheet: three period radio buttons in a radio
 * group, two date fields each with an input layout, a group for the custom period inputs, title
 * and cancel text, and an export button that is a ProgressButtonView. Callers inflate the layout
 * or pass an existing root to bind, which resolves the children by id in alphabetical order of
 * their names and then builds the instance. Unlike the other fields, bottomSheetLayout is not
 * looked up. It is the root itself, so it and getRoot return the same object.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.ProgressButtonView;

public final class FragmentExportToCalendarBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final MaterialTextView cancelText;

  @NonNull
  public final MaterialRadioButton currentMonthRadioButton;

  @NonNull
  public final MaterialRadioButton currentWeekRadioButton;

  @NonNull
  public final Group customPeriodInputGroup;

  @NonNull
  public final MaterialRadioButton customPeriodRadioButton;

  @NonNull
  public final ProgressButtonView exportButton;

  @NonNull
  public final RadioGroup exportPeriodRadioGroup;

  @NonNull
  public final TextInputEditText fromDateEditText;

  @NonNull
  public final TextInputLayout fromDateInputLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextInputEditText toDateEditText;

  @NonNull
  public final TextInputLayout toDateInputLayout;

  private FragmentExportToCalendarBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull MaterialTextView cancelText,
      @NonNull MaterialRadioButton currentMonthRadioButton,
      @NonNull MaterialRadioButton currentWeekRadioButton,
      @NonNull Group customPeriodInputGroup,
      @NonNull MaterialRadioButton customPeriodRadioButton,
      @NonNull ProgressButtonView exportButton, @NonNull RadioGroup exportPeriodRadioGroup,
      @NonNull TextInputEditText fromDateEditText,
      @NonNull TextInputLayout fromDateInputLayout, @NonNull MaterialTextView titleText,
      @NonNull TextInputEditText toDateEditText, @NonNull TextInputLayout toDateInputLayout) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.cancelText = cancelText;
    this.currentMonthRadioButton = currentMonthRadioButton;
    this.currentWeekRadioButton = currentWeekRadioButton;
    this.customPeriodInputGroup = customPeriodInputGroup;
    this.customPeriodRadioButton = customPeriodRadioButton;
    this.exportButton = exportButton;
    this.exportPeriodRadioGroup = exportPeriodRadioGroup;
    this.fromDateEditText = fromDateEditText;
    this.fromDateInputLayout = fromDateInputLayout;
    this.titleText = titleText;
    this.toDateEditText = toDateEditText;
    this.toDateInputLayout = toDateInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportToCalendarBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the sheet with no parent, so the root has no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportToCalendarBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done by hand below so that the
    // value passed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_export_to_calendar_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportToCalendarBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException at once, instead of the missing-view error below.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      // From here on, id is overwritten before each lookup, and on a break it names the first
      // missing child. With both cancelText and titleText absent, only cancelText is reported.
      id = R.id.cancelText;
      MaterialTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.currentMonthRadioButton;
      MaterialRadioButton currentMonthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthRadioButton == null) {
        break missingId;
      }

      id = R.id.currentWeekRadioButton;
      MaterialRadioButton currentWeekRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekRadioButton == null) {
        break missingId;
      }

      // The Group is looked up like any other child, and its absence fails binding the same way a
      // missing input would.
      id = R.id.customPeriodInputGroup;
      Group customPeriodInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (customPeriodInputGroup == null) {
        break missingId;
      }

      id = R.id.customPeriodRadioButton;
      MaterialRadioButton customPeriodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (customPeriodRadioButton == null) {
        break missingId;
      }

      id = R.id.exportButton;
      ProgressButtonView exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.exportPeriodRadioGroup;
      RadioGroup exportPeriodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (exportPeriodRadioGroup == null) {
        break missingId;
      }

      // The edit field and its input layout are separate required entries, and the edit field is
      // checked first. A layout lacking both reports fromDateEditText.
      id = R.id.fromDateEditText;
      TextInputEditText fromDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateEditText == null) {
        break missingId;
      }

      id = R.id.fromDateInputLayout;
      TextInputLayout fromDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateInputLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toDateEditText;
      TextInputEditText toDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (toDateEditText == null) {
        break missingId;
      }

      id = R.id.toDateInputLayout;
      TextInputLayout toDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDateInputLayout == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is passed twice, once as rootView and once as
      // bottomSheetLayout, and this second cast cannot fail because the first one already
      // succeeded.
      return new FragmentExportToCalendarBottomSheetDialogBinding((ConstraintLayout) rootView,
          bottomSheetLayout, cancelText, currentMonthRadioButton, currentWeekRadioButton,
          customPeriodInputGroup, customPeriodRadioButton, exportButton, exportPeriodRadioGroup,
          fromDateEditText, fromDateInputLayout, titleText, toDateEditText, toDateInputLayout);
    }
    // The thrown message uses the full resource name, for example
    // "ru.cydelix.intime:id/toDateInputLayout". The same NullPointerException type is used whichever
    // of the twelve views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
