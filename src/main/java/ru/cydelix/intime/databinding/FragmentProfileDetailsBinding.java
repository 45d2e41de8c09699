/*
 * Gives typed access to the FrameLayout root of the fragment_profile_details layout and twelve
 * views inside it. The one-argument inflate delegates to the three-argument one, which inflates
 * the tree and passes the root to bind. bind looks up the twelve children by ID in field order and
 * fails on the first absent one; only after all are found does it build the instance. Each field
 * is final and set once in the constructor, so a binding always reflects the tree it was made
 * from.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;
import ru.cydelix.intime.presentation.common.view.ErrorView;

public final class FragmentProfileDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the public fields it is not found by ID: it is the view handed to
   * bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MotionLayout contentLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * Declared as plain View, so callers get only View methods without a cast; the same holds for
   * inTimePlusView.
   */
  @NonNull
  public final View expandedToolbarBackgroundView;

  @NonNull
  public final MaterialTextView inTimePlusText;

  @NonNull
  public final View inTimePlusView;

  @NonNull
  public final AnimatedClockProgressView loadingProgress;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final MaterialToolbar profileMainToolbar;

  @NonNull
  public final MaterialTextView profileName;

  @NonNull
  public final RecyclerView profileRecycler;

  @NonNull
  public final TabLayout profileTabLayout;

  @NonNull
  public final MaterialTextView profileToolbarText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentProfileDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MotionLayout contentLayout, @NonNull ErrorView errorView,
      @NonNull View expandedToolbarBackgroundView, @NonNull MaterialTextView inTimePlusText,
      @NonNull View inTimePlusView, @NonNull AnimatedClockProgressView loadingProgress,
      @NonNull ShapeableImageView profileImage, @NonNull MaterialToolbar profileMainToolbar,
      @NonNull MaterialTextView profileName, @NonNull RecyclerView profileRecycler,
      @NonNull TabLayout profileTabLayout, @NonNull MaterialTextView profileToolbarText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.expandedToolbarBackgroundView = expandedToolbarBackgroundView;
    this.inTimePlusText = inTimePlusText;
    this.inTimePlusView = inTimePlusView;
    this.loadingProgress = loadingProgress;
    this.profileImage = profileImage;
    this.profileMainToolbar = profileMainToolbar;
    this.profileName = profileName;
    this.profileRecycler = profileRecycler;
    this.profileTabLayout = profileTabLayout;
    this.profileToolbarText = profileToolbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed here; parent is still used for
    // the root's layout params. A true flag with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in order, and each one updates id before searching. If both profileName
    // and profileRecycler are absent, the break happens while id holds R.id.profileName, and
    // profileRecycler is never searched.
    missingId: {
      id = R.id.contentLayout;
      MotionLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expandedToolbarBackgroundView;
      View expandedToolbarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (expandedToolbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.inTimePlusText;
      MaterialTextView inTimePlusText = ViewBindings.findChildViewById(rootView, id);
      if (inTimePlusText == null) {
        break missingId;
      }

      id = R.id.inTimePlusView;
      View inTimePlusView = ViewBindings.findChildViewById(rootView, id);
      if (inTimePlusView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      AnimatedClockProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileMainToolbar;
      MaterialToolbar profileMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileMainToolbar == null) {
        break missingId;
      }

      id = R.id.profileName;
      MaterialTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileRecycler;
      RecyclerView profileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profileRecycler == null) {
        break missingId;
      }

      id = R.id.profileTabLayout;
      TabLayout profileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTabLayout == null) {
        break missingId;
      }

      id = R.id.profileToolbarText;
      MaterialTextView profileToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbarText == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all lookups succeed. A root of another type
      // therefore reports a missing view first, if any is absent, and a ClassCastException
      // otherwise.
      return new FragmentProfileDetailsBinding((FrameLayout) rootView, contentLayout, errorView,
          expandedToolbarBackgroundView, inTimePlusText, inTimePlusView, loadingProgress,
          profileImage, profileMainToolbar, profileName, profileRecycler, profileTabLayout,
          profileToolbarText);
    }
    // Only the ID of the first absent view reaches the message; later ones are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
