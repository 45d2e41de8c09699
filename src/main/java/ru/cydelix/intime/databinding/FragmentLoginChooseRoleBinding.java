/*
 * Inflates the role-choice screen and binds its ConstraintLayout root with a title, a subtitle and
 * two RoleCardView cards. The inflate overloads feed bind, which fetches the four children by id
 * in order and throws NullPointerException for the first one absent. A binding that is returned
 * has every field set.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.RoleCardView;

public final class FragmentLoginChooseRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView loginChooseRoleSubtitleText;

  @NonNull
  public final MaterialTextView loginChooseRoleTitleText;

  @NonNull
  public final RoleCardView loginStudentCardView;

  @NonNull
  public final RoleCardView loginTeacherCardView;

  private FragmentLoginChooseRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView loginChooseRoleSubtitleText,
      @NonNull MaterialTextView loginChooseRoleTitleText,
      @NonNull RoleCardView loginStudentCardView, @NonNull RoleCardView loginTeacherCardView) {
    this.rootView = rootView;
    this.loginChooseRoleSubtitleText = loginChooseRoleSubtitleText;
    this.loginChooseRoleTitleText = loginChooseRoleTitleText;
    this.loginStudentCardView = loginStudentCardView;
    this.loginTeacherCardView = loginTeacherCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is exposed as ConstraintLayout rather than plain View, matching the cast done in
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentLoginChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root detached and without container layout params, so layout_
    // attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root for bind.
    // Parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_choose_role, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a non-null parent, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginChooseRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left in place on failure. So if loginStudentCardView is
    // null, the block exits with id holding R.id.loginStudentCardView, and loginTeacherCardView is
    // never looked up.
    missingId: {
      id = R.id.loginChooseRoleSubtitleText;
      MaterialTextView loginChooseRoleSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginChooseRoleSubtitleText == null) {
        break missingId;
      }

      id = R.id.loginChooseRoleTitleText;
      MaterialTextView loginChooseRoleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginChooseRoleTitleText == null) {
        break missingId;
      }

      id = R.id.loginStudentCardView;
      RoleCardView loginStudentCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginStudentCardView == null) {
        break missingId;
      }

      id = R.id.loginTeacherCardView;
      RoleCardView loginTeacherCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginTeacherCardView == null) {
        break missingId;
      }

      // This line is reached only when all four lookups have found views. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLoginChooseRoleBinding((ConstraintLayout) rootView,
          loginChooseRoleSubtitleText, loginChooseRoleTitleText, loginStudentCardView,
          loginTeacherCardView);
    }
    // For example, a missing teacher card is reported as "ru.cydelix.intime:id/loginTeacherCardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
