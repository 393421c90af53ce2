/*
 * Gives typed access to the grid_rv_item layout: a RelativeLayout root containing adIcon and
 * imageView. inflate creates the tree and passes its root to bind. bind finds both image views,
 * then wraps them with the root. If either is missing, bind throws an exception naming that id
 * instead of returning a partial binding.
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

public final class GridRvItemBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts the incoming root to RelativeLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView imageView;

  private GridRvItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adIcon,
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
  public static GridRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means inflate returns the new root, not the parent, while a non-null
    // parent still supplies layout params. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.grid_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRvItemBinding bind(@NonNull View rootView) {
    int id;
    // ad_icon is checked before imageView, so when both are missing the reported id is ad_icon.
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

      return new GridRvItemBinding((RelativeLayout) rootView, adIcon, imageView);
    }
    // getResourceName turns the failed id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
