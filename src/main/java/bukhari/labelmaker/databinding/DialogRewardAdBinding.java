/*
 * Binds the dialog_reward_ad layout, rooted in a ConstraintLayout, to six typed views: a Button, a
 * LottieAnimationView from the imported Lottie library, a ProgressBar and three text views.
 * inflate loads the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each ID in order and either builds the binding or throws, naming the first ID it could
 * not find.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogRewardAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as AppCompatTextView, unlike tvSubtitle which is a plain TextView, so callers reach
   * AppCompat methods here without casting; the view under tv_header must be an AppCompatTextView
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private; bind is the only caller, and it has already checked every argument against null.
   */
  private DialogRewardAdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUnlock,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvMessage,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogRewardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the ConstraintLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_reward_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Worked case: btnUnlock, lottieAnimationView and progressBar are found but tv_header is not.
    // The break leaves id at R.id.tv_header, and tvMessage and tv_subtitle are never tried.
    missingId: {
      id = R.id.btnUnlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRewardAdBinding((ConstraintLayout) rootView, btnUnlock, lottieAnimationView,
          progressBar, tvHeader, tvMessage, tvSubtitle);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
