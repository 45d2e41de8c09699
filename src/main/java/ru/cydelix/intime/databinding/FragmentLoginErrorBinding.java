/*
 * Inflates the login error screen and binds its ConstraintLayout root with an image, a title text,
 * a subtitle text and a button. Inflation goes through bind, which resolves the four children by
 * id in order and throws NullPointerException naming the first one missing, so a returned binding
 * has no null fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class FragmentLoginErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton loginChooseScheduleButton;

  @NonNull
  public final MaterialTextView loginErrorSubtitleText;

  @NonNull
  public final MaterialTextView loginErrorTitleText;

  private FragmentLoginErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull MaterialButton loginChooseScheduleButton,
      @NonNull MaterialTextView loginErrorSubtitleText,
      @NonNull MaterialTextView loginErrorTitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loginChooseScheduleButton = loginChooseScheduleButton;
    this.loginErrorSubtitleText = loginErrorSubtitleText;
    this.loginErrorTitleText = loginErrorTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and no attaching, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. Parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.fragment_login_error, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The value left in id when the block is exited is the one that failed. With imageView and
    // loginChooseScheduleButton found but loginErrorSubtitleText absent, the message reports
    // loginErrorSubtitleText, and loginErrorTitleText is not checked.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginChooseScheduleButton;
      MaterialButton loginChooseScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginChooseScheduleButton == null) {
        break missingId;
      }

      id = R.id.loginErrorSubtitleText;
      MaterialTextView loginErrorSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorSubtitleText == null) {
        break missingId;
      }

      id = R.id.loginErrorTitleText;
      MaterialTextView loginErrorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorTitleText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLoginErrorBinding((ConstraintLayout) rootView, imageView,
          loginChooseScheduleButton, loginErrorSubtitleText, loginErrorTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
