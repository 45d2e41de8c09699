/*
 * Wraps the views of the item_lesson_professor layout, a ConstraintLayout root holding two images
 * and one text view, as typed final fields. Both inflate overloads end in bind, which looks up
 * each child by ID and calls the private constructor only after all of them are found. A binding
 * instance therefore exists only when every required child is present. Callers then read the
 * public fields and getRoot, and none of them can be reassigned.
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

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class ItemLessonProfessorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevroneImage;

  @NonNull
  public final MaterialTextView lessonProfessorText;

  @NonNull
  public final ImageView professorImage;

  private ItemLessonProfessorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevroneImage, @NonNull MaterialTextView lessonProfessorText,
      @NonNull ImageView professorImage) {
    this.rootView = rootView;
    this.chevroneImage = chevroneImage;
    this.lessonProfessorText = lessonProfessorText;
    this.professorImage = professorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonProfessorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonProfessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to that parent without adding the view. Attaching is done separately below, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_lesson_professor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonProfessorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched. The exception below therefore names the first missing view in lookup order:
    // chevroneImage, then lessonProfessorText, then professorImage.
    missingId: {
      id = R.id.chevroneImage;
      ImageView chevroneImage = ViewBindings.findChildViewById(rootView, id);
      if (chevroneImage == null) {
        break missingId;
      }

      id = R.id.lessonProfessorText;
      MaterialTextView lessonProfessorText = ViewBindings.findChildViewById(rootView, id);
      if (lessonProfessorText == null) {
        break missingId;
      }

      id = R.id.professorImage;
      ImageView professorImage = ViewBindings.findChildViewById(rootView, id);
      if (professorImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLessonProfessorBinding((ConstraintLayout) rootView, chevroneImage,
          lessonProfessorText, professorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
