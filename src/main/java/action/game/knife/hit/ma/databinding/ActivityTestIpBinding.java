/*
 * Binds the activity_test_ip layout, whose root is a LinearLayout rather than the ConstraintLayout
 * used by the other layouts here, to a Button and an EditText found by id. inflate builds the
 * tree, and bind checks both views before building the binding; a missing one throws a
 * NullPointerException with its name.
 */
package action.game.knife.hit.ma.databinding;

import action.game.knife.hit.ma.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final EditText etipenter;

  private ActivityTestIpBinding(@NonNull LinearLayout rootView, @NonNull Button btnsubmit,
      @NonNull EditText etipenter) {
    this.rootView = rootView;
    this.btnsubmit = btnsubmit;
    this.etipenter = etipenter;
  }

  /**
   * Typed as LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestIpBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the error below can name the missing view.
    int id;
    // btnsubmit is looked up first, so if both views are missing the message names btnsubmit.
    missingId: {
      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.etipenter;
      EditText etipenter = ViewBindings.findChildViewById(rootView, id);
      if (etipenter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityTestIpBinding((LinearLayout) rootView, btnsubmit, etipenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
