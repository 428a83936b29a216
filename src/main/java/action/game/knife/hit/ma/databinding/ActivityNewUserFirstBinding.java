/*
 * Inflates or wraps the activity_new_user_first layout and exposes its next button and opt-out
 * text to the first onboarding screen. inflate() passes the new tree to bind(), which finds
 * btn_next and then opt_out under the root. getRoot() returns the LinearLayout for setContentView.
 */
package action.game.knife.hit.ma.databinding;

import action.game.knife.hit.ma.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_new_user_first. bind() throws before construction if any of them is
 * absent.
 */
public final class ActivityNewUserFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView optOut;

  private ActivityNewUserFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView optOut) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.optOut = optOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_new_user_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserFirstBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor, and id keeps the id that was looked up last, so the exception
    // names the first view not found.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.opt_out;
      TextView optOut = ViewBindings.findChildViewById(rootView, id);
      if (optOut == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityNewUserFirstBinding((LinearLayout) rootView, btnNext, optOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
