/*
 * Gives typed access to the pattern_grid_item layout: a LinearLayout root holding a single
 * ImageView. inflate builds the tree and passes the root to bind. bind finds the image view and
 * pairs it with the root. bind throws if the image view is absent, so a returned binding always
 * has both fields non-null.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class PatternGridItemBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts the root to LinearLayout, so a root of another type
   * throws ClassCastException, even when imageView is present.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private PatternGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, not the parent,
    // while a non-null parent still shapes the layout params. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pattern_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternGridItemBinding bind(@NonNull View rootView) {
    int id;
    // imageView is the sole required child. When its lookup returns null, control leaves the block
    // and reaches the throw.
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      return new PatternGridItemBinding((LinearLayout) rootView, imageView);
    }
    // The missing id becomes its full resource name so the exception message shows which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
