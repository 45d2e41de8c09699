/*
 * Wraps dialog_log_in_tsu_account, which has a FrameLayout root and four typed children: a close
 * ImageButton, two MaterialTextViews and a LinearLayout. inflate builds the view tree and passes
 * it to bind, which looks up each child by id and calls the private constructor only when all of
 * them exist. A returned binding therefore never holds a null field, and a missing child ends in a
 * NullPointerException that names its id.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class DialogLogInTsuAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton logInCloseButton;

  @NonNull
  public final MaterialTextView logInDescriptionTextView;

  @NonNull
  public final LinearLayout logInLayout;

  @NonNull
  public final MaterialTextView logInTitleTextView;

  private DialogLogInTsuAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton logInCloseButton, @NonNull MaterialTextView logInDescriptionTextView,
      @NonNull LinearLayout logInLayout, @NonNull MaterialTextView logInTitleTextView) {
    this.rootView = rootView;
    this.logInCloseButton = logInCloseButton;
    this.logInDescriptionTextView = logInDescriptionTextView;
    this.logInLayout = logInLayout;
    this.logInTitleTextView = logInTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogInTsuAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogInTsuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_log_in_tsu_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogInTsuAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error message. With logInLayout and logInTitleTextView both missing,
      // the exception names logInLayout, because it is the earlier lookup.
      id = R.id.logInCloseButton;
      ImageButton logInCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (logInCloseButton == null) {
        break missingId;
      }

      id = R.id.logInDescriptionTextView;
      MaterialTextView logInDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (logInDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.logInLayout;
      LinearLayout logInLayout = ViewBindings.findChildViewById(rootView, id);
      if (logInLayout == null) {
        break missingId;
      }

      id = R.id.logInTitleTextView;
      MaterialTextView logInTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (logInTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogLogInTsuAccountBinding((FrameLayout) rootView, logInCloseButton,
          logInDescriptionTextView, logInLayout, logInTitleTextView);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
