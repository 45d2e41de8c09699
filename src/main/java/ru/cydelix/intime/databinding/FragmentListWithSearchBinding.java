/*
 * Inflates the list-with-search layout and binds its ConstraintLayout root and seven required
 * children: a text field with its input layout, a title, a recycler, and empty, error and loading
 * views. Both inflate methods lead into bind, which looks up each child by id in a fixed order,
 * stops at the first absent one and reports it by resource name. On success every field is
 * non-null and the root is cast to ConstraintLayout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.cydelix.intime.R;
import ru.cydelix.intime.presentation.common.view.AnimatedClockProgressView;
import ru.cydelix.intime.presentation.common.view.EmptySearchView;
import ru.cydelix.intime.presentation.common.view.ErrorView;

public final class FragmentListWithSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptySearchView chooseEmptySearchView;

  @NonNull
  public final AnimatedClockProgressView loadingProgressView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ErrorView searchErrorView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  @NonNull
  public final MaterialTextView searchTitleTextView;

  private FragmentListWithSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptySearchView chooseEmptySearchView,
      @NonNull AnimatedClockProgressView loadingProgressView,
      @NonNull TextInputEditText searchEditText, @NonNull ErrorView searchErrorView,
      @NonNull RecyclerView searchRecyclerView, @NonNull TextInputLayout searchTextInputLayout,
      @NonNull MaterialTextView searchTitleTextView) {
    this.rootView = rootView;
    this.chooseEmptySearchView = chooseEmptySearchView;
    this.loadingProgressView = loadingProgressView;
    this.searchEditText = searchEditText;
    this.searchErrorView = searchErrorView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchTextInputLayout = searchTextInputLayout;
    this.searchTitleTextView = searchTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root whose XML layout_ attributes are not
    // applied, since no container makes layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than parent, which
    // is what bind needs. Parent is passed only so the root gets layout params.
    View root = inflater.inflate(R.layout.fragment_list_with_search, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, and this call fails when attachToParent is true but
      // parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on exit from this block it holds the first missing
    // view's id. For instance, if searchErrorView is not in the tree, the chooseEmptySearchView,
    // loadingProgressView and searchEditText lookups succeed and the error names searchErrorView.
    missingId: {
      id = R.id.chooseEmptySearchView;
      EmptySearchView chooseEmptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (chooseEmptySearchView == null) {
        break missingId;
      }

      id = R.id.loadingProgressView;
      AnimatedClockProgressView loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchErrorView;
      ErrorView searchErrorView = ViewBindings.findChildViewById(rootView, id);
      if (searchErrorView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextInputLayout;
      TextInputLayout searchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.searchTitleTextView;
      MaterialTextView searchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleTextView == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's root. A root of another type throws
      // ClassCastException, and it does so only after all seven lookups have succeeded.
      return new FragmentListWithSearchBinding((ConstraintLayout) rootView, chooseEmptySearchView,
          loadingProgressView, searchEditText, searchErrorView, searchRecyclerView,
          searchTextInputLayout, searchTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
