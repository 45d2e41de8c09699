/*
 * Gives typed access to the views of the fragment_peek_date_bottom_sheet_dialog layout. inflate
 * builds the view tree and passes its root to bind. bind finds each required child by ID, stops at
 * the first one that is absent, and otherwise hands all of them to the private constructor. bind
 * can also be called on its own with a tree that was inflated elsewhere. The resulting object only
 * holds view references and keeps no other state.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class FragmentPeekDateBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root itself rather than looking it
   * up by ID, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final MaterialTextView datePickerCancel;

  @NonNull
  public final MaterialTextView datePickerTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPeekDateBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull MaterialTextView datePickerCancel,
      @NonNull MaterialTextView datePickerTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.datePickerCancel = datePickerCancel;
    this.datePickerTitle = datePickerTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeekDateBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeekDateBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the root
    // detached so the branch below can attach it. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_peek_date_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeekDateBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // every lookup, so after a break it names the first missing view. For example, a layout
    // lacking both tabLayout and viewPager reports only tabLayout.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even if every child exists.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.datePickerCancel;
      MaterialTextView datePickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (datePickerCancel == null) {
        break missingId;
      }

      id = R.id.datePickerTitle;
      MaterialTextView datePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPeekDateBottomSheetDialogBinding((ConstraintLayout) rootView,
          bottomSheetLayout, datePickerCancel, datePickerTitle, tabLayout, viewPager);
    }
    // Reached only through a break; it converts the numeric ID to its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
