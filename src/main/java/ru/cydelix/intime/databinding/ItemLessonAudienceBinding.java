/*
 * Binds the item_lesson_audience layout: a ConstraintLayout root holding two ImageViews, the
 * audience text, a MaterialCardView and a Google Maps MapView. bind checks the five children by id
 * in field order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate the tree and
 * pass its root to bind.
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

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemLessonAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audienceChevronImage;

  @NonNull
  public final ImageView audienceIndicatorImage;

  @NonNull
  public final MaterialTextView lessonAudienceText;

  @NonNull
  public final MaterialCardView mapCard;

  /**
   * Only located here. A Google Maps MapView draws nothing until its host forwards lifecycle calls
   * such as onCreate and onResume to it, and nothing in this class does that.
   */
  @NonNull
  public final MapView mapView;

  private ItemLessonAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audienceChevronImage, @NonNull ImageView audienceIndicatorImage,
      @NonNull MaterialTextView lessonAudienceText, @NonNull MaterialCardView mapCard,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.audienceChevronImage = audienceChevronImage;
    this.audienceIndicatorImage = audienceIndicatorImage;
    this.lessonAudienceText = lessonAudienceText;
    this.mapCard = mapCard;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by hand below when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonAudienceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, a layout with mapCard but no mapView passes
    // four checks and reports mapView.
    missingId: {
      id = R.id.audienceChevronImage;
      ImageView audienceChevronImage = ViewBindings.findChildViewById(rootView, id);
      if (audienceChevronImage == null) {
        break missingId;
      }

      id = R.id.audienceIndicatorImage;
      ImageView audienceIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (audienceIndicatorImage == null) {
        break missingId;
      }

      id = R.id.lessonAudienceText;
      MaterialTextView lessonAudienceText = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudienceText == null) {
        break missingId;
      }

      id = R.id.mapCard;
      MaterialCardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemLessonAudienceBinding((ConstraintLayout) rootView, audienceChevronImage,
          audienceIndicatorImage, lessonAudienceText, mapCard, mapView);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
