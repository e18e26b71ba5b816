/*
 * Shows a paged gift picker: newInstance packs the nested prop list, a video flag and a user gift
 * id into the fragment arguments, and onCreateView reads them back to build a GiftPagerAdapter for
 * the pager. The public indicator listener goes to the adapter when the view is created, so it
 * must be set before then. A page indicator is bound to the pager after the adapter is attached.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.VideoWidgetsBinding;
import com.lorvavan.chat.module.live.adapter.GiftPagerAdapter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public final class GiftPanelFragment extends Fragment {
    private VideoWidgetsBinding binding;
    private GiftPagerAdapter adapter;
    /**
     * Handed to the adapter when it is built, so assigning this after onCreateView does not reach
     * the adapter.
     */
    public OnItemClickListener<VCProto.VPBProp> indicator;

    public GiftPanelFragment() {
    }

    /**
     * The argument keys written here must match the ones read in onCreateView and
     * getSourceBoolean, including the "user_gift_Id" spelling.
     */
    public static GiftPanelFragment newInstance(ArrayList<List<VCProto.VPBProp>> props, boolean isVideo,
            String user_gift_id) {
        GiftPanelFragment frag = new GiftPanelFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_data", props);
        args.putBoolean("source", isVideo);
        args.putString("user_gift_Id", user_gift_id);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.video_widgets_fragment,
                null, false);

        String user_gift_Id = getArguments().getString("user_gift_Id");

        adapter = new GiftPagerAdapter(getActivity(), indicator, getSourceBoolean(), user_gift_Id);
        adapter.setData((List) getArguments().getSerializable("extra_data"));
        // Once the adapter holds the list, dropping it keeps it out of the arguments bundle from
        // then on.
        getArguments().remove("extra_data");

        // The pager height is fixed at 212 dp, converted to pixels for this device.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, NetworkUtils.dpToPx(App.getContext(), 212));
        binding.giftPager.setLayoutParams(lp);
        binding.giftPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.giftPager);
        binding.giftPager.setCurrentItem(0);
        // Notifying the indicator after the adapter is set makes it redraw for the new page count.
        binding.pageIndicator.getDataSetObserver().onChanged();
        return binding.rootLayout;
    }

    /**
     * Returns false when there are no arguments or no "source" key, so a missing flag counts as
     * false.
     */
    private boolean getSourceBoolean() {
        Bundle bundle = getArguments();
        return bundle != null
                && bundle.containsKey("source")
                && bundle.getBoolean("source", false);
    }
}
