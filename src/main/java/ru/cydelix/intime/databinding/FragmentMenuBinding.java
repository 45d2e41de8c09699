/*
 * Inflates the menu layout and binds its ConstraintLayout root, a BottomDialogView and a
 * RecyclerView. bind looks up both children by id and throws NullPointerException naming whichever
 * is missing first, so a returned binding holds both views.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.BottomDialogView;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomDialogView feedbackBottomDialog;

  @NonNull
  public final RecyclerView recView;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDialogView feedbackBottomDialog, @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.feedbackBottomDialog = feedbackBottomDialog;
    this.recView = recView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means a detached root whose layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root rather than parent comes back for
    // bind. Attaching follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If feedbackBottomDialog is absent, the block exits with id still set to
    // R.id.feedbackBottomDialog, and recView is never looked up. The message then names that first
    // missing view.
    missingId: {
      id = R.id.feedbackBottomDialog;
      BottomDialogView feedbackBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBottomDialog == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentMenuBinding((ConstraintLayout) rootView, feedbackBottomDialog, recView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
