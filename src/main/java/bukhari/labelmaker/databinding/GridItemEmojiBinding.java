/*
 * Gives typed access to the grid_item_emoji layout: a RelativeLayout root with adIcon and
 * imageView ImageViews. It resolves the same two ids as the plain grid item binding, but against
 * its own layout resource. Either inflate overload creates the tree and passes it to bind. bind
 * succeeds only when both children exist.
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

public final class GridItemEmojiBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts the root to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView imageView;

  private GridItemEmojiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adIcon,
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
  public static GridItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind needs. A
    // supplied parent still determines the layout params. The separate addView requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: ad_icon, then imageView. The first one that returns null
    // sets id and leaves the block.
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

      return new GridItemEmojiBinding((RelativeLayout) rootView, adIcon, imageView);
    }
    // The recorded id is expanded to its resource name so the exception shows which view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
