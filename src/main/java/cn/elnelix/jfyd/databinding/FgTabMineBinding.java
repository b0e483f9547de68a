/*
 * View binding for fg_tab_mine. inflate inflates the layout and hands the root to bind, which
 * finds sixteen views below the root in a fixed order. The first absent id stops the lookups and
 * is thrown as a NullPointerException carrying its resource name. Otherwise the private
 * constructor stores every view in a final field, and getRoot returns the root ConstraintLayout.
 * The binding only hands out views; it sets no text, listeners or adapters itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

/**
 * Typed handles to every view with an id in R.layout.fg_tab_mine.
 */
public final class FgTabMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this object itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fgMineBtnLoginTv;

  /**
   * Held as a plain View, so only View methods such as setting a click listener apply without a
   * cast.
   */
  @NonNull
  public final View fgMineHotByLoginClickVv;

  /**
   * The left and right item layouts each have a separate number text field; the binding does not
   * link a layout to its number, so updating a count means setting the matching NumTv.
   */
  @NonNull
  public final LinearLayout fgMineItemLeftLayout;

  @NonNull
  public final TextView fgMineItemLeftNumTv;

  @NonNull
  public final LinearLayout fgMineItemRightLayout;

  @NonNull
  public final TextView fgMineItemRightNumTv;

  @NonNull
  public final ImageView fgMineRightArrowIv;

  /**
   * The only list in this layout; the binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView fgMineRv;

  @NonNull
  public final ConstraintLayout fgMineTopCardLayout;

  @NonNull
  public final TextView fgMineTopJoinNumTv;

  @NonNull
  public final ImageView fgMineUserIv;

  @NonNull
  public final TextView fgMineUserNickNameTv;

  @NonNull
  public final TextView fgMineValueIdCopyTv;

  @NonNull
  public final TextView fgMineValueIdTv;

  @NonNull
  public final TextView fgMineVipBtnTv;

  @NonNull
  public final TextView fgMineVipTipsTv;

  /**
   * Private: bind is the only caller, and it passes non-null views in field order.
   */
  private FgTabMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fgMineBtnLoginTv,
      @NonNull View fgMineHotByLoginClickVv,
      @NonNull LinearLayout fgMineItemLeftLayout,
      @NonNull TextView fgMineItemLeftNumTv,
      @NonNull LinearLayout fgMineItemRightLayout,
      @NonNull TextView fgMineItemRightNumTv,
      @NonNull ImageView fgMineRightArrowIv,
      @NonNull RecyclerView fgMineRv,
      @NonNull ConstraintLayout fgMineTopCardLayout,
      @NonNull TextView fgMineTopJoinNumTv,
      @NonNull ImageView fgMineUserIv,
      @NonNull TextView fgMineUserNickNameTv,
      @NonNull TextView fgMineValueIdCopyTv,
      @NonNull TextView fgMineValueIdTv,
      @NonNull TextView fgMineVipBtnTv,
      @NonNull TextView fgMineVipTipsTv) {
    this.rootView = rootView;
    this.fgMineBtnLoginTv = fgMineBtnLoginTv;
    this.fgMineHotByLoginClickVv = fgMineHotByLoginClickVv;
    this.fgMineItemLeftLayout = fgMineItemLeftLayout;
    this.fgMineItemLeftNumTv = fgMineItemLeftNumTv;
    this.fgMineItemRightLayout = fgMineItemRightLayout;
    this.fgMineItemRightNumTv = fgMineItemRightNumTv;
    this.fgMineRightArrowIv = fgMineRightArrowIv;
    this.fgMineRv = fgMineRv;
    this.fgMineTopCardLayout = fgMineTopCardLayout;
    this.fgMineTopJoinNumTv = fgMineTopJoinNumTv;
    this.fgMineUserIv = fgMineUserIv;
    this.fgMineUserNickNameTv = fgMineUserNickNameTv;
    this.fgMineValueIdCopyTv = fgMineValueIdCopyTv;
    this.fgMineValueIdTv = fgMineValueIdTv;
    this.fgMineVipBtnTv = fgMineVipBtnTv;
    this.fgMineVipTipsTv = fgMineVipTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root's layout_ attributes are not turned into layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the return value
    // stays the inflated root; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fg_tab_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTabMineBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block reports the exact id that
    // failed.
    int id;
    missingId: {
      id = R.id.fg_mine_btn_login_tv;
      // Searches only below rootView; a view with this id but of another class throws
      // ClassCastException on assignment.
      TextView fgMineBtnLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineBtnLoginTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_hot_by_login_click_vv;
      View fgMineHotByLoginClickVv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineHotByLoginClickVv == null) {
        break missingId;
      }

      id = R.id.fg_mine_item_left_layout;
      LinearLayout fgMineItemLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMineItemLeftLayout == null) {
        break missingId;
      }

      id = R.id.fg_mine_item_left_num_tv;
      TextView fgMineItemLeftNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineItemLeftNumTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_item_right_layout;
      LinearLayout fgMineItemRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMineItemRightLayout == null) {
        break missingId;
      }

      id = R.id.fg_mine_item_right_num_tv;
      TextView fgMineItemRightNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineItemRightNumTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_right_arrow_iv;
      ImageView fgMineRightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineRightArrowIv == null) {
        break missingId;
      }

      // Example: if fg_mine_rv is absent but the seven ids before it exist, the break leaves id at
      // this value and the exception message ends in id/fg_mine_rv.
      id = R.id.fg_mine_rv;
      RecyclerView fgMineRv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineRv == null) {
        break missingId;
      }

      id = R.id.fg_mine_top_card_layout;
      ConstraintLayout fgMineTopCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMineTopCardLayout == null) {
        break missingId;
      }

      id = R.id.fg_mine_top_join_num_tv;
      TextView fgMineTopJoinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineTopJoinNumTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_user_iv;
      ImageView fgMineUserIv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineUserIv == null) {
        break missingId;
      }

      id = R.id.fg_mine_user_nick_name_tv;
      TextView fgMineUserNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineUserNickNameTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_value_id_copy_tv;
      TextView fgMineValueIdCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineValueIdCopyTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_value_id_tv;
      TextView fgMineValueIdTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineValueIdTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_vip_btn_tv;
      TextView fgMineVipBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineVipBtnTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_vip_tips_tv;
      TextView fgMineVipTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineVipTipsTv == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FgTabMineBinding((ConstraintLayout) rootView, fgMineBtnLoginTv,
          fgMineHotByLoginClickVv, fgMineItemLeftLayout, fgMineItemLeftNumTv, fgMineItemRightLayout,
          fgMineItemRightNumTv, fgMineRightArrowIv, fgMineRv, fgMineTopCardLayout, fgMineTopJoinNumTv,
          fgMineUserIv, fgMineUserNickNameTv, fgMineValueIdCopyTv, fgMineValueIdTv, fgMineVipBtnTv,
          fgMineVipTipsTv);
    }
    // Converts the int id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
