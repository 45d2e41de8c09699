/*
 * Binds an inflated layout with a FrameLayout root to twelve typed final fields: text views, image
 * views and an inner RelativeLayout. Both inflate overloads inflate
 * R.layout.app_widget_one_next_lesson and delegate to bind. bind searches for each child by id in
 * one fixed sequence and throws on the first absent one. Only when all twelve are found does it
 * call the private constructor, so every public field of a returned binding is non-null.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;

public final class AppWidgetOneNextLessonBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is the bound root view itself, unlike the
   * descendants in the public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appWidgetOneNextLessonAfterNextLessonLessonsTextView;

  @NonNull
  public final TextView appWidgetOneNextLessonBeginsThroughTextView;

  @NonNull
  public final ImageView appWidgetOneNextLessonCustomGradientImageView;

  @NonNull
  public final ImageView appWidgetOneNextLessonFirstLessonThroughNextImageView;

  @NonNull
  public final ImageView appWidgetOneNextLessonFourthLessonThroughNextImageView;

  @NonNull
  public final TextView appWidgetOneNextLessonMinutesTextView;

  @NonNull
  public final ImageView appWidgetOneNextLessonNextLessonImageView;

  @NonNull
  public final TextView appWidgetOneNextLessonNextLessonNameTextView;

  /**
   * A separate RelativeLayout found under the root by id. It cannot be the object getRoot returns,
   * because that one must be a FrameLayout.
   */
  @NonNull
  public final RelativeLayout appWidgetOneNextLessonRootLayout;

  @NonNull
  public final ImageView appWidgetOneNextLessonSecondLessonThroughNextImageView;

  @NonNull
  public final TextView appWidgetOneNextLessonStartAndEndTimeIntervalTextView;

  @NonNull
  public final ImageView appWidgetOneNextLessonThirdLessonThroughNextImageView;

  /**
   * Arguments are positional and listed in the same order as the lookups in bind. Several
   * neighbours share a type, such as the First, Fourth, Second and Third image views. Swapping two
   * of them compiles silently but binds fields to the wrong views, so any new field must be
   * inserted at the same position in the signature, the body and the call in bind.
   */
  private AppWidgetOneNextLessonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appWidgetOneNextLessonAfterNextLessonLessonsTextView,
      @NonNull TextView appWidgetOneNextLessonBeginsThroughTextView,
      @NonNull ImageView appWidgetOneNextLessonCustomGradientImageView,
      @NonNull ImageView appWidgetOneNextLessonFirstLessonThroughNextImageView,
      @NonNull ImageView appWidgetOneNextLessonFourthLessonThroughNextImageView,
      @NonNull TextView appWidgetOneNextLessonMinutesTextView,
      @NonNull ImageView appWidgetOneNextLessonNextLessonImageView,
      @NonNull TextView appWidgetOneNextLessonNextLessonNameTextView,
      @NonNull RelativeLayout appWidgetOneNextLessonRootLayout,
      @NonNull ImageView appWidgetOneNextLessonSecondLessonThroughNextImageView,
      @NonNull TextView appWidgetOneNextLessonStartAndEndTimeIntervalTextView,
      @NonNull ImageView appWidgetOneNextLessonThirdLessonThroughNextImageView) {
    this.rootView = rootView;
    this.appWidgetOneNextLessonAfterNextLessonLessonsTextView = appWidgetOneNextLessonAfterNextLessonLessonsTextView;
    this.appWidgetOneNextLessonBeginsThroughTextView = appWidgetOneNextLessonBeginsThroughTextView;
    this.appWidgetOneNextLessonCustomGradientImageView = appWidgetOneNextLessonCustomGradientImageView;
    this.appWidgetOneNextLessonFirstLessonThroughNextImageView = appWidgetOneNextLessonFirstLessonThroughNextImageView;
    this.appWidgetOneNextLessonFourthLessonThroughNextImageView = appWidgetOneNextLessonFourthLessonThroughNextImageView;
    this.appWidgetOneNextLessonMinutesTextView = appWidgetOneNextLessonMinutesTextView;
    this.appWidgetOneNextLessonNextLessonImageView = appWidgetOneNextLessonNextLessonImageView;
    this.appWidgetOneNextLessonNextLessonNameTextView = appWidgetOneNextLessonNextLessonNameTextView;
    this.appWidgetOneNextLessonRootLayout = appWidgetOneNextLessonRootLayout;
    this.appWidgetOneNextLessonSecondLessonThroughNextImageView = appWidgetOneNextLessonSecondLessonThroughNextImageView;
    this.appWidgetOneNextLessonStartAndEndTimeIntervalTextView = appWidgetOneNextLessonStartAndEndTimeIntervalTextView;
    this.appWidgetOneNextLessonThirdLessonThroughNextImageView = appWidgetOneNextLessonThirdLessonThroughNextImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetOneNextLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetOneNextLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent is used only to build the root's
    // layout params, and the addView below does the attaching, failing with a NullPointerException
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_one_next_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetOneNextLessonBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id takes the id being looked up, so a break leaves it naming the first
    // miss. The sequence runs from AfterNextLessonLessons to ThirdLessonThroughNext. If only the
    // minutes view and the root layout are missing, id stops at
    // R.id.appWidgetOneNextLessonMinutesTextView and the later lookups are skipped.
    missingId: {
      id = R.id.appWidgetOneNextLessonAfterNextLessonLessonsTextView;
      TextView appWidgetOneNextLessonAfterNextLessonLessonsTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonAfterNextLessonLessonsTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonBeginsThroughTextView;
      TextView appWidgetOneNextLessonBeginsThroughTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonBeginsThroughTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonCustomGradientImageView;
      ImageView appWidgetOneNextLessonCustomGradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonCustomGradientImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonFirstLessonThroughNextImageView;
      ImageView appWidgetOneNextLessonFirstLessonThroughNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonFirstLessonThroughNextImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonFourthLessonThroughNextImageView;
      ImageView appWidgetOneNextLessonFourthLessonThroughNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonFourthLessonThroughNextImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonMinutesTextView;
      TextView appWidgetOneNextLessonMinutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonMinutesTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonNextLessonImageView;
      ImageView appWidgetOneNextLessonNextLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonNextLessonImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonNextLessonNameTextView;
      TextView appWidgetOneNextLessonNextLessonNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonNextLessonNameTextView == null) {
        break missingId;
      }

      // This lookup runs only after the eight earlier views were found. Its miss is reported only
      // when none of those came first.
      id = R.id.appWidgetOneNextLessonRootLayout;
      RelativeLayout appWidgetOneNextLessonRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonRootLayout == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonSecondLessonThroughNextImageView;
      ImageView appWidgetOneNextLessonSecondLessonThroughNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonSecondLessonThroughNextImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonStartAndEndTimeIntervalTextView;
      TextView appWidgetOneNextLessonStartAndEndTimeIntervalTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonStartAndEndTimeIntervalTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetOneNextLessonThirdLessonThroughNextImageView;
      ImageView appWidgetOneNextLessonThirdLessonThroughNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetOneNextLessonThirdLessonThroughNextImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twelve lookups succeed, so a wrong root
      // type surfaces as a ClassCastException rather than a missing-view error.
      return new AppWidgetOneNextLessonBinding((FrameLayout) rootView,
          appWidgetOneNextLessonAfterNextLessonLessonsTextView,
          appWidgetOneNextLessonBeginsThroughTextView,
          appWidgetOneNextLessonCustomGradientImageView,
          appWidgetOneNextLessonFirstLessonThroughNextImageView,
          appWidgetOneNextLessonFourthLessonThroughNextImageView,
          appWidgetOneNextLessonMinutesTextView, appWidgetOneNextLessonNextLessonImageView,
          appWidgetOneNextLessonNextLessonNameTextView, appWidgetOneNextLessonRootLayout,
          appWidgetOneNextLessonSecondLessonThroughNextImageView,
          appWidgetOneNextLessonStartAndEndTimeIntervalTextView,
          appWidgetOneNextLessonThirdLessonThroughNextImageView);
    }
    // getResourceName renders the id left by the failed lookup as package:id/entry, so the message
    // names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
