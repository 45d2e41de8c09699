/*
 * Holds typed references to the staff work info card: a MaterialCardView root with first and
 * second title and subtitle texts and an isMainText view. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or from bind directly on an existing tree.
 * bind fails with an exception naming the first missing child, so every field of a returned
 * instance points at a view in the card.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemStaffWorkInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView firstSubtitleText;

  @NonNull
  public final MaterialTextView firstTitleText;

  @NonNull
  public final MaterialTextView isMainText;

  @NonNull
  public final MaterialTextView secondSubtitleText;

  @NonNull
  public final MaterialTextView secondTitleText;

  private ItemStaffWorkInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView firstSubtitleText, @NonNull MaterialTextView firstTitleText,
      @NonNull MaterialTextView isMainText, @NonNull MaterialTextView secondSubtitleText,
      @NonNull MaterialTextView secondTitleText) {
    this.rootView = rootView;
    this.firstSubtitleText = firstSubtitleText;
    this.firstTitleText = firstTitleText;
    this.isMainText = isMainText;
    this.secondSubtitleText = secondSubtitleText;
    this.secondTitleText = secondTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffWorkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_staff_work_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffWorkInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of checks fixes which id is reported: if firstTitleText and secondTitleText are
    // both absent, the block stops at firstTitleText and that name alone appears in the message.
    missingId: {
      id = R.id.firstSubtitleText;
      MaterialTextView firstSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitleText == null) {
        break missingId;
      }

      id = R.id.firstTitleText;
      MaterialTextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = R.id.isMainText;
      MaterialTextView isMainText = ViewBindings.findChildViewById(rootView, id);
      if (isMainText == null) {
        break missingId;
      }

      id = R.id.secondSubtitleText;
      MaterialTextView secondSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitleText == null) {
        break missingId;
      }

      id = R.id.secondTitleText;
      MaterialTextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      // Needs a MaterialCardView root; other root types throw ClassCastException.
      return new ItemStaffWorkInfoBinding((MaterialCardView) rootView, firstSubtitleText,
          firstTitleText, isMainText, secondSubtitleText, secondTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
