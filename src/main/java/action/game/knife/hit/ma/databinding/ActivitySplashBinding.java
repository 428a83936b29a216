/*
 * Binds the activity_splash layout, whose ConstraintLayout root must contain one ImageView with id
 * ivvvvvvv. inflate builds the tree, and bind checks for that view before wrapping both in a final
 * holder.
 */
package action.game.knife.hit.ma.databinding;

import action.game.knife.hit.ma.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivvvvvvv;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivvvvvvv) {
    this.rootView = rootView;
    this.ivvvvvvv = ivvvvvvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root by hand below and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the error below can name the missing view.
    int id;
    // With a single lookup, a break can only mean ivvvvvvv was not found, and the throw names it.
    missingId: {
      id = R.id.ivvvvvvv;
      ImageView ivvvvvvv = ViewBindings.findChildViewById(rootView, id);
      if (ivvvvvvv == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, ivvvvvvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
