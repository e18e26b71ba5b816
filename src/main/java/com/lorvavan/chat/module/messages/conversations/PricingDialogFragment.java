/*
 * Shows a dialog in which the user picks one price from an int array passed to newInstance.
 * onCreateDialog reads the array from the arguments, fills a single-choice ListView through
 * PricingAdapter, checks the first row and wraps the bound root view in an AlertDialog. Tapping
 * the send button reads the checked row's price, passes it to the listener when one is set, and
 * dismisses the dialog. Rows with a price above zero show the number with a coin icon, and the
 * rest show the "free" string with no icon.
 */
package com.lorvavan.chat.module.messages.conversations;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvavan.chat.databinding.ChatListBaseBinding;
import com.lorvavan.chat.ui.widgets.drawable.SizedIconDrawable;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class PricingDialogFragment extends com.trello.rxlifecycle2.components.support.RxDialogFragment implements View.OnClickListener {
    /**
     * The prices travel in the arguments bundle so that the fragment can read them again after it
     * is re-created; onCreateDialog must read them under the same key.
     */
    public static PricingDialogFragment newInstance(int[] prices) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("extra_prices", prices);
        PricingDialogFragment fragment = new PricingDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This stays null unless a caller assigns it; onClick then skips the callback but still
     * dismisses the dialog.
     */
    public OnPriceSelectedListener listener;

    private ChatListBaseBinding binding;


    private PricingAdapter adapter;

    /**
     * Stays -1 until the user confirms a row, and onClick is the only place that writes it.
     */
    private int selectedPrice = -1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The layout is inflated with no parent because the AlertDialog builder takes the root
        // view as the dialog's content.
        binding = (ChatListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.message_pricing_layout, null, false);
        binding.sendButton.setOnClickListener(this);

        // Without newInstance the arguments or the array are null, and reading the array's length
        // throws.
        int[] arrays = getArguments().getIntArray("extra_prices");
        // The ints are boxed into a List because PricingAdapter works on a List of Integer.
        List<Integer> mPrices = new ArrayList<>(arrays.length);
        for (int i : arrays) {
            mPrices.add(i);
        }
        binding.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new PricingAdapter(mPrices);
        binding.listView.setAdapter(adapter);
        // Row 0 is pre-checked so that send works without a tap; with an empty array no row is
        // checked and getCheckedItemPosition returns -1.
        binding.listView.setItemChecked(0, true);

        return new AlertDialog.Builder(getContext())
                .setView(binding.chatRoot)
                .create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog content is built in onCreateDialog.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.sendButton) {
            int checkedItemPosition = binding.listView.getCheckedItemPosition();
            // A -1 position means no row is checked, and the tap is then ignored without
            // dismissing.
            if(checkedItemPosition >= 0){
                selectedPrice = adapter.getPrice(checkedItemPosition);
                if (listener != null) {
                    listener.onPriceSelected(selectedPrice);
                }
                // The allowing-state-loss variant dismisses without throwing if the host's state
                // has already been saved.
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * One holder is kept in each row view's tag, so a recycled row skips the findViewById lookup.
     */
    static final class PricingItemHolder {
        public CheckedTextView checkedText;

        private PricingItemHolder() {}
    }

    /**
     * An inner class, so that it can reach the fragment's getResources and getContext.
     */
    final class PricingAdapter extends BaseAdapter {

        private List<Integer> prices = null;

        private Drawable coinIcon;

        public PricingAdapter(List<Integer> prices) {
            this.prices = prices;

            // The coin icon is built once, at 16 dp converted to pixels, and the same drawable is
            // shared by every paid row.
            coinIcon = new SizedIconDrawable(getResources().getDrawable(R.drawable.ic_video_coins),
                    NetworkUtils.dpToPx(getContext(), 16));
        }

        @Override
        public final int getCount() {
            // A null list gives zero rows.
            return prices == null ? 0 : prices.size();
        }

        @Override
        public final Object getItem(int position) {
            return getPrice(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        public final Integer getPrice(int position) {
            // A position outside the list throws from List.get.
            return prices.get(position);
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {

            PricingItemHolder holder;
            View view = convertView;
            // A null convertView means a new row must be inflated and its holder attached;
            // otherwise the row's existing holder is reused.
            if (view == null) {
                holder = new PricingItemHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.message_pricing_item, null);
                holder.checkedText = (CheckedTextView) view.findViewById(R.id.text1);
                view.setTag(holder);
            } else {
                holder = (PricingItemHolder) view.getTag();
            }

            int price = getPrice(position);
            // For example, a price of 50 gives "50" with the coin icon, while 0 or a negative
            // price gives the free string with no icon.
            boolean hasPayment = price > 0;

            String priceString = "";
            if (hasPayment) {
                priceString = String.valueOf(price);
            } else {
                priceString = getResources().getString(R.string.free);
            }

            // The top, right and bottom drawables are kept and only the left one is set; passing
            // null clears a coin left on a recycled row that earlier showed a paid price.
            Drawable[] drawables = holder.checkedText.getCompoundDrawables();
            holder.checkedText.setCompoundDrawablesWithIntrinsicBounds(hasPayment ? coinIcon : null, drawables[1], drawables[2], drawables[3]);
            holder.checkedText.setText(priceString);
            return view;
        }
    }

    public interface OnPriceSelectedListener {
        void onPriceSelected(int price);
    }
}
