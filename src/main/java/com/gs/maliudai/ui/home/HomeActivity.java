/*
 * Main screen that hosts three tabs (home, discover and own) in a NoScrollViewPager driven by a
 * radio group. initView builds the fragments and the adapter. initListener maps the checked radio
 * button to a page index, and setPage moves both the pager and the button from code. A back press
 * pops the fragment back stack when it has entries. With an empty stack, the first press only
 * shows a toast, and a second press within two seconds finishes the activity and calls exitApp.
 */
package com.gs.maliudai.ui.home;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseActivity;
import com.gs.maliudai.model.Event;
import com.gs.maliudai.ui.home.fragment.DiscoverFragment;
import com.gs.maliudai.ui.home.fragment.HomeFragment;
import com.gs.maliudai.ui.home.fragment.OwnFragment;
import com.gs.maliudai.ui.view.viewpager.NoScrollViewPager;
import com.gs.maliudai.utils.LogUtils;
import com.gs.maliudai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {

    /**
     * Window in milliseconds for the second back press; when it ends, a delayed Handler task
     * resets the flag below.
     */
    private static final int EXIT_TIME = 2000;
    /**
     * Static, so the last selected index is shared by every HomeActivity instance in the process.
     */
    private static int currentPosition = 0;//当前页面位置

    @BindView(R.id.home_viewpager)
    NoScrollViewPager homeViewpager;
    @BindView(R.id.home_rb_main)
    RadioButton homeRbMain;
    @BindView(R.id.home_rb_discover)
    RadioButton homeRbDiscover;
    @BindView(R.id.home_rb_own)
    RadioButton homeRbOwn;
    @BindView(R.id.home_rg)
    RadioGroup homeRg;

    private HomeFragment homeFragment;
    private DiscoverFragment discoverFragment;
    private OwnFragment ownFragment;

    private FragmentStatePagerAdapter mAdapter;
    /**
     * List order fixes the page index: 0 home, 1 discover, 2 own, matching the radio button cases
     * below.
     */
    private List<Fragment> fragmentArray = new ArrayList<>();
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public int getLayoutId() {//固定格式必须有
        return R.layout.activity_home;
    }

    /**
     * initView runs before initListener, so the pager already has its adapter when the first
     * checked change arrives.
     */
    @Override
    protected void onCreate() {//固定格式必须有
        initView();
        initData();
        initListener();
    }

    private void initView() {
        homeFragment = new HomeFragment();
        discoverFragment = new DiscoverFragment();
        ownFragment = new OwnFragment();

        // Clearing first matters because onBackPressed calls initView again; without it the list
        // would grow to six entries.
        fragmentArray.clear();
        fragmentArray.add(homeFragment);
        fragmentArray.add(discoverFragment);
        fragmentArray.add(ownFragment);

        //初始化设置主页内容
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            public int getCount() {
                return fragmentArray.size();
            }

            public Fragment getItem(int position) {
                return fragmentArray.get(position);
            }
        };

        // With three pages, a limit of 3 keeps every page alive, because from any page the
        // farthest other page is two away.
        homeViewpager.setOffscreenPageLimit(3);  //缓存全部页面
        homeViewpager.setAdapter(mAdapter);

        // Jumps to page 0 without animation, both on first setup and each time onBackPressed
        // rebuilds the pager.
        homeViewpager.setCurrentItem(0, false);
    }

    private void initData() {

    }

    private void initListener() {
        homeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id not listed leaves currentPosition unchanged, so the pager is set again to
                // the page it already shows.
                switch (checkedId) {
                    case R.id.home_rb_main:
                        currentPosition = 0;
                        break;
                    case R.id.home_rb_discover:
                        currentPosition = 1;
                        break;
                    case R.id.home_rb_own:
                        currentPosition = 2;
                        break;
                }
                homeViewpager.setCurrentItem(currentPosition, false);
            }
        });
    }

    /**
     * An index outside 0 to 2 does nothing. Checking the button fires the radio group listener,
     * which sets the same page a second time.
     */
    public void setPage(int index) {
        switch (index) {
            case 0:
                homeViewpager.setCurrentItem(0, false);
                homeRbMain.setChecked(true);
                break;
            case 1:
                homeViewpager.setCurrentItem(1, false);
                homeRbDiscover.setChecked(true);
                break;
            case 2:
                homeViewpager.setCurrentItem(2, false);
                homeRbOwn.setChecked(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public static final String HOME_HOME_ACTION = "home_main_action";
    public static final String HOME_DISCOVER_ACTION = "home_discover_action";
    public static final String HOME_OWN_ACTION = "home_own_action";

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread. Events with a null or empty name are ignored; the others are
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.HomeActionEvent event) {
        if (null != event && !TextUtils.isEmpty(event.name)) {
            LogUtils.getInstance().logE("Home", "eventTag = " + event.name);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        // With an empty back stack, the first press sets the flag and shows a toast. A second
        // press within EXIT_TIME finishes through the superclass, calls exitApp and returns. The
        // count checks below only apply to counts of 1 or more.
        if (count <= 0) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                exitApp();
                return;
            }
            doubleBackToExitPressedOnce = true;
            UIUtils.showToastShort("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
            // The Handler binds to the looper of the calling thread, here the main thread, so the
            // reset runs there after EXIT_TIME.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, EXIT_TIME);
        }
        // Popping the last back stack entry also rebuilds the pager with fresh fragments and
        // returns it to page 0; a deeper stack is only popped.
        if (count == 1) {
            super.onBackPressed();
            initView();
        } else if (count > 1) {
            super.onBackPressed();
        }
    }
}
