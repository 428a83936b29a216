/*
 * Binds the activity_home layout to typed references. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind finds each of the twenty required child views by id
 * and passes them, with the root, to the private constructor. Every field is final and set once
 * there, so a binding either holds all twenty views or is never created. A single missing id stops
 * binding with a NullPointerException naming that id, and the root must be a ConstraintLayout or
 * the cast in bind fails.
 */
package action.game.knife.hit.ma.databinding;

import action.game.knife.hit.ma.R;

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

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same view that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDailyReward;

  @NonNull
  public final ImageView btnGames;

  @NonNull
  public final ImageView btnInvite;

  @NonNull
  public final ImageView btnMenu;

  /**
   * Declared as a LinearLayout, not an ImageView like the other fields with the same prefix, so
   * callers get a container here rather than an image.
   */
  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final ImageView btnOneK;

  @NonNull
  public final TextView btnOptOut;

  @NonNull
  public final TextView dailyReward;

  @NonNull
  public final TextView game;

  @NonNull
  public final ConstraintLayout img;

  @NonNull
  public final TextView invite;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView onek;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout shimmer;

  @NonNull
  public final TextView tvButtonName;

  @NonNull
  public final TextView tvCoins;

  /**
   * Only bind calls this constructor, and only after checking every view argument for null, so the
   * NonNull marks on the fields hold.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDailyReward, @NonNull ImageView btnGames, @NonNull ImageView btnInvite,
      @NonNull ImageView btnMenu, @NonNull LinearLayout btnNext, @NonNull ImageView btnOneK,
      @NonNull TextView btnOptOut, @NonNull TextView dailyReward, @NonNull TextView game,
      @NonNull ConstraintLayout img, @NonNull TextView invite, @NonNull LinearLayout llCoin,
      @NonNull ConstraintLayout llMain, @NonNull LinearLayout llTwo, @NonNull TextView onek,
      @NonNull TextView policy, @NonNull TextView question, @NonNull LinearLayout shimmer,
      @NonNull TextView tvButtonName, @NonNull TextView tvCoins) {
    this.rootView = rootView;
    this.btnDailyReward = btnDailyReward;
    this.btnGames = btnGames;
    this.btnInvite = btnInvite;
    this.btnMenu = btnMenu;
    this.btnNext = btnNext;
    this.btnOneK = btnOneK;
    this.btnOptOut = btnOptOut;
    this.dailyReward = dailyReward;
    this.game = game;
    this.img = img;
    this.invite = invite;
    this.llCoin = llCoin;
    this.llMain = llMain;
    this.llTwo = llTwo;
    this.onek = onek;
    this.policy = policy;
    this.question = question;
    this.shimmer = shimmer;
    this.tvButtonName = tvButtonName;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params are built for it. Attaching is done by hand below, so a true attachToParent with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below and skips the later
    // lookups; only the final return leaves the method normally. For example, if btn_daily_reward
    // is found but btn_games is not, id still holds R.id.btn_games at the break, so the message
    // names that view and btn_invite onward are never searched.
    missingId: {
      id = R.id.btn_daily_reward;
      // findChildViewById searches the descendants of rootView, so each view may sit at any depth
      // below the root.
      ImageView btnDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyReward == null) {
        break missingId;
      }

      id = R.id.btn_games;
      ImageView btnGames = ViewBindings.findChildViewById(rootView, id);
      if (btnGames == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      ImageView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_one_k;
      ImageView btnOneK = ViewBindings.findChildViewById(rootView, id);
      if (btnOneK == null) {
        break missingId;
      }

      id = R.id.btn_opt_out;
      TextView btnOptOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOptOut == null) {
        break missingId;
      }

      id = R.id.daily_reward;
      TextView dailyReward = ViewBindings.findChildViewById(rootView, id);
      if (dailyReward == null) {
        break missingId;
      }

      id = R.id.game;
      TextView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.img;
      ConstraintLayout img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.onek;
      TextView onek = ViewBindings.findChildViewById(rootView, id);
      if (onek == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.shimmer;
      LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_button_name;
      TextView tvButtonName = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonName == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnDailyReward, btnGames,
          btnInvite, btnMenu, btnNext, btnOneK, btnOptOut, dailyReward, game, img, invite, llCoin,
          llMain, llTwo, onek, policy, question, shimmer, tvButtonName, tvCoins);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
