/*
 * Wraps the dialog_blocking_progress layout, whose binding holds only its FrameLayout root and
 * exposes no child views. inflate builds the tree and passes it to bind, which rejects null and
 * casts the root.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cydelix.intime.R;

public final class DialogBlockingProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogBlockingProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_blocking_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockingProgressBinding bind(@NonNull View rootView) {
    // There are no children to look up here. The only failures are a null argument, reported with
    // the parameter name, and a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBlockingProgressBinding((FrameLayout) rootView);
  }
}
