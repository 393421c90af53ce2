/*
 * Gives typed access to the grid_item layout: a RelativeLayout root holding two ImageViews, adIcon
 * and imageView. inflate creates the views and hands the root to bind. bind looks up both children
 * in turn and throws if any is missing, reporting the first absent id.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class GridItemBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts the root to RelativeLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView imageView;

  private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adIcon,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, while parent,
    // when given, still shapes the layout params. A true attachToParent needs a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    int id;
    // ad_icon is resolved first. When both views are absent, the thrown message names ad_icon, not
    // imageView.
    missingId: {
      ImageView adIcon = ViewBindings.findChildViewById(rootView, R.id.ad_icon);
      if (adIcon == null) {
        id = R.id.ad_icon;
        break missingId;
      }
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      return new GridItemBinding((RelativeLayout) rootView, adIcon, imageView);
    }
    // The id captured before the break becomes a full package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
