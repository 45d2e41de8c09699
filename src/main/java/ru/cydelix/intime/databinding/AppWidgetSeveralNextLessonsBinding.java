/*
 * Binds an inflated layout with a RelativeLayout root to nine typed final fields: four image views
 * and five text views. The inflate overloads inflate R.layout.app_widget_several_next_lessons and
 * pass the root to bind. bind finds each child by id in a fixed sequence, stops and throws at the
 * first one absent, and builds the binding only when all are present.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;

public final class AppWidgetSeveralNextLessonsBinding implements ViewBinding {
  /**
   * The root exactly as it was passed to bind. getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the Second, Third and Fourth image views are all ImageView, so only the name and
   * position of each tells them apart.
   */
  @NonNull
  public final ImageView appWidgetSeveralNextLessonsFirstLessonThroughNextImageView;

  @NonNull
  public final ImageView appWidgetSeveralNextLessonsFourthLessonThroughNextImageView;

  @NonNull
  public final ImageView appWidgetSeveralNextLessonsSecondLessonThroughNextImageView;

  @NonNull
  public final TextView appWidgetSeveralNextLessonsThenTextView;

  @NonNull
  public final ImageView appWidgetSeveralNextLessonsThirdLessonThroughNextImageView;

  @NonNull
  public final TextView appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView;

  @NonNull
  public final TextView appWidgetSeveralNextLessonsTimeInBracketsTextView;

  /**
   * Paired by name with the time-in-brackets view. Both are TextView, so mixing them up would not
   * cause a compile error.
   */
  @NonNull
  public final TextView appWidgetSeveralNextLessonsTimeTextView;

  @NonNull
  public final TextView appWidgetSeveralNextLessonsTitleTextView;

  /**
   * Parameters follow the same order as the lookups in bind. With runs of identical types, such as
   * four ImageView arguments, a reordering slips past the compiler and wires fields to the wrong
   * views.
   */
  private AppWidgetSeveralNextLessonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appWidgetSeveralNextLessonsFirstLessonThroughNextImageView,
      @NonNull ImageView appWidgetSeveralNextLessonsFourthLessonThroughNextImageView,
      @NonNull ImageView appWidgetSeveralNextLessonsSecondLessonThroughNextImageView,
      @NonNull TextView appWidgetSeveralNextLessonsThenTextView,
      @NonNull ImageView appWidgetSeveralNextLessonsThirdLessonThroughNextImageView,
      @NonNull TextView appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView,
      @NonNull TextView appWidgetSeveralNextLessonsTimeInBracketsTextView,
      @NonNull TextView appWidgetSeveralNextLessonsTimeTextView,
      @NonNull TextView appWidgetSeveralNextLessonsTitleTextView) {
    this.rootView = rootView;
    this.appWidgetSeveralNextLessonsFirstLessonThroughNextImageView = appWidgetSeveralNextLessonsFirstLessonThroughNextImageView;
    this.appWidgetSeveralNextLessonsFourthLessonThroughNextImageView = appWidgetSeveralNextLessonsFourthLessonThroughNextImageView;
    this.appWidgetSeveralNextLessonsSecondLessonThroughNextImageView = appWidgetSeveralNextLessonsSecondLessonThroughNextImageView;
    this.appWidgetSeveralNextLessonsThenTextView = appWidgetSeveralNextLessonsThenTextView;
    this.appWidgetSeveralNextLessonsThirdLessonThroughNextImageView = appWidgetSeveralNextLessonsThirdLessonThroughNextImageView;
    this.appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView = appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView;
    this.appWidgetSeveralNextLessonsTimeInBracketsTextView = appWidgetSeveralNextLessonsTimeInBracketsTextView;
    this.appWidgetSeveralNextLessonsTimeTextView = appWidgetSeveralNextLessonsTimeTextView;
    this.appWidgetSeveralNextLessonsTitleTextView = appWidgetSeveralNextLessonsTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetSeveralNextLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, giving the root no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetSeveralNextLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the root. Attaching is deferred to addView,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.app_widget_several_next_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetSeveralNextLessonsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so on break it names the missing view. If
    // only the title text view is absent, all eight earlier searches succeed and id ends at
    // R.id.appWidgetSeveralNextLessonsTitleTextView.
    missingId: {
      id = R.id.appWidgetSeveralNextLessonsFirstLessonThroughNextImageView;
      ImageView appWidgetSeveralNextLessonsFirstLessonThroughNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsFirstLessonThroughNextImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetSeveralNextLessonsFourthLessonThroughNextImageView;
      ImageView appWidgetSeveralNextLessonsFourthLessonThroughNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsFourthLessonThroughNextImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetSeveralNextLessonsSecondLessonThroughNextImageView;
      ImageView appWidgetSeveralNextLessonsSecondLessonThroughNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsSecondLessonThroughNextImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetSeveralNextLessonsThenTextView;
      TextView appWidgetSeveralNextLessonsThenTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsThenTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetSeveralNextLessonsThirdLessonThroughNextImageView;
      ImageView appWidgetSeveralNextLessonsThirdLessonThroughNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsThirdLessonThroughNextImageView == null) {
        break missingId;
      }

      // Reached only after the First, Fourth, Second, Then and Third lookups succeed. A miss here
      // is reported only if none of those missed.
      id = R.id.appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView;
      TextView appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetSeveralNextLessonsTimeInBracketsTextView;
      TextView appWidgetSeveralNextLessonsTimeInBracketsTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsTimeInBracketsTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetSeveralNextLessonsTimeTextView;
      TextView appWidgetSeveralNextLessonsTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsTimeTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetSeveralNextLessonsTitleTextView;
      TextView appWidgetSeveralNextLessonsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetSeveralNextLessonsTitleTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after every lookup, so a root of another type fails with a
      // ClassCastException even when all nine children exist.
      return new AppWidgetSeveralNextLessonsBinding((RelativeLayout) rootView,
          appWidgetSeveralNextLessonsFirstLessonThroughNextImageView,
          appWidgetSeveralNextLessonsFourthLessonThroughNextImageView,
          appWidgetSeveralNextLessonsSecondLessonThroughNextImageView,
          appWidgetSeveralNextLessonsThenTextView,
          appWidgetSeveralNextLessonsThirdLessonThroughNextImageView,
          appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView,
          appWidgetSeveralNextLessonsTimeInBracketsTextView,
          appWidgetSeveralNextLessonsTimeTextView, appWidgetSeveralNextLessonsTitleTextView);
    }
    // The surviving id becomes a package:id/entry resource name, naming the missing view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
