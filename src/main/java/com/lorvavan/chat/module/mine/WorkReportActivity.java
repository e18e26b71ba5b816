/*
 * Shows work reports as a swipeable pager of DailyReportFragment pages, kept in step with a
 * horizontal gallery list of index cards. initData requests the reports once. On success the same
 * list feeds cardAdapter, which has single selection, and ReportPagerAdapter, and both start on
 * the last report. Tapping a card moves the pager and scrolls the list. A page change selects the
 * matching card and scrolls the list to it, so the pager and the cards share one position through
 * cardAdapter's selector. An empty list or a failed request shows the empty view.
 */
package com.lorvavan.chat.module.mine;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.weldania.core.types.WorkReport;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ReportIndexBinding;
import com.lorvavan.chat.databinding.WorkReportIndexItemBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.support.mvvm.utility.TextHelper;
import com.lorvavan.chat.ui.widgets.PagerLayoutManager;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.selection.SelectableAdapter;
import com.lorvavan.chat.ui.widgets.selection.SelectionModes;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WorkReportActivity extends VideoChatActivity<ReportIndexBinding> {
    /**
     * Single-selection adapter for the index cards. IndexAdapter reads its selector to decide
     * which card is drawn as selected.
     */
    SelectableAdapter cardAdapter;
    private String jid;
    GalleryLayoutManager layoutManager;
    /**
     * Kept after the first success so that a later success can replace its reports in place.
     */
    ReportPagerAdapter pagerAdapter;

    /**
     * Binds one WorkReport card. Both inherited bind entry points pass through the typed private
     * bindView.
     */
    final class IndexAdapter extends BaseItemBinder {
        private IndexAdapter() {
        }

        @Override
        public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
            bindView((BindingViewHolder) viewHolder, (WorkReport) obj);
        }

        @Override
        public final void bindView(BindingViewHolder bindingViewHolder, Object obj) {
            bindView(bindingViewHolder, (WorkReport) obj);
        }

        private void bindView(BindingViewHolder<WorkReportIndexItemBinding> bindingViewHolder, WorkReport workReport) {
            // The position is captured at bind time and used by the click listener below.
            final int position = bindingViewHolder.getAdapterPosition();
            // The selected flag comes from cardAdapter's selector, so the highlighted card follows
            // the pager page.
            boolean selected = WorkReportActivity.this.cardAdapter.selector.isSelected(position);
            bindingViewHolder.binding.setSelected(selected);
            super.bindView(bindingViewHolder, workReport);
            bindingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Changing the pager page fires onPageSelected, which updates the selection.
                    // The list is also scrolled here so that the tapped card centers.
                    WorkReportActivity.this.binding.viewPager.setCurrentItem(position, true);
                    WorkReportActivity.this.binding.indexList.smoothScrollToPosition(position);
                }
            });
        }

        @Override
        public final int getLayoutId() {
            return R.layout.work_report_index_item;
        }
    }

    /**
     * Owns its own copy of the report list. getItem builds a DailyReportFragment for the report at
     * each position, and the count and titles come from the same list.
     */
    final class ReportPagerAdapter extends FragmentPagerAdapter {
        List<Object> reports = new ArrayList<>();

        public ReportPagerAdapter(FragmentManager fragmentManager, List<Object> list) {
            super(fragmentManager);
            this.reports.addAll(list);
        }

        @Override
        public final Fragment getItem(int i) {
            return DailyReportFragment.newInstance((WorkReport) this.reports.get(i));
        }

        @Override
        public final int getCount() {
            return this.reports.size();
        }

        @Override
        public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
            super.setPrimaryItem(viewGroup, i, obj);
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            // The tab title is the report's time, formatted by TextHelper.
            return TextHelper.formatWorkReportTitleTime((WorkReport) this.reports.get(i));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_report;
    }

    @Override
    public final void initData() {
        AnalyticsReporter.logEvent("event_me_income_show");
        this.binding.emptyView.setEmptyText(getString(R.string.work_report_empty_tips));
        this.binding.emptyView.hideRetry();
        this.jid = getIntent().getStringExtra("jid");
        // Both the success callback and the failure callback dismiss this loading state.
        showLoading();
        ApiHelper.requestWorkReport(bindUntilEvent(ActivityEvent.DESTROY), addCallback(new ApiCallback() {
            @Override
            public final void onSuccess(Object obj) {
                List list = (List) obj;
                WorkReportActivity.this.dismissLoading();
                // An empty response shows the empty view and returns before any adapter is
                // created.
                if (list.isEmpty()) {
                    WorkReportActivity.this.binding.emptyView.showEmptyData();
                    return;
                }
                List arrayList = new ArrayList();
                arrayList.addAll(list);
                // The index of the last report, where both the cards and the pager start. For
                // example, 7 reports give 6.
                int size = arrayList.size() - 1;
                // The adapter is null only on the first success. A later success just swaps the
                // items.
                if (WorkReportActivity.this.binding.indexList.getAdapter() == null) {
                    WorkReportActivity.this.layoutManager = new GalleryLayoutManager(0) {
                        @Override
                        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
                            RecyclerView.SmoothScroller centerSmoothScroller = new PagerLayoutManager.CenterSmoothScroller(recyclerView.getContext()) {
                                @Override
                                public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                    return super.calculateSpeedPerPixel(displayMetrics) * 3.0f;
                                }
                            };
                            centerSmoothScroller.setTargetPosition(i);
                            startSmoothScroll(centerSmoothScroller);
                        }
                    };
                    // Attach the gallery layout manager and its snap helper to the index list.
                    GalleryLayoutManager galleryLayoutManager = WorkReportActivity.this.layoutManager;
                    RecyclerView recyclerView = WorkReportActivity.this.binding.indexList;
                    if (recyclerView == null) {
                        throw new IllegalArgumentException("The attach RecycleView must not null!!");
                    }
                    // The list is attached with the last report as its initial position.
                    galleryLayoutManager.attach(recyclerView, size);
                    // Shrink items the further they are from the center.
                    WorkReportActivity.this.layoutManager.setItemTransformer(new GalleryLayoutManager.ItemTransformer() {
                        @Override
                        public final void transformItem(GalleryLayoutManager galleryLayoutManager, View view, float f) {
                            view.setPivotX(view.getWidth() / 2.0f);
                            view.setPivotY(view.getHeight() / 2.0f);
                            // f is the card's offset from the center. For example, f = 0 gives
                            // scale 1.0, f = ±0.5 gives 0.88, and f = ±1 gives 0.76.
                            float abs = 1.0f - (Math.abs(f) * 0.24f);
                            view.setScaleX(abs);
                            view.setScaleY(abs);
                        }
                    });
                    WorkReportActivity.this.cardAdapter = new SelectableAdapter(arrayList, 1, SelectionModes.Mode.Single) {
                    };
                    WorkReportActivity.this.cardAdapter.register(WorkReport.class, new IndexAdapter());
                    // The last card is selected to match the pager's starting page.
                    WorkReportActivity.this.cardAdapter.setSelected(size, true);
                    WorkReportActivity.this.binding.indexList.setAdapter(WorkReportActivity.this.cardAdapter);
                } else {
                    WorkReportActivity.this.cardAdapter.setItems(arrayList);
                }
                if (WorkReportActivity.this.binding.viewPager.getAdapter() == null) {
                    WorkReportActivity.this.pagerAdapter = new ReportPagerAdapter(WorkReportActivity.this.getSupportFragmentManager(), arrayList);
                    UIHelper.setViewPagerScrollSmooth(WorkReportActivity.this.binding.viewPager, 448);
                    WorkReportActivity.this.binding.viewPager.setAdapter(WorkReportActivity.this.pagerAdapter);
                    // The pager opens on the last report, matching the selected card.
                    WorkReportActivity.this.binding.viewPager.setCurrentItem(size);
                    WorkReportActivity.this.binding.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public final void onPageSelected(int i) {
                            // After the selection changes, notifyDataSetChanged rebinds the cards
                            // so that IndexAdapter redraws the selected state. The list then
                            // scrolls to the new page's card.
                            WorkReportActivity.this.cardAdapter.setSelected(i, true);
                            WorkReportActivity.this.cardAdapter.notifyDataSetChanged();
                            WorkReportActivity.this.binding.indexList.smoothScrollToPosition(i);
                        }
                    });
                    // Returning here skips the replace path below, which is meant for later
                    // successes.
                    return;
                }
                // On a later success, the pager's report list is cleared, refilled and then
                // announced as changed.
                WorkReportActivity.this.pagerAdapter.reports.clear();
                WorkReportActivity.this.pagerAdapter.reports.addAll(arrayList);
                WorkReportActivity.this.pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public final void onFail(String str) {
                // A failure shows the same empty view as an empty list. Its retry control was
                // hidden earlier in initData.
                WorkReportActivity.this.dismissLoading();
                WorkReportActivity.this.binding.emptyView.showEmptyData();
            }
        }));
    }
}
