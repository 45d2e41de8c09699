/*
 * Binds the feedback form layout: a text field, its input layout and a send button under a
 * LinearLayout root. inflate creates the layout and delegates to bind, which finds the three
 * children by id and throws, naming the first one that is absent. A returned binding therefore has
 * all three fields set.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cydelix.intime.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText feedbackEditText;

  @NonNull
  public final TextInputLayout feedbackTextInputLayout;

  @NonNull
  public final MaterialButton sendFeedbackButton;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText feedbackEditText,
      @NonNull TextInputLayout feedbackTextInputLayout,
      @NonNull MaterialButton sendFeedbackButton) {
    this.rootView = rootView;
    this.feedbackEditText = feedbackEditText;
    this.feedbackTextInputLayout = feedbackTextInputLayout;
    this.sendFeedbackButton = sendFeedbackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done below so that bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. A missing feedbackTextInputLayout stops the search with its id
    // recorded, and sendFeedbackButton is never checked.
    missingId: {
      id = R.id.feedbackEditText;
      TextInputEditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.feedbackTextInputLayout;
      TextInputLayout feedbackTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextInputLayout == null) {
        break missingId;
      }

      id = R.id.sendFeedbackButton;
      MaterialButton sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFeedbackBinding((LinearLayout) rootView, feedbackEditText,
          feedbackTextInputLayout, sendFeedbackButton);
    }
    // The message carries the full resource name, for example
    // "ru.cydelix.intime:id/sendFeedbackButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
