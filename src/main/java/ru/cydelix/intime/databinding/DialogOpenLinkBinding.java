/*
 * Wraps dialog_open_link, whose root is a MaterialCardView, and exposes two MaterialButtons and
 * two MaterialTextViews as typed final fields. inflate builds the tree and delegates to bind,
 * which resolves all four children by id before calling the private constructor. A binding is
 * returned only when every child exists; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class DialogOpenLinkBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot gives callers the card's own API without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton openLinkCancelButton;

  @NonNull
  public final MaterialTextView openLinkDescriptionTextView;

  @NonNull
  public final MaterialButton openLinkOpenButton;

  @NonNull
  public final MaterialTextView openLinkTitleTextView;

  private DialogOpenLinkBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton openLinkCancelButton,
      @NonNull MaterialTextView openLinkDescriptionTextView,
      @NonNull MaterialButton openLinkOpenButton,
      @NonNull MaterialTextView openLinkTitleTextView) {
    this.rootView = rootView;
    this.openLinkCancelButton = openLinkCancelButton;
    this.openLinkDescriptionTextView = openLinkDescriptionTextView;
    this.openLinkOpenButton = openLinkOpenButton;
    this.openLinkTitleTextView = openLinkTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation, so the parent's layout params still apply.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field order. If openLinkOpenButton and openLinkTitleTextView are both
      // missing, the message names openLinkOpenButton.
      id = R.id.openLinkCancelButton;
      MaterialButton openLinkCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (openLinkCancelButton == null) {
        break missingId;
      }

      id = R.id.openLinkDescriptionTextView;
      MaterialTextView openLinkDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (openLinkDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.openLinkOpenButton;
      MaterialButton openLinkOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (openLinkOpenButton == null) {
        break missingId;
      }

      id = R.id.openLinkTitleTextView;
      MaterialTextView openLinkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (openLinkTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new DialogOpenLinkBinding((MaterialCardView) rootView, openLinkCancelButton,
          openLinkDescriptionTextView, openLinkOpenButton, openLinkTitleTextView);
    }
    // Names whichever id was set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
