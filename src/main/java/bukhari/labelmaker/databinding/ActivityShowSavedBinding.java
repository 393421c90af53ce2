/*
 * Gives typed access to the views of the activity_show_saved layout, whose root must be a
 * RelativeLayout. inflate loads the layout and passes the root to bind, which finds eleven child
 * views by ID in a fixed order. The binding is built only when every one of them exists. One
 * missing ID stops the lookups and raises an exception naming that ID.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityShowSavedBinding implements ViewBinding {
  /**
   * The layout root itself, which getRoot returns typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adBanner;

  @NonNull
  public final ImageView badBtn;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final ImageView happyBtn;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as TemplateView from the imported native ads templates library; the assignment in bind
   * throws ClassCastException if the view under native_ad_template is some other class.
   */
  @NonNull
  public final TemplateView nativeAdTemplate;

  @NonNull
  public final ImageView normalBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView vHappyBtn;

  private ActivityShowSavedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adBanner,
      @NonNull ImageView badBtn, @NonNull LinearLayout bottomButtons, @NonNull ImageView delBtn,
      @NonNull ImageView happyBtn, @NonNull ImageView imageView,
      @NonNull TemplateView nativeAdTemplate, @NonNull ImageView normalBtn,
      @NonNull ProgressBar progressBar, @NonNull ImageView shareBtn,
      @NonNull ImageView vHappyBtn) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.badBtn = badBtn;
    this.bottomButtons = bottomButtons;
    this.delBtn = delBtn;
    this.happyBtn = happyBtn;
    this.imageView = imageView;
    this.nativeAdTemplate = nativeAdTemplate;
    this.normalBtn = normalBtn;
    this.progressBar = progressBar;
    this.shareBtn = shareBtn;
    this.vHappyBtn = vHappyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is returned unattached and the caller must add it. With
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static ActivityShowSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout root rather than the parent, which
    // bind requires; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_show_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block below runs the eleven lookups. A break skips the return and lands on the
   * exception code, with id left at the ID that was not found.
   */
  @NonNull
  public static ActivityShowSavedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adBanner;
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.bad_btn;
      ImageView badBtn = ViewBindings.findChildViewById(rootView, id);
      if (badBtn == null) {
        break missingId;
      }

      // Worked case: if adBanner and bad_btn resolve but nothing has the bottomButtons ID, the
      // break fires here with id equal to R.id.bottomButtons, and delBtn and the rest are never
      // looked up.
      id = R.id.bottomButtons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.happy_btn;
      ImageView happyBtn = ViewBindings.findChildViewById(rootView, id);
      if (happyBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.native_ad_template;
      TemplateView nativeAdTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplate == null) {
        break missingId;
      }

      id = R.id.normal_btn;
      ImageView normalBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.v_happy_btn;
      ImageView vHappyBtn = ViewBindings.findChildViewById(rootView, id);
      if (vHappyBtn == null) {
        break missingId;
      }

      // Runs only when no break fired; rootView must be a RelativeLayout or this cast throws.
      return new ActivityShowSavedBinding((RelativeLayout) rootView, adBanner, badBtn,
          bottomButtons, delBtn, happyBtn, imageView, nativeAdTemplate, normalBtn, progressBar,
          shareBtn, vHappyBtn);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
