/*
 * Holds typed references to the student exam item layout: a LinearLayout root with exam name and
 * exam type texts. bind finds both texts and returns the binding only when both exist; inflate
 * does the same after inflating the layout.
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

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemStudentExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView studentExamName;

  @NonNull
  public final MaterialTextView studentExamType;

  private ItemStudentExamBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView studentExamName, @NonNull MaterialTextView studentExamType) {
    this.rootView = rootView;
    this.studentExamName = studentExamName;
    this.studentExamType = studentExamType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the root get layout parameters from it; attachment stays separate and
    // depends on attachToParent.
    View root = inflater.inflate(R.layout.item_student_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // studentExamName is looked up first, so if both texts are absent the exception names
    // studentExamName.
    missingId: {
      id = R.id.studentExamName;
      MaterialTextView studentExamName = ViewBindings.findChildViewById(rootView, id);
      if (studentExamName == null) {
        break missingId;
      }

      id = R.id.studentExamType;
      MaterialTextView studentExamType = ViewBindings.findChildViewById(rootView, id);
      if (studentExamType == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException.
      return new ItemStudentExamBinding((LinearLayout) rootView, studentExamName, studentExamType);
    }
    // The message is the fixed prefix followed by the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
