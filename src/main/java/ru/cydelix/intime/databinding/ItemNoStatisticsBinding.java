/*
 * Wraps the item_no_statistics layout, a MaterialCardView root with no children exposed.
 * ItemProfileGradesSectionBinding calls bind on its included noStatisticsLayout view, so that view
 * must itself be a MaterialCardView.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import ru.cydelix.intime.R;

public final class ItemNoStatisticsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemNoStatisticsBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoStatisticsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast. A root of another type
    // throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    return new ItemNoStatisticsBinding((MaterialCardView) rootView);
  }
}
