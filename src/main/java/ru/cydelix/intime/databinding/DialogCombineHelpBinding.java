/*
 * Wraps dialog_combine_help, whose root is a MotionLayout, and exposes five child views as typed
 * final fields. inflate creates the tree and delegates to bind, which resolves every child by id
 * before calling the private constructor. A returned binding therefore holds only non-null views,
 * and a missing child makes bind throw instead. circeView is typed as plain View, so callers get
 * only View methods on it.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class DialogCombineHelpBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View circeView;

  @NonNull
  public final ImageView fabCombine;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final ImageView triangleImage;

  @NonNull
  public final MaterialButton understandButton;

  private DialogCombineHelpBinding(@NonNull MotionLayout rootView, @NonNull View circeView,
      @NonNull ImageView fabCombine, @NonNull MaterialTextView messageText,
      @NonNull ImageView triangleImage, @NonNull MaterialButton understandButton) {
    this.rootView = rootView;
    this.circeView = circeView;
    this.fabCombine = fabCombine;
    this.messageText = messageText;
    this.triangleImage = triangleImage;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCombineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCombineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent-derived layout params and is added afterwards
    // if asked. A null parent combined with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.dialog_combine_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCombineHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. With fabCombine and understandButton both absent, the message
      // names fabCombine, since the break happens right after its id is set.
      id = R.id.circeView;
      View circeView = ViewBindings.findChildViewById(rootView, id);
      if (circeView == null) {
        break missingId;
      }

      id = R.id.fabCombine;
      ImageView fabCombine = ViewBindings.findChildViewById(rootView, id);
      if (fabCombine == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.triangleImage;
      ImageView triangleImage = ViewBindings.findChildViewById(rootView, id);
      if (triangleImage == null) {
        break missingId;
      }

      id = R.id.understandButton;
      MaterialButton understandButton = ViewBindings.findChildViewById(rootView, id);
      if (understandButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MotionLayout.
      return new DialogCombineHelpBinding((MotionLayout) rootView, circeView, fabCombine,
          messageText, triangleImage, understandButton);
    }
    // Reads the id assigned just before the break, so the message names exactly the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
