/*
 * Holds typed references to the views of the item_attestation_info_list layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up four children by id, passes two
 * of them (allAttestationInfoLayout and noAttestationInfoLayout) to their own binding classes'
 * bind, and hands every reference to the private constructor. A caller gets either a binding with
 * every field set or a NullPointerException naming the first id that was not found, never a
 * partial binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ru.cydelix.intime.R;

public final class ItemAttestationInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a raw view, so the included layout's own views are reached
   * through its fields.
   */
  @NonNull
  public final ItemAllAttestationInfoBinding allAttestationInfoLayout;

  @NonNull
  public final DotsIndicator attestationDotsIndicator;

  @NonNull
  public final ViewPager2 attestationViewPager;

  @NonNull
  public final ItemNoEducationInfoBinding noAttestationInfoLayout;

  private ItemAttestationInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAllAttestationInfoBinding allAttestationInfoLayout,
      @NonNull DotsIndicator attestationDotsIndicator,
      @NonNull ViewPager2 attestationViewPager,
      @NonNull ItemNoEducationInfoBinding noAttestationInfoLayout) {
    this.rootView = rootView;
    this.allAttestationInfoLayout = allAttestationInfoLayout;
    this.attestationDotsIndicator = attestationDotsIndicator;
    this.attestationViewPager = attestationViewPager;
    this.noAttestationInfoLayout = noAttestationInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttestationInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the root and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttestationInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always deferred (false) and done by hand below, so a caller passing attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_attestation_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttestationInfoListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a lookup fails and breaks out of this
    // block, id still names the missing view. The lookups run in a fixed order: if both the dots
    // indicator and the view pager are absent, the message reports attestationDotsIndicator.
    missingId: {
      id = R.id.allAttestationInfoLayout;
      View allAttestationInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (allAttestationInfoLayout == null) {
        break missingId;
      }
      ItemAllAttestationInfoBinding binding_allAttestationInfoLayout = ItemAllAttestationInfoBinding.bind(allAttestationInfoLayout);

      id = R.id.attestationDotsIndicator;
      DotsIndicator attestationDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (attestationDotsIndicator == null) {
        break missingId;
      }

      id = R.id.attestationViewPager;
      ViewPager2 attestationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (attestationViewPager == null) {
        break missingId;
      }

      id = R.id.noAttestationInfoLayout;
      View noAttestationInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAttestationInfoLayout == null) {
        break missingId;
      }
      ItemNoEducationInfoBinding binding_noAttestationInfoLayout = ItemNoEducationInfoBinding.bind(noAttestationInfoLayout);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAttestationInfoListBinding((LinearLayout) rootView, binding_allAttestationInfoLayout, attestationDotsIndicator, attestationViewPager, binding_noAttestationInfoLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
