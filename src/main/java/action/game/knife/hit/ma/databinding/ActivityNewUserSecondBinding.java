/*
 * Inflates or wraps the activity_new_user_second layout and exposes its seven child views,
 * including a shimmer container, to the second onboarding screen. inflate() passes the new tree to
 * bind(), which looks the views up in field order, from btn_next to tttttttt, and stops at the
 * first one it does not find. getRoot() returns the LinearLayout root, and the field names follow
 * the layout ids as written.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of activity_new_user_second. bind() throws before construction if any of them is
 * absent.
 */
public final class ActivityNewUserSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView feecher;

  @NonNull
  public final ImageView immm;

  @NonNull
  public final LinearLayout llFeacher;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tttttttt;

  private ActivityNewUserSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView desc, @NonNull TextView feecher, @NonNull ImageView immm,
      @NonNull LinearLayout llFeacher, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tttttttt) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.desc = desc;
    this.feecher = feecher;
    this.immm = immm;
    this.llFeacher = llFeacher;
    this.shimmer = shimmer;
    this.tttttttt = tttttttt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_new_user_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserSecondBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, and a break skips the constructor. id then holds the id
    // that was looked up last, so if both desc and shimmer are absent, the message names desc.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.feecher;
      TextView feecher = ViewBindings.findChildViewById(rootView, id);
      if (feecher == null) {
        break missingId;
      }

      id = R.id.immm;
      ImageView immm = ViewBindings.findChildViewById(rootView, id);
      if (immm == null) {
        break missingId;
      }

      id = R.id.ll_feacher;
      LinearLayout llFeacher = ViewBindings.findChildViewById(rootView, id);
      if (llFeacher == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The generic lookup casts on assignment, so a view with this id but of another type throws
      // ClassCastException here instead of the missing-view error.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tttttttt;
      TextView tttttttt = ViewBindings.findChildViewById(rootView, id);
      if (tttttttt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityNewUserSecondBinding((LinearLayout) rootView, btnNext, desc, feecher, immm,
          llFeacher, shimmer, tttttttt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
