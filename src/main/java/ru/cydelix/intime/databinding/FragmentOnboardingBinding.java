/*
 * Inflates the onboarding slide layout, whose root is a ScrollView, and binds an image and three
 * text views: a title, a description and a read-more text. bind resolves them by id in order and
 * throws NullPointerException naming the first absent one. getRoot returns the root typed as a
 * ScrollView.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView readMoreTextView;

  @NonNull
  public final ImageView slideImageView;

  @NonNull
  public final TextView titleTextView;

  private FragmentOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView readMoreTextView,
      @NonNull ImageView slideImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.readMoreTextView = readMoreTextView;
    this.slideImageView = slideImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attaching, so the root is detached and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the ScrollView root that bind casts.
    // Parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the most recent lookup out of the block. If slideImageView is absent,
    // descriptionTextView and readMoreTextView were already found, id equals R.id.slideImageView,
    // and titleTextView is not checked.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.readMoreTextView;
      TextView readMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTextView == null) {
        break missingId;
      }

      id = R.id.slideImageView;
      ImageView slideImageView = ViewBindings.findChildViewById(rootView, id);
      if (slideImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all four lookups
      // have succeeded.
      return new FragmentOnboardingBinding((ScrollView) rootView, descriptionTextView,
          readMoreTextView, slideImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
