/*
 * Binds an inflated welcome screen, whose root must be a ConstraintLayout, to typed final fields
 * for its button, login layout, image and two text views. Both inflate overloads inflate
 * R.layout.activity_welcome and delegate to bind. bind checks all five children before building
 * the object, so a returned binding never holds a null field.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cydelix.intime.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueWithoutAuthButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView welcomeBuildingImageView;

  @NonNull
  public final TextView welcomeSubtitleTextView;

  @NonNull
  public final TextView welcomeTitleTextView;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueWithoutAuthButton, @NonNull LinearLayout loginLayout,
      @NonNull ImageView welcomeBuildingImageView, @NonNull TextView welcomeSubtitleTextView,
      @NonNull TextView welcomeTitleTextView) {
    this.rootView = rootView;
    this.continueWithoutAuthButton = continueWithoutAuthButton;
    this.loginLayout = loginLayout;
    this.welcomeBuildingImageView = welcomeBuildingImageView;
    this.welcomeSubtitleTextView = welcomeSubtitleTextView;
    this.welcomeTitleTextView = welcomeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens through the explicit addView,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. If continueWithoutAuthButton,
    // loginLayout and welcomeBuildingImageView are found but welcomeSubtitleTextView is not, id
    // stays at R.id.welcomeSubtitleTextView and welcomeTitleTextView is never searched.
    missingId: {
      id = R.id.continueWithoutAuthButton;
      MaterialButton continueWithoutAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutAuthButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.welcomeBuildingImageView;
      ImageView welcomeBuildingImageView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBuildingImageView == null) {
        break missingId;
      }

      id = R.id.welcomeSubtitleTextView;
      TextView welcomeSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.welcomeTitleTextView;
      TextView welcomeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTextView == null) {
        break missingId;
      }

      // The constructor takes its views by position, and two arguments are both TextView. Swapping
      // the subtitle and title arguments would still compile but bind each field to the wrong
      // view.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, continueWithoutAuthButton,
          loginLayout, welcomeBuildingImageView, welcomeSubtitleTextView, welcomeTitleTextView);
    }
    // getResourceName turns the id left by the failed lookup into a name of the form
    // package:id/entry, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
