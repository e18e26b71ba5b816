/*
 * Hosts the VIP subscription store: a benefit pager with dot indicators on top and a three-column
 * grid of subscription SKUs below, both fed by VipViewModel. initData wires the views, asks the
 * view model to load, and picks the opening benefit page from the launch source. SKU lists arrive
 * later through the benefitItems observer. Selection lives both in selectedSku and in each
 * wrapper's isSelected flag, which selectSku and the refresh path keep in step, and the subscribe
 * button buys whichever wrapper is held. A RESULT_OK result under request code 10 closes the
 * screen with the reverse of the entry animation.
 */
package com.lorvavan.chat.module.billing.vip;

import static com.lorvavan.chat.module.billing2.ProductType.SUBSCRIBE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityNewVipSubBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class NewVipSubActivity
    extends VideoChatActivity<ActivityNewVipSubBinding>
    implements OnItemClickListener {
  /**
   * One 6dp dot per benefit page, rebuilt in initData; the page listener recolours them by
   * position.
   */
  ArrayList<TextView> indicators = new ArrayList<>();
  private VipTopPagerAdapter pagerAdapter;
  private MultiTypeAdapter adapter;

  private VipSkuWrapper selectedSku;
  private VipViewModel viewModel;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_new_vip_sub;
  }

  @Override
  public void onItemClick(Object item) {
    selectSku((VipSkuWrapper) item);
  }

  /**
   * Launches the store with the source tag that initData reads back. When called from an Activity,
   * the screen slides up from the bottom while the caller fades.
   */
  public static void start(Context context, String source) {
    Intent intent = new Intent(context, NewVipSubActivity.class);
    intent.putExtra("source", source);
    context.startActivity(intent);
    if (context instanceof Activity) {
      ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
    }
  }

  @Override
  public final void initData() {
    viewModel = ViewModelProviders.of(this)
        .get(VipViewModel.class);

    binding.closeImage.setOnClickListener(this::onCloseClick);

    adapter = new MultiTypeAdapter();
    adapter.register(VipSkuWrapper.class, new SkuItemBinder(this::selectSku, viewModel));
    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    binding.recyclerView.setAdapter(adapter);

    binding.loadingView.changeVisibility(View.VISIBLE);

    // The observer is registered before init, so the first SKU list the view model posts reaches
    // onSkuListLoaded; the loading view stays visible until a non-empty list arrives.
    viewModel.benefitItems.observe(this, this::onSkuListLoaded);

    // getExtras is non-null here only because start always puts the source extra.
    String source = getIntent().getExtras().getString("source");
    viewModel.init(this, getSupportFragmentManager(), source, SUBSCRIBE.value);

    binding.subButton.setOnClickListener(this::onSubscribeClick);

    // Benefit tags are built only when the view model has none yet, so an existing list is kept.
    if (viewModel.sourceTags.isEmpty()) {
      viewModel.buildBenefits();
    }
    int currentIndex;
    // These two sources map to other tags. In these branches indexOf can return -1, which the
    // range check after the pager setup turns into page 0.
    if (TextUtils.equals(source, "free_message_top_dialog") || TextUtils.equals(source, "official")) {
      currentIndex = viewModel.sourceTags.indexOf("free_message_dialog");
    }else if (TextUtils.equals(source, "home_page_camera")){
      currentIndex = viewModel.sourceTags.indexOf("home_page_vip_dialog");
    } else {
      currentIndex = viewModel.sourceTags.indexOf(source);
      // An unknown source gives -1, and index 0 is already the default, so both fall to the first
      // page.
      if (currentIndex >= viewModel.sourceTags.size() || currentIndex <= 0)
        currentIndex = 0;
    }

    indicators.clear();
    binding.indicatorLayout.removeAllViews();
    // Dot 0 starts selected to match the pager's initial page; if setCurrentItem moves the pager,
    // onPageSelected recolours the dots.
    for (int i = 0; i < viewModel.getBenefits().size(); i++) {
      TextView textView = new TextView(NewVipSubActivity.this);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(NetworkUtils.dpToPx(this,6), NetworkUtils.dpToPx(this,6));

      textView.setBackgroundResource(R.drawable.vip_indicator_unselected);
      if (i == 0) {
        textView.setBackgroundResource(R.drawable.vip_indicator_selected);
      }
      params.setMargins(NetworkUtils.dpToPx(this,3), 0, NetworkUtils.dpToPx(this,3), 0);
      textView.setLayoutParams(params);
      binding.indicatorLayout.addView(textView);
      indicators.add(textView);
    }

    pagerAdapter = new VipTopPagerAdapter(NewVipSubActivity.this, viewModel.getBenefits());
    binding.viewPager.setAdapter(pagerAdapter);
    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        if (indicators != null) {
          for (int i = 0; i < indicators.size(); i++) {
            // The modulo keeps the lit dot in range if the pager reports positions past the dot
            // count, e.g. 4 dots and position 5 lights dot 1.
            if ((position % (indicators.size())) == i) {
              indicators.get(i).setBackgroundResource(R.drawable.vip_indicator_selected);
            } else {
              indicators.get(i).setBackgroundResource(R.drawable.vip_indicator_unselected);
            }
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    if (currentIndex < 0 || currentIndex >= (viewModel.getBenefits().size()))
      currentIndex = 0;

    binding.viewPager.setCurrentItem(currentIndex);

    AnalyticsReporter.logSourceEvent("event_vip_store_show", source);
  }

  private void onCloseClick(View view) {
    AnalyticsReporter.logEvent("event_vip_store_close_click");
    finish();
    overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
  }

  /**
   * Raw list from the observer; the helpers below cast each element to VipSkuWrapper.
   */
  private void onSkuListLoaded(List items) {
    if (items == null || items.isEmpty()) {
      return;
    }

    binding.loadingView.changeVisibility(View.GONE);
    new StringBuilder("update sku list ").append(selectedSku);
    //update selected state
    updateSelectedSku(items);
    //init selected state if needed
    if (selectedSku == null) {
      selectDefaultSku(items);
    }
    // Selection is resolved before the list is installed, so the full refresh draws the right
    // highlight.
    adapter.items = items;
    adapter.notifyDataSetChanged();
  }

  private void onSubscribeClick(View view) {
    if (selectedSku != null) {
      viewModel.purchaseSku(selectedSku.sku);
    }
  }

  /**
   * Carries the current selection over to a refreshed list by product id: the matching new wrapper
   * becomes selectedSku, and it is flagged selected only if it is an upgrade. Nothing changes
   * while no SKU is held, and wrappers without a sku are skipped.
   */
  private void updateSelectedSku(List<Object> items) {
    for (int i = 0; i < items.size(); i++) {
      VipSkuWrapper item = (VipSkuWrapper) items.get(i);
      if (selectedSku == null) {
        continue;
      }
      if (item.sku == null || !TextUtils.equals(selectedSku.sku.getProductId(), item.sku.getProductId())) {
        continue;
      }
      selectedSku = item;
      selectedSku.isSelected = item.isUpgrade;
    }
  }

  /**
   * The first wrapper the view model already flagged as selected becomes the default; if none is
   * flagged, selectedSku stays null and the subscribe button does nothing.
   */
  private void selectDefaultSku(List<Object> items) {
    for (int i = 0; i < items.size(); i++) {
      VipSkuWrapper bean = (VipSkuWrapper) items.get(i);
      if (bean.isSelected) {
        this.selectedSku = bean;
        return;
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10 is the request code VipDetailActivity.start passes to startActivityForResult, and that
    // screen sets RESULT_OK after a verified purchase.
    if (requestCode == 10) {
      if (resultCode == Activity.RESULT_OK) {
        // 支付成功
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
      }
    }
  }

  @Override
  public void onDestroy() {
    // Released before super.onDestroy; viewModel is null if initData never ran.
    if (viewModel != null)
      viewModel.release();

    UIHelper.fixInputMethodManagerLeak(this);
    super.onDestroy();
  }

  /**
   * Called from grid taps through the item binder and through onItemClick. Re-tapping the held
   * wrapper or tapping a non-upgrade wrapper changes nothing.
   */
  public void selectSku(VipSkuWrapper newSelect) {
    if (selectedSku == newSelect) {
      return;
    }
    if (!newSelect.isUpgrade) {
      return;
    }
    List<Object> items = adapter.items;
    int newIndex = items.indexOf(newSelect);
    // The last flagged row is taken as the old one; if no row is flagged, row 0 is refreshed
    // instead.
    int oldIndex = 0;
    for (int i = 0; i < items.size(); i++) {
      VipSkuWrapper item = (VipSkuWrapper) items.get(i);
      if (item.isSelected) {
        oldIndex = i;
      }
      item.isSelected = false;
    }

    newSelect.isSelected = true;
    selectedSku = newSelect;
    //更新选中态的局部刷新
    adapter.notifyItemChanged(newIndex);
    adapter.notifyItemChanged(oldIndex);
  }
}
