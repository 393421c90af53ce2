/*
 * Inflates R.layout.activity_my_text and passes the root to bind, which finds the four required
 * child views by id and keeps them with the root in one holder of final fields. If any id is
 * absent from the inflated tree, bind throws a NullPointerException naming that id, so no holder
 * exists with a missing view.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds the views of R.layout.activity_my_text, the library screen.
 */
public final class ActivityMyTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView nativeAdTemplate;

  @NonNull
  public final TextView noImage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityMyTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView nativeAdTemplate, @NonNull TextView noImage,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.nativeAdTemplate = nativeAdTemplate;
    this.noImage = noImage;
    this.progressbar = progressbar;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so bind always gets the
    // layout's own root and not parent; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, which
    // the lines after it turn into the error message; the block cannot end normally because it
    // ends in a return.
    missingId: {
      id = R.id.native_ad_template;
      TemplateView nativeAdTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplate == null) {
        break missingId;
      }

      id = R.id.no_image;
      TextView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root view throws a
      // ClassCastException.
      return new ActivityMyTextBinding((RelativeLayout) rootView, nativeAdTemplate, noImage,
          progressbar, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
