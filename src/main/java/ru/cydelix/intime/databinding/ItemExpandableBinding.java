/*
 * Wraps the item_expandable layout, whose root is an ExpandableLayout. There are no child fields,
 * so bind only checks and casts the root.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.expandablelayout.ExpandableLayout;

import ru.cydelix.intime.R;

public final class ItemExpandableBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  private ItemExpandableBinding(@NonNull ExpandableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens by hand afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableBinding bind(@NonNull View rootView) {
    // A null root is refused here; a root that is not an ExpandableLayout throws
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemExpandableBinding((ExpandableLayout) rootView);
  }
}
