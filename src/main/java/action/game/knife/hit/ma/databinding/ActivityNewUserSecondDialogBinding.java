/*
 * Inflates or wraps the activity_new_user_second_dialog layout and exposes its next button and
 * checkbox view. inflate() passes the new tree to bind(), which finds btn_next first and then
 * checkbox. getRoot() returns the LinearLayout root.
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
 * Holds the views of activity_new_user_second_dialog. bind() throws before construction if any of them is
 * absent.
 */
public final class ActivityNewUserSecondDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView checkbox;

  private ActivityNewUserSecondDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView checkbox) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserSecondDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserSecondDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_new_user_second_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserSecondDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor, and id keeps the id that was looked up last, so the exception
    // names the first view not found.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This view is bound as a TextView, so the layout's view must be a TextView or a subclass of
      // it, such as CheckBox, or the assignment throws ClassCastException.
      id = R.id.checkbox;
      TextView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityNewUserSecondDialogBinding((LinearLayout) rootView, btnNext, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
