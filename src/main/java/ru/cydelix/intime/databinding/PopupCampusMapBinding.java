/*
 * Binds popup_campus_map, a LinearLayout root with two text views for a title and an address.
 * inflate creates the view and calls bind, which finds addressText and then titleText by id and
 * throws a NullPointerException naming the first missing one.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

/** Целевой объект привязки для макета {@code popup_campus_map} файла макета. */
public final class PopupCampusMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView titleText;

  private PopupCampusMapBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCampusMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCampusMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the new view detached while still using parent for
    // layout parameters. The view is added afterwards only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_campus_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCampusMapBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.addressText;
    // err is set to the id about to be looked up before each findChildViewById call, so a break
    // always leaves the missing id in err.
    missingId: {
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, R.id.addressText);
      if (addressText == null) {
        break missingId;
      }

      err = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      return new PopupCampusMapBinding((LinearLayout) rootView, addressText, titleText);
    }
    // This converts the integer id to its package:type/entry name, so a missing title gives a
    // message ending in id/titleText.
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
