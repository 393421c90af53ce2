/*
 * Binds the banner_wrapper_extra layout to typed fields: the RelativeLayout root, exposed both
 * through getRoot and as mainWrapper, and the RelativeLayout child with the banner_container_extra
 * ID. inflate loads the layout and, when asked, adds it to the given parent. bind then runs its
 * single lookup.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class BannerWrapperExtraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID beneath the root; bind guarantees it is non-null.
   */
  @NonNull
  public final RelativeLayout bannerContainerExtra;

  @NonNull
  public final RelativeLayout mainWrapper;

  private BannerWrapperExtraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainerExtra, @NonNull RelativeLayout mainWrapper) {
    this.rootView = rootView;
    this.bannerContainerExtra = bannerContainerExtra;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerWrapperExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerWrapperExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the layout root comes back to bind while
    // still getting the parent's layout parameters.
    View root = inflater.inflate(R.layout.banner_wrapper_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerWrapperExtraBinding bind(@NonNull View rootView) {
    RelativeLayout bannerContainerExtra = ViewBindings.findChildViewById(rootView, R.id.banner_container_extra);
    // Throws with the resource name when the ID is absent, so a returned binding never holds a
    // null container.
    if (bannerContainerExtra == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.banner_container_extra);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // mainWrapper and rootView end up as the same object; the cast throws ClassCastException if
    // the root is not a RelativeLayout.
    RelativeLayout mainWrapper = (RelativeLayout) rootView;

    return new BannerWrapperExtraBinding((RelativeLayout) rootView, bannerContainerExtra,
        mainWrapper);
  }
}
