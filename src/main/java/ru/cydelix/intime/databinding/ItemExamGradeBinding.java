/*
 * Binds the item_exam_grade layout: a ConstraintLayout root with a plain View,
 * examGradeIndicatorView, and three MaterialTextViews for name, grade text and type. bind resolves
 * the four children by id in field order, and each inflate overload reaches bind after inflating.
 * A missing child stops the binding and produces a NullPointerException with that child's resource
 * name.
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

public final class ItemExamGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers get no
   * widget-specific methods through it.
   */
  @NonNull
  public final View examGradeIndicatorView;

  @NonNull
  public final MaterialTextView examGradeName;

  @NonNull
  public final MaterialTextView examGradeText;

  @NonNull
  public final MaterialTextView examGradeType;

  private ItemExamGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View examGradeIndicatorView, @NonNull MaterialTextView examGradeName,
      @NonNull MaterialTextView examGradeText, @NonNull MaterialTextView examGradeType) {
    this.rootView = rootView;
    this.examGradeIndicatorView = examGradeIndicatorView;
    this.examGradeName = examGradeName;
    this.examGradeText = examGradeText;
    this.examGradeType = examGradeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater sets no layout params on the root and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamGradeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the exception below names exactly the
    // first absent view. For example, it names examGradeText when the name view is present but the
    // grade text is not.
    missingId: {
      id = R.id.examGradeIndicatorView;
      View examGradeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (examGradeIndicatorView == null) {
        break missingId;
      }

      id = R.id.examGradeName;
      MaterialTextView examGradeName = ViewBindings.findChildViewById(rootView, id);
      if (examGradeName == null) {
        break missingId;
      }

      id = R.id.examGradeText;
      MaterialTextView examGradeText = ViewBindings.findChildViewById(rootView, id);
      if (examGradeText == null) {
        break missingId;
      }

      id = R.id.examGradeType;
      MaterialTextView examGradeType = ViewBindings.findChildViewById(rootView, id);
      if (examGradeType == null) {
        break missingId;
      }

      return new ItemExamGradeBinding((ConstraintLayout) rootView, examGradeIndicatorView,
          examGradeName, examGradeText, examGradeType);
    }
    // Only reached through break missingId. The label and this local variable share a name but
    // live in separate Java namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
