/*
 * Binds the activity_ip_check layout. inflate builds the tree, and bind looks up its three
 * required children, one ImageView and two TextViews, then wraps them with the ConstraintLayout
 * root in a holder whose fields are all final. Binding fails with a NullPointerException naming
 * the first id not found.
 */
package action.game.knife.hit.ma.databinding;

import action.game.knife.hit.ma.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIpCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final TextView tvIsNotCurrently;

  @NonNull
  public final TextView tvTitleSubHeading;

  private ActivityIpCheckBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOne,
      @NonNull TextView tvIsNotCurrently, @NonNull TextView tvTitleSubHeading) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.tvIsNotCurrently = tvIsNotCurrently;
    this.tvTitleSubHeading = tvTitleSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it; attachment
    // happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ip_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpCheckBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the error below can name the missing view.
    int id;
    // A failed lookup breaks to the throw with id still set to the view that was not found; for
    // instance, a missing tvIsNotCurrently ends the search before tvTitleSubHeading is tried.
    missingId: {
      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.tvIsNotCurrently;
      TextView tvIsNotCurrently = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNotCurrently == null) {
        break missingId;
      }

      id = R.id.tvTitleSubHeading;
      TextView tvTitleSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubHeading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityIpCheckBinding((ConstraintLayout) rootView, ivOne, tvIsNotCurrently,
          tvTitleSubHeading);
    }
    // The id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
