/*
 * Binds the banner_wrapper layout to two fields: the RelativeLayout root, which also serves as
 * mainWrapper, and one RelativeLayout child found under the banner_container ID. bind makes that
 * single check before building the binding and throws if it fails.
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

public final class BannerWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerContainer;

  /**
   * The root again under another name; getRoot and this field return the same object.
   */
  @NonNull
  public final RelativeLayout mainWrapper;

  private BannerWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull RelativeLayout mainWrapper) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root itself, which bind needs; attaching, if
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.banner_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerWrapperBinding bind(@NonNull View rootView) {
    RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, R.id.banner_container);
    // When the container is absent, its full resource name goes into the NullPointerException
    // message and no binding is created.
    if (bannerContainer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.banner_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast, not looked up, because the wrapper is the root view.
    RelativeLayout mainWrapper = (RelativeLayout) rootView;

    return new BannerWrapperBinding((RelativeLayout) rootView, bannerContainer, mainWrapper);
  }
}
