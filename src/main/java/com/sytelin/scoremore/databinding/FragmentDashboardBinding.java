/*
 * Holds direct, typed references to the views of the dashboard layout so callers reach them
 * without repeated lookups. A binding comes either from inflate, which builds the layout from
 * R.layout.fragment_dashboard and then hands its root to bind, or from bind alone on a view tree
 * that already exists. bind resolves every expected id before the private constructor runs. An
 * instance therefore exists only when all views were found; otherwise bind throws, naming the
 * first id it could not find.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.sytelin.scoremore.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and set exactly once by the constructor. bind calls the
   * constructor only after every lookup has returned a view, so none of them is null on a built
   * instance.
   */
  @NonNull
  public final AppCompatButton btnDiscount;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnPurchase;

  @NonNull
  public final AppCompatButton btnReferAndEarn;

  @NonNull
  public final AppCompatButton btnRegisterSeminar;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivMission;

  @NonNull
  public final ImageView ivSeminar;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final ImageView ivVision;

  @NonNull
  public final FrameLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutPurchase;

  @NonNull
  public final LinearLayout layoutSeminar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvAboutUsNew;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final TextView tvHeadingDiscount;

  @NonNull
  public final TextView tvHeadingMission;

  @NonNull
  public final TextView tvHeadingOurStudent;

  @NonNull
  public final TextView tvHeadingReferAndEarn;

  @NonNull
  public final TextView tvHeadingSchoolVisit;

  @NonNull
  public final TextView tvHeadingSeminar;

  @NonNull
  public final TextView tvHeadingVision;

  @NonNull
  public final TextView tvInnerLabel;

  @NonNull
  public final AppCompatTextView tvReferAndEarn;

  @NonNull
  public final TextView tvSeminar;

  /**
   * The three LoopingViewPager fields come from an outside library class, but bind treats them
   * like platform views. It needs only that the view found under each id is of this class.
   */
  @NonNull
  public final LoopingViewPager viewpagerMainBanner;

  @NonNull
  public final LoopingViewPager viewpagerOurStudent;

  @NonNull
  public final LoopingViewPager viewpagerSchoolVisit;

  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDiscount, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnPurchase, @NonNull AppCompatButton btnReferAndEarn,
      @NonNull AppCompatButton btnRegisterSeminar, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivMission, @NonNull ImageView ivSeminar,
      @NonNull ImageView ivVideoThumb, @NonNull ImageView ivVision,
      @NonNull FrameLayout layoutDiscount, @NonNull LinearLayout layoutPurchase,
      @NonNull LinearLayout layoutSeminar, @NonNull ProgressBar progressbar,
      @NonNull ScrollView svMain, @NonNull AppCompatTextView tvAboutUs,
      @NonNull AppCompatTextView tvAboutUsNew, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvError, @NonNull TextView tvHeadingDiscount,
      @NonNull TextView tvHeadingMission, @NonNull TextView tvHeadingOurStudent,
      @NonNull TextView tvHeadingReferAndEarn, @NonNull TextView tvHeadingSchoolVisit,
      @NonNull TextView tvHeadingSeminar, @NonNull TextView tvHeadingVision,
      @NonNull TextView tvInnerLabel, @NonNull AppCompatTextView tvReferAndEarn,
      @NonNull TextView tvSeminar, @NonNull LoopingViewPager viewpagerMainBanner,
      @NonNull LoopingViewPager viewpagerOurStudent, @NonNull LoopingViewPager viewpagerSchoolVisit) {
    this.rootView = rootView;
    this.btnDiscount = btnDiscount;
    this.btnLogin = btnLogin;
    this.btnPurchase = btnPurchase;
    this.btnReferAndEarn = btnReferAndEarn;
    this.btnRegisterSeminar = btnRegisterSeminar;
    this.ivDiscount = ivDiscount;
    this.ivMission = ivMission;
    this.ivSeminar = ivSeminar;
    this.ivVideoThumb = ivVideoThumb;
    this.ivVision = ivVision;
    this.layoutDiscount = layoutDiscount;
    this.layoutPurchase = layoutPurchase;
    this.layoutSeminar = layoutSeminar;
    this.progressbar = progressbar;
    this.svMain = svMain;
    this.tvAboutUs = tvAboutUs;
    this.tvAboutUsNew = tvAboutUsNew;
    this.tvDiscount = tvDiscount;
    this.tvError = tvError;
    this.tvHeadingDiscount = tvHeadingDiscount;
    this.tvHeadingMission = tvHeadingMission;
    this.tvHeadingOurStudent = tvHeadingOurStudent;
    this.tvHeadingReferAndEarn = tvHeadingReferAndEarn;
    this.tvHeadingSchoolVisit = tvHeadingSchoolVisit;
    this.tvHeadingSeminar = tvHeadingSeminar;
    this.tvHeadingVision = tvHeadingVision;
    this.tvInnerLabel = tvInnerLabel;
    this.tvReferAndEarn = tvReferAndEarn;
    this.tvSeminar = tvSeminar;
    this.viewpagerMainBanner = viewpagerMainBanner;
    this.viewpagerOurStudent = viewpagerOurStudent;
    this.viewpagerSchoolVisit = viewpagerSchoolVisit;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater has no container
   * from which to derive layout parameters for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root. When it is false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // leaving the root detached. The returned view is then the layout's own root rather than
    // parent, which is the tree bind has to search; attaching happens just below instead.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks an expected id, and with attachToParent
    // true the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. Lookups run in a fixed order and stop at the
   * first missing view.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every missing view a single exit: each failed lookup breaks to the
    // code after the block. Each lookup assigns id before searching, so id still holds the id that
    // failed.
    missingId: {
      id = R.id.btnDiscount;
      // The lookup returns null when no descendant of rootView has this id. The result is cast to
      // the declared type, so a view with the right id but another class throws ClassCastException
      // here instead of being reported as missing.
      AppCompatButton btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnDiscount is found but btnLogin is not, the break here leaves id equal to
      // R.id.btnLogin and the exception names that resource. Views later in the order are never
      // looked up.
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      AppCompatButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnReferAndEarn;
      AppCompatButton btnReferAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnReferAndEarn == null) {
        break missingId;
      }

      id = R.id.btnRegisterSeminar;
      AppCompatButton btnRegisterSeminar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterSeminar == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivMission;
      ImageView ivMission = ViewBindings.findChildViewById(rootView, id);
      if (ivMission == null) {
        break missingId;
      }

      id = R.id.ivSeminar;
      ImageView ivSeminar = ViewBindings.findChildViewById(rootView, id);
      if (ivSeminar == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.ivVision;
      ImageView ivVision = ViewBindings.findChildViewById(rootView, id);
      if (ivVision == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      FrameLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutPurchase;
      LinearLayout layoutPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchase == null) {
        break missingId;
      }

      id = R.id.layoutSeminar;
      LinearLayout layoutSeminar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeminar == null) {
        break missingId;
      }

      // When several views are absent, only the first in this order is reported. Fixing one
      // missing id can therefore reveal the next one on the following run.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      AppCompatTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAboutUsNew;
      AppCompatTextView tvAboutUsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsNew == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHeadingDiscount;
      TextView tvHeadingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingDiscount == null) {
        break missingId;
      }

      id = R.id.tvHeadingMission;
      TextView tvHeadingMission = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingMission == null) {
        break missingId;
      }

      id = R.id.tvHeadingOurStudent;
      TextView tvHeadingOurStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingOurStudent == null) {
        break missingId;
      }

      id = R.id.tvHeadingReferAndEarn;
      TextView tvHeadingReferAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingReferAndEarn == null) {
        break missingId;
      }

      id = R.id.tvHeadingSchoolVisit;
      TextView tvHeadingSchoolVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingSchoolVisit == null) {
        break missingId;
      }

      id = R.id.tvHeadingSeminar;
      TextView tvHeadingSeminar = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingSeminar == null) {
        break missingId;
      }

      id = R.id.tvHeadingVision;
      TextView tvHeadingVision = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingVision == null) {
        break missingId;
      }

      id = R.id.tvInnerLabel;
      TextView tvInnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerLabel == null) {
        break missingId;
      }

      id = R.id.tvReferAndEarn;
      AppCompatTextView tvReferAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferAndEarn == null) {
        break missingId;
      }

      id = R.id.tvSeminar;
      TextView tvSeminar = ViewBindings.findChildViewById(rootView, id);
      if (tvSeminar == null) {
        break missingId;
      }

      id = R.id.viewpagerMainBanner;
      LoopingViewPager viewpagerMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMainBanner == null) {
        break missingId;
      }

      id = R.id.viewpagerOurStudent;
      LoopingViewPager viewpagerOurStudent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOurStudent == null) {
        break missingId;
      }

      id = R.id.viewpagerSchoolVisit;
      LoopingViewPager viewpagerSchoolVisit = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSchoolVisit == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another type
      // that still contains every id fails here with ClassCastException, not with the missing-id
      // exception.
      return new FragmentDashboardBinding((RelativeLayout) rootView, btnDiscount, btnLogin,
          btnPurchase, btnReferAndEarn, btnRegisterSeminar, ivDiscount, ivMission, ivSeminar,
          ivVideoThumb, ivVision, layoutDiscount, layoutPurchase, layoutSeminar, progressbar, svMain,
          tvAboutUs, tvAboutUsNew, tvDiscount, tvError, tvHeadingDiscount, tvHeadingMission,
          tvHeadingOurStudent, tvHeadingReferAndEarn, tvHeadingSchoolVisit, tvHeadingSeminar,
          tvHeadingVision, tvInnerLabel, tvReferAndEarn, tvSeminar, viewpagerMainBanner,
          viewpagerOurStudent, viewpagerSchoolVisit);
    }
    // Reached only through a break. The local shares the label's name, which Java permits because
    // labels have their own namespace. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
