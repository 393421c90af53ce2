/*
 * Binds the banner_rec_wrapper layout, whose RelativeLayout root holds a RelativeLayout child with
 * the banner_container_rec ID. With only one lookup, bind checks it directly, throws at once if it
 * is absent, and otherwise builds the binding.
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

public final class BannerRecWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerContainerRec;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout mainWrapper;

  private BannerRecWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainerRec, @NonNull RelativeLayout mainWrapper) {
    this.rootView = rootView;
    this.bannerContainerRec = bannerContainerRec;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRecWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRecWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_rec_wrapper, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRecWrapperBinding bind(@NonNull View rootView) {
    RelativeLayout bannerContainerRec = ViewBindings.findChildViewById(rootView, R.id.banner_container_rec);
    // The absent container is reported by its resource name through a NullPointerException instead
    // of a binding with a null field.
    if (bannerContainerRec == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.banner_container_rec);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No lookup is needed because the wrapper is the root; this cast and the one below throw
    // ClassCastException if the root is not a RelativeLayout.
    RelativeLayout mainWrapper = (RelativeLayout) rootView;

    return new BannerRecWrapperBinding((RelativeLayout) rootView, bannerContainerRec,
        mainWrapper);
  }
}
