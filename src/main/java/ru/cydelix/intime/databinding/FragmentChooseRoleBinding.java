/*
 * Wraps fragment_choose_role, which has a ConstraintLayout root, and exposes two TextViews and two
 * RoleCardViews as typed final fields. inflate creates the tree and passes it to bind, which
 * resolves each child by id and constructs the binding only when all four are found. Otherwise
 * bind throws a NullPointerException naming the first missing id. studentCardView and
 * teacherCardView share the RoleCardView type and are told apart only by their ids.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.RoleCardView;

public final class FragmentChooseRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseRoleSubtitleTextView;

  @NonNull
  public final TextView chooseRoleTitleTextView;

  @NonNull
  public final RoleCardView studentCardView;

  @NonNull
  public final RoleCardView teacherCardView;

  private FragmentChooseRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseRoleSubtitleTextView, @NonNull TextView chooseRoleTitleTextView,
      @NonNull RoleCardView studentCardView, @NonNull RoleCardView teacherCardView) {
    this.rootView = rootView;
    this.chooseRoleSubtitleTextView = chooseRoleSubtitleTextView;
    this.chooseRoleTitleTextView = chooseRoleTitleTextView;
    this.studentCardView = studentCardView;
    this.teacherCardView = teacherCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. If studentCardView and teacherCardView are both missing, the
      // exception names studentCardView.
      id = R.id.chooseRoleSubtitleTextView;
      TextView chooseRoleSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.chooseRoleTitleTextView;
      TextView chooseRoleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleTitleTextView == null) {
        break missingId;
      }

      id = R.id.studentCardView;
      RoleCardView studentCardView = ViewBindings.findChildViewById(rootView, id);
      if (studentCardView == null) {
        break missingId;
      }

      id = R.id.teacherCardView;
      RoleCardView teacherCardView = ViewBindings.findChildViewById(rootView, id);
      if (teacherCardView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentChooseRoleBinding((ConstraintLayout) rootView, chooseRoleSubtitleTextView,
          chooseRoleTitleTextView, studentCardView, teacherCardView);
    }
    // Reports the id of the first lookup that failed, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
