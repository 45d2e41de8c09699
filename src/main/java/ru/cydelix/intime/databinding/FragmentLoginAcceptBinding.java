/*
 * Inflates the login confirmation layout and binds fourteen required children of its
 * ConstraintLayout root. These are an accept button, three edit images, a title and a subtitle
 * text, a text and a title text each for faculty, group and teacher, and two Group helpers. Both
 * inflate overloads end in bind, which resolves the children by id one after another and throws
 * NullPointerException naming the first absent view. A returned binding therefore holds no null
 * field, and the private root is reachable only through getRoot.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class FragmentLoginAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptInfoButton;

  @NonNull
  public final ImageView editFacultyImage;

  @NonNull
  public final ImageView editGroupImage;

  @NonNull
  public final ImageView editTeacherImage;

  @NonNull
  public final MaterialTextView loginAcceptSubtitleText;

  @NonNull
  public final MaterialTextView loginAcceptTitleText;

  @NonNull
  public final MaterialTextView loginFacultyText;

  @NonNull
  public final MaterialTextView loginFacultyTitleText;

  @NonNull
  public final MaterialTextView loginGroupText;

  @NonNull
  public final MaterialTextView loginGroupTitleText;

  @NonNull
  public final MaterialTextView loginTeacherText;

  @NonNull
  public final MaterialTextView loginTeacherTitleText;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Changing its visibility applies
   * to every view the layout lists under it, so those views are shown or hidden together with it.
   */
  @NonNull
  public final Group professorInfoGroup;

  /**
   * As with professorInfoGroup, setting this Group's visibility acts on all the views it
   * references in the layout.
   */
  @NonNull
  public final Group studentInfoGroup;

  private FragmentLoginAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptInfoButton, @NonNull ImageView editFacultyImage,
      @NonNull ImageView editGroupImage, @NonNull ImageView editTeacherImage,
      @NonNull MaterialTextView loginAcceptSubtitleText,
      @NonNull MaterialTextView loginAcceptTitleText, @NonNull MaterialTextView loginFacultyText,
      @NonNull MaterialTextView loginFacultyTitleText, @NonNull MaterialTextView loginGroupText,
      @NonNull MaterialTextView loginGroupTitleText, @NonNull MaterialTextView loginTeacherText,
      @NonNull MaterialTextView loginTeacherTitleText, @NonNull Group professorInfoGroup,
      @NonNull Group studentInfoGroup) {
    this.rootView = rootView;
    this.acceptInfoButton = acceptInfoButton;
    this.editFacultyImage = editFacultyImage;
    this.editGroupImage = editGroupImage;
    this.editTeacherImage = editTeacherImage;
    this.loginAcceptSubtitleText = loginAcceptSubtitleText;
    this.loginAcceptTitleText = loginAcceptTitleText;
    this.loginFacultyText = loginFacultyText;
    this.loginFacultyTitleText = loginFacultyTitleText;
    this.loginGroupText = loginGroupText;
    this.loginGroupTitleText = loginGroupTitleText;
    this.loginTeacherText = loginTeacherText;
    this.loginTeacherTitleText = loginTeacherTitleText;
    this.professorInfoGroup = professorInfoGroup;
    this.studentInfoGroup = studentInfoGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is returned with its concrete ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoginAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params, so its
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // which bind requires. Parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_login_accept, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAcceptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so when a null result breaks out of the block, id names the
    // view that was missing. With studentInfoGroup absent, all thirteen earlier lookups succeed
    // and the message names studentInfoGroup.
    missingId: {
      id = R.id.acceptInfoButton;
      MaterialButton acceptInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptInfoButton == null) {
        break missingId;
      }

      id = R.id.editFacultyImage;
      ImageView editFacultyImage = ViewBindings.findChildViewById(rootView, id);
      if (editFacultyImage == null) {
        break missingId;
      }

      id = R.id.editGroupImage;
      ImageView editGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (editGroupImage == null) {
        break missingId;
      }

      id = R.id.editTeacherImage;
      ImageView editTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (editTeacherImage == null) {
        break missingId;
      }

      id = R.id.loginAcceptSubtitleText;
      MaterialTextView loginAcceptSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginAcceptSubtitleText == null) {
        break missingId;
      }

      id = R.id.loginAcceptTitleText;
      MaterialTextView loginAcceptTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginAcceptTitleText == null) {
        break missingId;
      }

      id = R.id.loginFacultyText;
      MaterialTextView loginFacultyText = ViewBindings.findChildViewById(rootView, id);
      if (loginFacultyText == null) {
        break missingId;
      }

      id = R.id.loginFacultyTitleText;
      MaterialTextView loginFacultyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginFacultyTitleText == null) {
        break missingId;
      }

      id = R.id.loginGroupText;
      MaterialTextView loginGroupText = ViewBindings.findChildViewById(rootView, id);
      if (loginGroupText == null) {
        break missingId;
      }

      id = R.id.loginGroupTitleText;
      MaterialTextView loginGroupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginGroupTitleText == null) {
        break missingId;
      }

      id = R.id.loginTeacherText;
      MaterialTextView loginTeacherText = ViewBindings.findChildViewById(rootView, id);
      if (loginTeacherText == null) {
        break missingId;
      }

      id = R.id.loginTeacherTitleText;
      MaterialTextView loginTeacherTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginTeacherTitleText == null) {
        break missingId;
      }

      id = R.id.professorInfoGroup;
      Group professorInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (professorInfoGroup == null) {
        break missingId;
      }

      id = R.id.studentInfoGroup;
      Group studentInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoGroup == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root. Any other root type fails this cast
      // with ClassCastException, after every lookup has passed.
      return new FragmentLoginAcceptBinding((ConstraintLayout) rootView, acceptInfoButton,
          editFacultyImage, editGroupImage, editTeacherImage, loginAcceptSubtitleText,
          loginAcceptTitleText, loginFacultyText, loginFacultyTitleText, loginGroupText,
          loginGroupTitleText, loginTeacherText, loginTeacherTitleText, professorInfoGroup,
          studentInfoGroup);
    }
    // The failure surfaces as an unchecked NullPointerException, so callers need no try block and
    // an incomplete layout fails at bind time instead of later at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
