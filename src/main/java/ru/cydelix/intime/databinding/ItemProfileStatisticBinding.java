/*
 * Wraps the profile statistic card layout, holding typed references to its card root, grade text,
 * circular progress indicator, title text and upper subtitle text. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind on a view
 * tree that already exists. bind looks up all four children before the constructor runs, so an
 * instance only exists when every one was found, and the final fields never change afterwards.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemProfileStatisticBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView statisticGrade;

  @NonNull
  public final CircularProgressIndicator statisticProgress;

  @NonNull
  public final MaterialTextView statisticTitleText;

  @NonNull
  public final MaterialTextView statisticUpperSubtitleText;

  private ItemProfileStatisticBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView statisticGrade,
      @NonNull CircularProgressIndicator statisticProgress,
      @NonNull MaterialTextView statisticTitleText,
      @NonNull MaterialTextView statisticUpperSubtitleText) {
    this.rootView = rootView;
    this.statisticGrade = statisticGrade;
    this.statisticProgress = statisticProgress;
    this.statisticTitleText = statisticTitleText;
    this.statisticUpperSubtitleText = statisticUpperSubtitleText;
  }

  /**
   * Returns the card root with its concrete type, so callers can use card methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while keeping attachment false lets the inflater build layout parameters
    // for the root from parent; the explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_profile_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileStatisticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing child; for example, if
    // statisticProgress is absent, id still holds R.id.statisticProgress when the block is left,
    // so that name appears in the exception.
    missingId: {
      id = R.id.statisticGrade;
      MaterialTextView statisticGrade = ViewBindings.findChildViewById(rootView, id);
      if (statisticGrade == null) {
        break missingId;
      }

      id = R.id.statisticProgress;
      CircularProgressIndicator statisticProgress = ViewBindings.findChildViewById(rootView, id);
      if (statisticProgress == null) {
        break missingId;
      }

      id = R.id.statisticTitleText;
      MaterialTextView statisticTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statisticTitleText == null) {
        break missingId;
      }

      id = R.id.statisticUpperSubtitleText;
      MaterialTextView statisticUpperSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (statisticUpperSubtitleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a MaterialCardView; any other root type fails here
      // with ClassCastException.
      return new ItemProfileStatisticBinding((MaterialCardView) rootView, statisticGrade,
          statisticProgress, statisticTitleText, statisticUpperSubtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
