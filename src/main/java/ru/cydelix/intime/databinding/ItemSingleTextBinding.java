/*
 * Wraps the single-text layout, whose root is a MaterialTextView exposed again as singleTextView.
 * inflate builds the view and passes it to bind, which checks it is not null and casts it; there
 * are no children to look up.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemSingleTextBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView singleTextView;

  private ItemSingleTextBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView singleTextView) {
    this.rootView = rootView;
    this.singleTextView = singleTextView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the root to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a MaterialTextView root; the field and getRoot() share the same view.
    MaterialTextView singleTextView = (MaterialTextView) rootView;

    return new ItemSingleTextBinding((MaterialTextView) rootView, singleTextView);
  }
}
