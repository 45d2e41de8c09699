/*
 * Binds the views of the education notes layout: an error view, a progress view, a RecyclerView
 * and a toolbar, all under a ConstraintLayout root. inflate creates the layout and delegates to
 * bind, which resolves the four children by id in a fixed order before building the instance
 * through the private constructor. Because the constructor is private, bind is the only way to
 * obtain a binding, and it either returns one with all four fields filled or throws.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;
import ru.cydelix.intime.presentation.common.view.ErrorView;

public final class FragmentEducationNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView educationNotesErrorView;

  @NonNull
  public final AnimatedClockProgressView educationNotesProgressView;

  @NonNull
  public final RecyclerView educationNotesRecycler;

  @NonNull
  public final MaterialToolbar educationNotesToolbar;

  private FragmentEducationNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView educationNotesErrorView,
      @NonNull AnimatedClockProgressView educationNotesProgressView,
      @NonNull RecyclerView educationNotesRecycler,
      @NonNull MaterialToolbar educationNotesToolbar) {
    this.rootView = rootView;
    this.educationNotesErrorView = educationNotesErrorView;
    this.educationNotesProgressView = educationNotesProgressView;
    this.educationNotesRecycler = educationNotesRecycler;
    this.educationNotesToolbar = educationNotesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without a container's layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_education_notes, parent, false);
    // The view is added only after inflation, so the object handed to bind is still the layout
    // root. A true flag with a null parent throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it identifies the first child that was
    // not found. For example, a missing educationNotesRecycler stops the search before the toolbar
    // is checked.
    missingId: {
      id = R.id.educationNotesErrorView;
      ErrorView educationNotesErrorView = ViewBindings.findChildViewById(rootView, id);
      if (educationNotesErrorView == null) {
        break missingId;
      }

      id = R.id.educationNotesProgressView;
      AnimatedClockProgressView educationNotesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (educationNotesProgressView == null) {
        break missingId;
      }

      id = R.id.educationNotesRecycler;
      RecyclerView educationNotesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (educationNotesRecycler == null) {
        break missingId;
      }

      id = R.id.educationNotesToolbar;
      MaterialToolbar educationNotesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (educationNotesToolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is a
      // different type.
      return new FragmentEducationNotesBinding((ConstraintLayout) rootView,
          educationNotesErrorView, educationNotesProgressView, educationNotesRecycler,
          educationNotesToolbar);
    }
    // The message carries the resource entry name, such as
    // "ru.cydelix.intime:id/educationNotesRecycler", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
