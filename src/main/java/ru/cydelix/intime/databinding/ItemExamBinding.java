/*
 * Binds the item_exam layout, a LinearLayout root with two MaterialTextViews, examName and
 * examType. Both inflate overloads build the tree and call bind. bind finds each text view by id
 * and either returns a complete binding or throws a NullPointerException naming the missing id.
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

public final class ItemExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView examName;

  @NonNull
  public final MaterialTextView examType;

  private ItemExamBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView examName,
      @NonNull MaterialTextView examType) {
    this.rootView = rootView;
    this.examName = examName;
    this.examType = examType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added to
    // parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being sought. examName is checked
    // first, so if both views are missing the message names examName.
    missingId: {
      id = R.id.examName;
      MaterialTextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.examType;
      MaterialTextView examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemExamBinding((LinearLayout) rootView, examName, examType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
