/*
 * Inflates the lesson details layout and holds its root LinearLayout and four required child views
 * in final fields. Both inflate methods end in bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves every child by id and throws if any one is absent, so a
 * returned binding never carries a null view.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

public final class FragmentLessonDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView lessonDetailsRecycler;

  @NonNull
  public final MaterialTextView lessonNameText;

  @NonNull
  public final MaterialTextView lessonTypeText;

  private FragmentLessonDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull RecyclerView lessonDetailsRecycler,
      @NonNull MaterialTextView lessonNameText, @NonNull MaterialTextView lessonTypeText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.lessonDetailsRecycler = lessonDetailsRecycler;
    this.lessonNameText = lessonNameText;
    this.lessonTypeText = lessonTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root stays detached and no container makes layout params
    // for it, so the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root instead
    // of parent. The parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_lesson_details, parent, false);
    if (attachToParent) {
      // This call throws when parent is null, so passing attachToParent as true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried. If lessonNameText is absent,
    // the block is left with id equal to R.id.lessonNameText, so the exception names that view
    // even though the two before it were found.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.lessonDetailsRecycler;
      RecyclerView lessonDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lessonDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.lessonNameText;
      MaterialTextView lessonNameText = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameText == null) {
        break missingId;
      }

      id = R.id.lessonTypeText;
      MaterialTextView lessonTypeText = ViewBindings.findChildViewById(rootView, id);
      if (lessonTypeText == null) {
        break missingId;
      }

      return new FragmentLessonDetailsBinding((LinearLayout) rootView, backImage,
          lessonDetailsRecycler, lessonNameText, lessonTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
