/*
 * Binds view_class_card into a caller-supplied parent, exposing a background view and seven text
 * views for a class: name, group, place, teacher name, start time, end time and a hyphen. inflate
 * adds the layout's views to the parent and then calls bind on the parent, so the parent is the
 * binding's root. bind resolves all eight children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. An instance exists only when every
 * lookup succeeded.
 */
package ru.cydelix.intime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;

/** Целевой объект привязки для макета {@code view_class_card} файла макета. */
public final class ViewClassCardBinding implements ViewBinding {
  /**
   * Set to the parent given to inflate, or to the view given to bind. No cast is made, so any View
   * type is accepted.
   */
  @NonNull
  private final View rootView;

  /**
   * This is typed as a plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View classBackgroundView;

  @NonNull
  public final MaterialTextView classGroupTextView;

  @NonNull
  public final MaterialTextView classHyphenTextView;

  @NonNull
  public final MaterialTextView classNameTextView;

  @NonNull
  public final MaterialTextView classPlaceTextView;

  @NonNull
  public final MaterialTextView classTeacherNameTextView;

  @NonNull
  public final MaterialTextView classTimeEndTextView;

  @NonNull
  public final MaterialTextView classTimeStartTextView;

  private ViewClassCardBinding(@NonNull View rootView, @NonNull View classBackgroundView,
      @NonNull MaterialTextView classGroupTextView,
      @NonNull MaterialTextView classHyphenTextView,
      @NonNull MaterialTextView classNameTextView, @NonNull MaterialTextView classPlaceTextView,
      @NonNull MaterialTextView classTeacherNameTextView,
      @NonNull MaterialTextView classTimeEndTextView,
      @NonNull MaterialTextView classTimeStartTextView) {
    this.rootView = rootView;
    this.classBackgroundView = classBackgroundView;
    this.classGroupTextView = classGroupTextView;
    this.classHyphenTextView = classHyphenTextView;
    this.classNameTextView = classNameTextView;
    this.classPlaceTextView = classPlaceTextView;
    this.classTeacherNameTextView = classTeacherNameTextView;
    this.classTimeEndTextView = classTimeEndTextView;
    this.classTimeStartTextView = classTimeStartTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly with the message parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views into parent.
    inflater.inflate(R.layout.view_class_card, parent);
    // The parent becomes the root, not a separate inflated view. So the lookups in bind search all
    // of the parent's children, including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static ViewClassCardBinding bind(@NonNull View rootView) {
    // Отсутствующие id view станут нулевыми и вызовут исключения.
    int err = R.id.classBackgroundView;
    // Eight lookups run in field order, from classBackgroundView to classTimeStartTextView, and
    // err is reassigned before each one. If the name and place texts are both missing, the message
    // names classNameTextView.
    missingId: {
      View classBackgroundView = ViewBindings.findChildViewById(rootView, R.id.classBackgroundView);
      if (classBackgroundView == null) {
        break missingId;
      }

      err = R.id.classGroupTextView;
      MaterialTextView classGroupTextView = ViewBindings.findChildViewById(rootView, R.id.classGroupTextView);
      if (classGroupTextView == null) {
        break missingId;
      }

      err = R.id.classHyphenTextView;
      MaterialTextView classHyphenTextView = ViewBindings.findChildViewById(rootView, R.id.classHyphenTextView);
      if (classHyphenTextView == null) {
        break missingId;
      }

      err = R.id.classNameTextView;
      MaterialTextView classNameTextView = ViewBindings.findChildViewById(rootView, R.id.classNameTextView);
      if (classNameTextView == null) {
        break missingId;
      }

      err = R.id.classPlaceTextView;
      MaterialTextView classPlaceTextView = ViewBindings.findChildViewById(rootView, R.id.classPlaceTextView);
      if (classPlaceTextView == null) {
        break missingId;
      }

      err = R.id.classTeacherNameTextView;
      MaterialTextView classTeacherNameTextView = ViewBindings.findChildViewById(rootView, R.id.classTeacherNameTextView);
      if (classTeacherNameTextView == null) {
        break missingId;
      }

      err = R.id.classTimeEndTextView;
      MaterialTextView classTimeEndTextView = ViewBindings.findChildViewById(rootView, R.id.classTimeEndTextView);
      if (classTimeEndTextView == null) {
        break missingId;
      }

      err = R.id.classTimeStartTextView;
      MaterialTextView classTimeStartTextView = ViewBindings.findChildViewById(rootView, R.id.classTimeStartTextView);
      if (classTimeStartTextView == null) {
        break missingId;
      }

      return new ViewClassCardBinding(rootView, classBackgroundView, classGroupTextView,
          classHyphenTextView, classNameTextView, classPlaceTextView, classTeacherNameTextView,
          classTimeEndTextView, classTimeStartTextView);
    }
    // Reached only through break. getResourceName turns the numeric id in err into a
    // package:type/entry name for the message.
    String resourceName = rootView.getResources().getResourceName(err);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
