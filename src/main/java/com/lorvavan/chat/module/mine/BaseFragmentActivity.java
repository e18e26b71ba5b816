/*
 * A base for activities that show one fragment at a time in the R.id.content container of a fixed
 * layout. Subclasses swap fragments through showFragment. The currentFragment field records the
 * latest fragment so that activity results can be forwarded to it.
 */
package com.lorvavan.chat.module.mine;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityBaseFragmentBinding;
import com.mumu.videochat.india.R;

public abstract class BaseFragmentActivity extends VideoChatActivity<ActivityBaseFragmentBinding> {
    /**
     * the current active fragment
     */
    protected Fragment currentFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

    /**
     * show another fragment
     *
     * @param targetFragment the target fragment
     */
    protected final void showFragment(Fragment targetFragment) {
        // The field is set before the transaction, so results arriving from now on go to the new
        // fragment.
        currentFragment = targetFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment's class name is its tag, so two fragments of the same class share one tag.
        fragmentTransaction.replace(R.id.content, targetFragment, targetFragment.getClass().getName());
        // Allowing state loss lets the commit go ahead after the activity's state has been saved,
        // where a plain commit would throw. executePendingTransactions then applies the replace at
        // once, so the new fragment is attached when showFragment returns.
        fragmentTransaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any showFragment call the field is null and the result is dropped.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
