/*
 * Gives typed access to the item_dinner layout: a ConstraintLayout root holding an image and two
 * text views. bind finds the image, duration and time views by id in that order and reuses the
 * root itself as dinnerLayout. If a view is missing, bind throws a NullPointerException naming the
 * first id it cannot find. The inflate overloads create the view tree and then defer to bind.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemDinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dinnerImg;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout dinnerLayout;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView timeText;

  private ItemDinnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dinnerImg,
      @NonNull ConstraintLayout dinnerLayout, @NonNull MaterialTextView durationText,
      @NonNull MaterialTextView timeText) {
    this.rootView = rootView;
    this.dinnerImg = dinnerImg;
    this.dinnerLayout = dinnerLayout;
    this.durationText = durationText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true the root is added by
    // hand below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view's id. For
    // example, a layout lacking durationText reports durationText even though dinnerImg was found.
    missingId: {
      id = R.id.dinnerImg;
      ImageView dinnerImg = ViewBindings.findChildViewById(rootView, id);
      if (dinnerImg == null) {
        break missingId;
      }

      // dinnerLayout needs no lookup because it is the root; the cast throws ClassCastException if
      // the root is another type.
      ConstraintLayout dinnerLayout = (ConstraintLayout) rootView;

      id = R.id.durationText;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.timeText;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemDinnerBinding((ConstraintLayout) rootView, dinnerImg, dinnerLayout,
          durationText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
