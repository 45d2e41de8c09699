/*
 * Wraps the item_weekly_empty_slot layout, which exposes no child views, so the binding keeps only
 * its root View.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cydelix.intime.R;

/** Целевой объект привязки для макета {@code item_weekly_empty_slot} файла макета. */
public final class ItemWeeklyEmptySlotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemWeeklyEmptySlotBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyEmptySlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyEmptySlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. The view is added to the parent below
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weekly_empty_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyEmptySlotBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that a root was given. A null root fails at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWeeklyEmptySlotBinding(rootView);
  }
}
