/*
 * Wraps the schedule layout, whose root is a ConstraintLayout, in a typed handle to left and right
 * images and a RecyclerView. Unlike the attach-only bindings, inflate here creates a standalone
 * root that the caller may or may not add to a parent, and bind is run on that root. bind resolves
 * the three children in a fixed order and throws on the first one missing.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;

public final class ViewScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final RecyclerView scheduleRecycler;

  private ViewScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImg,
      @NonNull ImageView rightImg, @NonNull RecyclerView scheduleRecycler) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
    this.scheduleRecycler = scheduleRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent, when given, only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_schedule, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewScheduleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.leftImg;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.scheduleRecycler;
      RecyclerView scheduleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecycler == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewScheduleBinding((ConstraintLayout) rootView, leftImg, rightImg,
          scheduleRecycler);
    }
    // For example, a root with leftImg but no rightImg stops after the second lookup and names
    // rightImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
