/*
 * Wraps dialog_connect_to_intime_plus, which has a FrameLayout root and five typed children: a
 * close ImageButton, three MaterialTextViews and a LinearLayout. inflate builds the view tree and
 * hands it to bind, and bind can also be applied to a tree the caller inflated itself. bind
 * resolves all five children before the private constructor runs, so a binding exists only when
 * every child was found. Otherwise a NullPointerException naming the missing id is thrown.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class DialogConnectToIntimePlusBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; this is the view a caller shows or adds to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton connectCloseButton;

  @NonNull
  public final MaterialTextView connectConstraintTextView;

  @NonNull
  public final MaterialTextView connectDescriptionTextView;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final MaterialTextView connectTitleTextView;

  private DialogConnectToIntimePlusBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton connectCloseButton,
      @NonNull MaterialTextView connectConstraintTextView,
      @NonNull MaterialTextView connectDescriptionTextView, @NonNull LinearLayout connectLayout,
      @NonNull MaterialTextView connectTitleTextView) {
    this.rootView = rootView;
    this.connectCloseButton = connectCloseButton;
    this.connectConstraintTextView = connectConstraintTextView;
    this.connectDescriptionTextView = connectDescriptionTextView;
    this.connectLayout = connectLayout;
    this.connectTitleTextView = connectTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectToIntimePlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectToIntimePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while leaving attachment to the
    // check below. A true attachToParent with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.dialog_connect_to_intime_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectToIntimePlusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are resolved in field order. If connectDescriptionTextView and
      // connectTitleTextView are both missing, the message reports connectDescriptionTextView.
      id = R.id.connectCloseButton;
      ImageButton connectCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (connectCloseButton == null) {
        break missingId;
      }

      id = R.id.connectConstraintTextView;
      MaterialTextView connectConstraintTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectConstraintTextView == null) {
        break missingId;
      }

      id = R.id.connectDescriptionTextView;
      MaterialTextView connectDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.connectLayout;
      LinearLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.connectTitleTextView;
      MaterialTextView connectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogConnectToIntimePlusBinding((FrameLayout) rootView, connectCloseButton,
          connectConstraintTextView, connectDescriptionTextView, connectLayout,
          connectTitleTextView);
    }
    // Produces the readable resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
