/*
 * Binds the views of the favorites layout: a list, a search field with its input layout, a search
 * message text, and two empty-state views, one for no content and one for no search results. Both
 * inflate methods funnel into bind, which finds the six children by id in a fixed order and passes
 * them to the private constructor. A lookup that returns null ends bind with a
 * NullPointerException naming that view, so a returned binding has every field set.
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
import ru.cydelix.intime.presentation.common.view.EmptyContentView;
import ru.cydelix.intime.presentation.common.view.EmptySearchView;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyContentView favoritesEmptyContentView;

  @NonNull
  public final EmptySearchView favoritesEmptySearchView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final TextInputEditText searchFavoritesEditText;

  @NonNull
  public final TextInputLayout searchFavoritesTextInputLayout;

  @NonNull
  public final MaterialTextView searchMessageText;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyContentView favoritesEmptyContentView,
      @NonNull EmptySearchView favoritesEmptySearchView,
      @NonNull RecyclerView favoritesRecyclerView,
      @NonNull TextInputEditText searchFavoritesEditText,
      @NonNull TextInputLayout searchFavoritesTextInputLayout,
      @NonNull MaterialTextView searchMessageText) {
    this.rootView = rootView;
    this.favoritesEmptyContentView = favoritesEmptyContentView;
    this.favoritesEmptySearchView = favoritesEmptySearchView;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.searchFavoritesEditText = searchFavoritesEditText;
    this.searchFavoritesTextInputLayout = searchFavoritesTextInputLayout;
    this.searchMessageText = searchMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no container layout parameters and is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root. True would return the parent,
    // and bind would then look for the children below it instead.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break id still holds the child that was not found.
    // With favoritesEmptySearchView absent, the search stops there and the four views after it are
    // never looked up.
    missingId: {
      id = R.id.favoritesEmptyContentView;
      EmptyContentView favoritesEmptyContentView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEmptyContentView == null) {
        break missingId;
      }

      id = R.id.favoritesEmptySearchView;
      EmptySearchView favoritesEmptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEmptySearchView == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchFavoritesEditText;
      TextInputEditText searchFavoritesEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchFavoritesEditText == null) {
        break missingId;
      }

      id = R.id.searchFavoritesTextInputLayout;
      TextInputLayout searchFavoritesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFavoritesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.searchMessageText;
      MaterialTextView searchMessageText = ViewBindings.findChildViewById(rootView, id);
      if (searchMessageText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, favoritesEmptyContentView,
          favoritesEmptySearchView, favoritesRecyclerView, searchFavoritesEditText,
          searchFavoritesTextInputLayout, searchMessageText);
    }
    // getResourceName turns the int id into a readable name, for example
    // "ru.cydelix.intime:id/favoritesRecyclerView", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
