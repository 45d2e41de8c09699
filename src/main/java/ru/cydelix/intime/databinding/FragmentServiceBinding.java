/*
 * Gives typed access to the seven views inside the ConstraintLayout root of the fragment_service
 * layout. Callers either call inflate, which builds the tree and forwards its root, or call bind
 * directly on an existing tree. bind searches for the views by ID in a fixed order: the loading
 * group, progress view, close button, image, info button, title and WebView. It throws a
 * NullPointerException naming the first absent one, and on success passes all seven to the private
 * constructor. getRoot returns the root that bind was given.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group only references other views by ID and applies its visibility to them.
   * Changing this field's visibility therefore changes the views it lists in the layout.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final AnimatedClockProgressView progressView;

  @NonNull
  public final ImageButton serviceCloseButton;

  @NonNull
  public final ImageView serviceImageView;

  @NonNull
  public final ImageButton serviceInfoButton;

  @NonNull
  public final MaterialTextView serviceTitleTextView;

  @NonNull
  public final WebView serviceWebView;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private FragmentServiceBinding(@NonNull ConstraintLayout rootView, @NonNull Group loadingGroup,
      @NonNull AnimatedClockProgressView progressView,
      @NonNull ImageButton serviceCloseButton, @NonNull ImageView serviceImageView,
      @NonNull ImageButton serviceInfoButton, @NonNull MaterialTextView serviceTitleTextView,
      @NonNull WebView serviceWebView) {
    this.rootView = rootView;
    this.loadingGroup = loadingGroup;
    this.progressView = progressView;
    this.serviceCloseButton = serviceCloseButton;
    this.serviceImageView = serviceImageView;
    this.serviceInfoButton = serviceInfoButton;
    this.serviceTitleTextView = serviceTitleTextView;
    this.serviceWebView = serviceWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the manual addView below is the only
    // attachment. Calling with attachToParent true and a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out to the code after the block. id has just been set
    // for that view, so the message names the view that actually failed, e.g. serviceInfoButton
    // when that is the first missing one.
    missingId: {
      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.progressView;
      AnimatedClockProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.serviceCloseButton;
      ImageButton serviceCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceCloseButton == null) {
        break missingId;
      }

      id = R.id.serviceImageView;
      ImageView serviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceImageView == null) {
        break missingId;
      }

      id = R.id.serviceInfoButton;
      ImageButton serviceInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoButton == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView;
      MaterialTextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      id = R.id.serviceWebView;
      WebView serviceWebView = ViewBindings.findChildViewById(rootView, id);
      if (serviceWebView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type fails with a
      // ClassCastException only after all seven children are found.
      return new FragmentServiceBinding((ConstraintLayout) rootView, loadingGroup, progressView,
          serviceCloseButton, serviceImageView, serviceInfoButton, serviceTitleTextView,
          serviceWebView);
    }
    // getResourceName turns the integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
