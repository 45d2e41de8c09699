/*
 * Wraps the single vertical recycler layout, whose root view is the RecyclerView exposed as
 * singleVerticalRecycler. Both inflate methods end in bind, which checks the root for null and
 * casts it instead of searching for children.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cydelix.intime.R;

public final class ItemSimpleVerticalRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView singleVerticalRecycler;

  private ItemSimpleVerticalRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView singleVerticalRecycler) {
    this.rootView = rootView;
    this.singleVerticalRecycler = singleVerticalRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleVerticalRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleVerticalRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the inflated root; it is attached
    // just when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_vertical_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleVerticalRecyclerBinding bind(@NonNull View rootView) {
    // A null rootView fails fast with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field are one RecyclerView instance, so configuring either one configures both.
    RecyclerView singleVerticalRecycler = (RecyclerView) rootView;

    return new ItemSimpleVerticalRecyclerBinding((RecyclerView) rootView,
        singleVerticalRecycler);
  }
}
