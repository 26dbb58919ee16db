/*
 * Binds the fragment_discovery3 layout, a ConstraintLayout root, to twenty-two child views held in
 * final typed fields. Both inflate overloads inflate the layout without attaching it, add the root
 * to the parent only on request, and then hand it to bind. bind runs one lookup per field in a
 * fixed order. Each lookup first records its id, so the first failure ends the block and reports
 * that id through a NullPointerException. On success every view is passed, in the same order, to
 * the private constructor.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.AutoScrollViewPager;
import com.garrezo.insuarce.ui.FacegooIndicator;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class FragmentDiscovery3Binding implements ViewBinding {
    /**
     * Returned by getRoot. It is not the same object as the rootView field, which holds a
     * FrameLayout child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ConstraintLayout bannerSection;

    /**
     * bind casts each lookup to its declared field type. A view with id bannerVp that is not an
     * AutoScrollViewPager, or a liveIndicator that is not a FacegooIndicator, fails with
     * ClassCastException inside bind.
     */
    @NonNull
    public final AutoScrollViewPager bannerVp;

    @NonNull
    public final LinearLayoutCompat classLL;

    @NonNull
    public final LinearLayoutCompat hotTopicSection;

    @NonNull
    public final TextView insureClassMore;

    @NonNull
    public final RecyclerView insureClassRv;

    @NonNull
    public final LinearLayoutCompat insureClassSection;

    @NonNull
    public final FacegooIndicator liveIndicator;

    @NonNull
    public final LinearLayoutCompat liveLL;

    @NonNull
    public final DefaultRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SafeArea titleTv;

    @NonNull
    public final AppCompatImageView todayTopIv;

    /**
     * top1, top2 and top3 are containers and top1Tv, top2Tv and top3Tv are text views, each found
     * on its own by id. The binding does not record which text view sits inside which container.
     */
    @NonNull
    public final LinearLayoutCompat top1;

    @NonNull
    public final TextView top1Tv;

    @NonNull
    public final LinearLayoutCompat top2;

    @NonNull
    public final TextView top2Tv;

    @NonNull
    public final LinearLayoutCompat top3;

    @NonNull
    public final TextView top3Tv;

    @NonNull
    public final LinearLayoutCompat topicLL;

    @NonNull
    public final TextView topicMoreTv;

    @NonNull
    public final RecyclerView topicRv;

    /**
     * The constructor only assigns. Its parameter order must match the argument list in bind,
     * because swapping two arguments of the same type, such as top1 and top2, would compile and
     * quietly cross the fields.
     */
    private FragmentDiscovery3Binding(@NonNull ConstraintLayout rootView_,
            @NonNull ConstraintLayout bannerSection, @NonNull AutoScrollViewPager bannerVp,
            @NonNull LinearLayoutCompat classLL, @NonNull LinearLayoutCompat hotTopicSection,
            @NonNull TextView insureClassMore, @NonNull RecyclerView insureClassRv,
            @NonNull LinearLayoutCompat insureClassSection,
            @NonNull FacegooIndicator liveIndicator, @NonNull LinearLayoutCompat liveLL,
            @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView,
            @NonNull SafeArea titleTv, @NonNull AppCompatImageView todayTopIv,
            @NonNull LinearLayoutCompat top1, @NonNull TextView top1Tv,
            @NonNull LinearLayoutCompat top2, @NonNull TextView top2Tv,
            @NonNull LinearLayoutCompat top3, @NonNull TextView top3Tv,
            @NonNull LinearLayoutCompat topicLL, @NonNull TextView topicMoreTv,
            @NonNull RecyclerView topicRv) {
        this.rootView_ = rootView_;
        this.bannerSection = bannerSection;
        this.bannerVp = bannerVp;
        this.classLL = classLL;
        this.hotTopicSection = hotTopicSection;
        this.insureClassMore = insureClassMore;
        this.insureClassRv = insureClassRv;
        this.insureClassSection = insureClassSection;
        this.liveIndicator = liveIndicator;
        this.liveLL = liveLL;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.todayTopIv = todayTopIv;
        this.top1 = top1;
        this.top1Tv = top1Tv;
        this.top2 = top2;
        this.top2Tv = top2Tv;
        this.top3 = top3;
        this.top3Tv = top3Tv;
        this.topicLL = topicLL;
        this.topicMoreTv = topicMoreTv;
        this.topicRv = topicRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentDiscovery3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach. The caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscovery3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, the inflater returns the layout root rather than the
        // parent. The parent is only used for layout params.
        View root = inflater.inflate(R.layout.fragment_discovery3, parent, false);
        // This path needs a non-null parent. A null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscovery3Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is assigned before every lookup, so after any break it names the view that was not
        // found. Each lookup searches the tree under the root, so a late failure, such as topicRv,
        // comes only after twenty-one successful searches. If top2 and topicLL are both missing,
        // the message names top2 because it comes first.
        missingId: {
            id = R.id.bannerSection;
            ConstraintLayout bannerSection = ViewBindings.findChildViewById(rootView, id);
            if (bannerSection == null) {
                break missingId;
            }

            id = R.id.bannerVp;
            AutoScrollViewPager bannerVp = ViewBindings.findChildViewById(rootView, id);
            if (bannerVp == null) {
                break missingId;
            }

            id = R.id.classLL;
            LinearLayoutCompat classLL = ViewBindings.findChildViewById(rootView, id);
            if (classLL == null) {
                break missingId;
            }

            id = R.id.hotTopicSection;
            LinearLayoutCompat hotTopicSection = ViewBindings.findChildViewById(rootView, id);
            if (hotTopicSection == null) {
                break missingId;
            }

            id = R.id.insureClassMore;
            TextView insureClassMore = ViewBindings.findChildViewById(rootView, id);
            if (insureClassMore == null) {
                break missingId;
            }

            id = R.id.insureClassRv;
            RecyclerView insureClassRv = ViewBindings.findChildViewById(rootView, id);
            if (insureClassRv == null) {
                break missingId;
            }

            id = R.id.insureClassSection;
            LinearLayoutCompat insureClassSection = ViewBindings.findChildViewById(rootView, id);
            if (insureClassSection == null) {
                break missingId;
            }

            id = R.id.liveIndicator;
            FacegooIndicator liveIndicator = ViewBindings.findChildViewById(rootView, id);
            if (liveIndicator == null) {
                break missingId;
            }

            id = R.id.liveLL;
            LinearLayoutCompat liveLL = ViewBindings.findChildViewById(rootView, id);
            if (liveLL == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Called rootView2 because rootView is the root parameter. This child is what the
            // public rootView field receives.
            FrameLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.titleTv;
            SafeArea titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.todayTopIv;
            AppCompatImageView todayTopIv = ViewBindings.findChildViewById(rootView, id);
            if (todayTopIv == null) {
                break missingId;
            }

            id = R.id.top1;
            LinearLayoutCompat top1 = ViewBindings.findChildViewById(rootView, id);
            if (top1 == null) {
                break missingId;
            }

            id = R.id.top1Tv;
            TextView top1Tv = ViewBindings.findChildViewById(rootView, id);
            if (top1Tv == null) {
                break missingId;
            }

            id = R.id.top2;
            LinearLayoutCompat top2 = ViewBindings.findChildViewById(rootView, id);
            if (top2 == null) {
                break missingId;
            }

            id = R.id.top2Tv;
            TextView top2Tv = ViewBindings.findChildViewById(rootView, id);
            if (top2Tv == null) {
                break missingId;
            }

            id = R.id.top3;
            LinearLayoutCompat top3 = ViewBindings.findChildViewById(rootView, id);
            if (top3 == null) {
                break missingId;
            }

            id = R.id.top3Tv;
            TextView top3Tv = ViewBindings.findChildViewById(rootView, id);
            if (top3Tv == null) {
                break missingId;
            }

            id = R.id.topicLL;
            LinearLayoutCompat topicLL = ViewBindings.findChildViewById(rootView, id);
            if (topicLL == null) {
                break missingId;
            }

            id = R.id.topicMoreTv;
            TextView topicMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (topicMoreTv == null) {
                break missingId;
            }

            id = R.id.topicRv;
            RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
            if (topicRv == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout root has
            // another type. The argument order here is the order the constructor expects.
            return new FragmentDiscovery3Binding((ConstraintLayout) rootView, bannerSection,
                    bannerVp, classLL, hotTopicSection, insureClassMore, insureClassRv,
                    insureClassSection, liveIndicator, liveLL, refreshLayout, rootView2, titleTv,
                    todayTopIv, top1, top1Tv, top2, top2Tv, top3, top3Tv, topicLL, topicMoreTv,
                    topicRv);
        }
        // Reached only through a break. getResourceName turns the recorded id into its
        // package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
