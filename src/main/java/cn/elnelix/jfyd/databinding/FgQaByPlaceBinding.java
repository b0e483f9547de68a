/*
 * View binding for fg_tab_qa layout fg_qa_by_place. inflate inflates the layout and hands its root
 * to bind, and bind can also be called on a root that is already inflated. bind looks up each id
 * below the root in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it passes every found view to the private
 * constructor, which keeps them in final fields. The layout has four cards, A to D, each exposing
 * the same five views, plus three views outside the cards, and nothing is looked up again after
 * bind.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

/**
 * Typed handles to every view with an id in R.layout.fg_qa_by_place. Each card's place icon is a
 * direct child of its card layout (the fragment sets the card background through the icon's parent).
 */
public final class FgQaByPlaceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held as a ConstraintLayout because bind casts it; getRoot hands
   * back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actQaByPlaceIpIv;

  /**
   * Card A's container; the A, B, C and D groups repeat the same five views (card layout, CbIv,
   * description, place icon, title), with the letter in each id.
   */
  @NonNull
  public final ConstraintLayout actQaByPlaceItemACardLayout;

  @NonNull
  public final ImageView actQaByPlaceItemACbIv;

  @NonNull
  public final TextView actQaByPlaceItemADescTv;

  @NonNull
  public final ImageView actQaByPlaceItemAPlaceIv;

  @NonNull
  public final TextView actQaByPlaceItemATitleTv;

  @NonNull
  public final ConstraintLayout actQaByPlaceItemBCardLayout;

  @NonNull
  public final ImageView actQaByPlaceItemBCbIv;

  @NonNull
  public final TextView actQaByPlaceItemBDescTv;

  @NonNull
  public final ImageView actQaByPlaceItemBPlaceIv;

  @NonNull
  public final TextView actQaByPlaceItemBTitleTv;

  @NonNull
  public final ConstraintLayout actQaByPlaceItemCCardLayout;

  @NonNull
  public final ImageView actQaByPlaceItemCCbIv;

  @NonNull
  public final TextView actQaByPlaceItemCDescTv;

  @NonNull
  public final ImageView actQaByPlaceItemCPlaceIv;

  @NonNull
  public final TextView actQaByPlaceItemCTitleTv;

  @NonNull
  public final ConstraintLayout actQaByPlaceItemDCardLayout;

  @NonNull
  public final ImageView actQaByPlaceItemDCbIv;

  @NonNull
  public final TextView actQaByPlaceItemDDescTv;

  @NonNull
  public final ImageView actQaByPlaceItemDPlaceIv;

  @NonNull
  public final TextView actQaByPlaceItemDTitleTv;

  @NonNull
  public final LinearLayout qaByGeDescLayout;

  /**
   * Held as an ImageView, because bind assigns the found view to an ImageView, so callers set
   * images on it rather than text.
   */
  @NonNull
  public final ImageView qaByGeTitleTv;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this call.
   */
  private FgQaByPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actQaByPlaceIpIv,
      @NonNull ConstraintLayout actQaByPlaceItemACardLayout,
      @NonNull ImageView actQaByPlaceItemACbIv,
      @NonNull TextView actQaByPlaceItemADescTv,
      @NonNull ImageView actQaByPlaceItemAPlaceIv,
      @NonNull TextView actQaByPlaceItemATitleTv,
      @NonNull ConstraintLayout actQaByPlaceItemBCardLayout,
      @NonNull ImageView actQaByPlaceItemBCbIv,
      @NonNull TextView actQaByPlaceItemBDescTv,
      @NonNull ImageView actQaByPlaceItemBPlaceIv,
      @NonNull TextView actQaByPlaceItemBTitleTv,
      @NonNull ConstraintLayout actQaByPlaceItemCCardLayout,
      @NonNull ImageView actQaByPlaceItemCCbIv,
      @NonNull TextView actQaByPlaceItemCDescTv,
      @NonNull ImageView actQaByPlaceItemCPlaceIv,
      @NonNull TextView actQaByPlaceItemCTitleTv,
      @NonNull ConstraintLayout actQaByPlaceItemDCardLayout,
      @NonNull ImageView actQaByPlaceItemDCbIv,
      @NonNull TextView actQaByPlaceItemDDescTv,
      @NonNull ImageView actQaByPlaceItemDPlaceIv,
      @NonNull TextView actQaByPlaceItemDTitleTv,
      @NonNull LinearLayout qaByGeDescLayout,
      @NonNull ImageView qaByGeTitleTv) {
    this.rootView = rootView;
    this.actQaByPlaceIpIv = actQaByPlaceIpIv;
    this.actQaByPlaceItemACardLayout = actQaByPlaceItemACardLayout;
    this.actQaByPlaceItemACbIv = actQaByPlaceItemACbIv;
    this.actQaByPlaceItemADescTv = actQaByPlaceItemADescTv;
    this.actQaByPlaceItemAPlaceIv = actQaByPlaceItemAPlaceIv;
    this.actQaByPlaceItemATitleTv = actQaByPlaceItemATitleTv;
    this.actQaByPlaceItemBCardLayout = actQaByPlaceItemBCardLayout;
    this.actQaByPlaceItemBCbIv = actQaByPlaceItemBCbIv;
    this.actQaByPlaceItemBDescTv = actQaByPlaceItemBDescTv;
    this.actQaByPlaceItemBPlaceIv = actQaByPlaceItemBPlaceIv;
    this.actQaByPlaceItemBTitleTv = actQaByPlaceItemBTitleTv;
    this.actQaByPlaceItemCCardLayout = actQaByPlaceItemCCardLayout;
    this.actQaByPlaceItemCCbIv = actQaByPlaceItemCCbIv;
    this.actQaByPlaceItemCDescTv = actQaByPlaceItemCDescTv;
    this.actQaByPlaceItemCPlaceIv = actQaByPlaceItemCPlaceIv;
    this.actQaByPlaceItemCTitleTv = actQaByPlaceItemCTitleTv;
    this.actQaByPlaceItemDCardLayout = actQaByPlaceItemDCardLayout;
    this.actQaByPlaceItemDCbIv = actQaByPlaceItemDCbIv;
    this.actQaByPlaceItemDDescTv = actQaByPlaceItemDDescTv;
    this.actQaByPlaceItemDPlaceIv = actQaByPlaceItemDPlaceIv;
    this.actQaByPlaceItemDTitleTv = actQaByPlaceItemDTitleTv;
    this.qaByGeDescLayout = qaByGeDescLayout;
    this.qaByGeTitleTv = qaByGeTitleTv;
  }

  /**
   * Returns the root bind received, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to resolve against
   * until a caller adds it to a container.
   */
  @NonNull
  public static FgQaByPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent: with null and true, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FgQaByPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params and the returned view stays the
    // inflated layout; inflating with true would return parent instead, so the add is done by hand
    // below.
    View root = inflater.inflate(R.layout.fg_qa_by_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root ConstraintLayout; any other class passes every lookup and
   * then fails the cast at the end with ClassCastException.
   */
  @NonNull
  public static FgQaByPlaceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the first missing view.
    int id;
    // Each break skips the return and lands on the error lines after the block, so the constructor
    // is reached only when all 23 lookups succeed.
    missingId: {
      id = R.id.act_qa_by_place_ip_iv;
      // findChildViewById searches the views below rootView, not rootView itself; the result is
      // cast to the local's type, so a view with this id but another class throws
      // ClassCastException here.
      ImageView actQaByPlaceIpIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceIpIv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_a_card_layout;
      ConstraintLayout actQaByPlaceItemACardLayout = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemACardLayout == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_a_cb_iv;
      ImageView actQaByPlaceItemACbIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemACbIv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_a_desc_tv;
      TextView actQaByPlaceItemADescTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemADescTv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_a_place_iv;
      ImageView actQaByPlaceItemAPlaceIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemAPlaceIv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_a_title_tv;
      TextView actQaByPlaceItemATitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemATitleTv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_b_card_layout;
      ConstraintLayout actQaByPlaceItemBCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemBCardLayout == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_b_cb_iv;
      ImageView actQaByPlaceItemBCbIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemBCbIv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_b_desc_tv;
      TextView actQaByPlaceItemBDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemBDescTv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_b_place_iv;
      ImageView actQaByPlaceItemBPlaceIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemBPlaceIv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_b_title_tv;
      TextView actQaByPlaceItemBTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemBTitleTv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_c_card_layout;
      ConstraintLayout actQaByPlaceItemCCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemCCardLayout == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_c_cb_iv;
      ImageView actQaByPlaceItemCCbIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemCCbIv == null) {
        break missingId;
      }

      // Example: if card C's description is absent, the A and B lookups and card C's first two
      // pass, the break leaves id at this value, and the message ends in
      // id/act_qa_by_place_item_c_desc_tv.
      id = R.id.act_qa_by_place_item_c_desc_tv;
      TextView actQaByPlaceItemCDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemCDescTv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_c_place_iv;
      ImageView actQaByPlaceItemCPlaceIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemCPlaceIv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_c_title_tv;
      TextView actQaByPlaceItemCTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemCTitleTv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_d_card_layout;
      ConstraintLayout actQaByPlaceItemDCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemDCardLayout == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_d_cb_iv;
      ImageView actQaByPlaceItemDCbIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemDCbIv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_d_desc_tv;
      TextView actQaByPlaceItemDDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemDDescTv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_d_place_iv;
      ImageView actQaByPlaceItemDPlaceIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemDPlaceIv == null) {
        break missingId;
      }

      id = R.id.act_qa_by_place_item_d_title_tv;
      TextView actQaByPlaceItemDTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaByPlaceItemDTitleTv == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_desc_layout;
      LinearLayout qaByGeDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeDescLayout == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_title_tv;
      ImageView qaByGeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeTitleTv == null) {
        break missingId;
      }

      // Every argument is non-null here because each was checked above in the same order as the
      // constructor's parameters.
      return new FgQaByPlaceBinding((ConstraintLayout) rootView, actQaByPlaceIpIv,
          actQaByPlaceItemACardLayout, actQaByPlaceItemACbIv, actQaByPlaceItemADescTv,
          actQaByPlaceItemAPlaceIv, actQaByPlaceItemATitleTv, actQaByPlaceItemBCardLayout,
          actQaByPlaceItemBCbIv, actQaByPlaceItemBDescTv, actQaByPlaceItemBPlaceIv,
          actQaByPlaceItemBTitleTv, actQaByPlaceItemCCardLayout, actQaByPlaceItemCCbIv,
          actQaByPlaceItemCDescTv, actQaByPlaceItemCPlaceIv, actQaByPlaceItemCTitleTv,
          actQaByPlaceItemDCardLayout, actQaByPlaceItemDCbIv, actQaByPlaceItemDDescTv,
          actQaByPlaceItemDPlaceIv, actQaByPlaceItemDTitleTv, qaByGeDescLayout, qaByGeTitleTv);
    }
    // getResourceName gives the full package:type/entry name; an id with no resource name would
    // make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks one of these ids fail at bind
    // time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
