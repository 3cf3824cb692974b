/*
 * Builds the home page from a fixed title, a HomeStatusMainView added into the status container
 * and an auto-playing banner fed from BANNER_ITEMS. The fragment registers itself as the status
 * view's HomeStatusInface listener, so taps in that view come back here. Only doLoan acts on a
 * tap, opening the information screen when BaseApplication.mLoginState is true and the login
 * screen otherwise. onCreateView runs initView before initBanner, and onDestroyView unbinds the
 * bound views.
 */
package com.gs.maliudai.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseApplication;
import com.gs.maliudai.manager.XLazyFragment;
import com.gs.maliudai.ui.home.inface.HomeStatusInface;
import com.gs.maliudai.ui.home.view.HomeStatusMainView;
import com.gs.maliudai.ui.home.view.MarqueeTextView;
import com.gs.maliudai.ui.information.InformationActivity;
import com.gs.maliudai.ui.login.LoginActivity;
import com.gs.maliudai.utils.UIUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends XLazyFragment implements HomeStatusInface {


    @BindView(R.id.home_iv_share)
    ImageView homeIvShare;
    @BindView(R.id.home_iv_message)
    ImageView homeIvMessage;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_head_marqueeTextView)
    MarqueeTextView homeHeadMarqueeTextView;
    @BindView(R.id.home_tv_title)
    TextView homeTvTitle;
    @BindView(R.id.home_lin_status)
    LinearLayout homeLinStatus;

    /**
     * Shared, mutable static list of slides handed to the banner; every entry must be a BannerItem
     * because BannerItemImageLoader casts each image object to that type.
     */
    public static List<BannerItem> BANNER_ITEMS = new ArrayList<BannerItem>() {{
        add(new BannerItem("第一个banner", R.mipmap.banner));
        add(new BannerItem("第二个banner", R.mipmap.banner));
    }};

    /**
     * One banner slide: a caption and a drawable resource id. BannerItemImageLoader reads only pic.
     */
    public static class BannerItem {
        public BannerItem() {
        }

        public BannerItem(String title, int pic) {
            this.pic = pic;
            this.title = title;
        }

        public String title;
        public int pic;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onCreateView() {

        initView();
        initBanner();

    }


    private void initView() {
        homeTvTitle.setText("蚂骝");
        // The main status view is built in code rather than bound, and its listener is set before
        // it is added, so its loan button has a target from its first tap.
        HomeStatusMainView homeStatusMainView = new HomeStatusMainView(mContext);
        homeStatusMainView.setHomeHeadListener(this);
        homeLinStatus.addView(homeStatusMainView);
    }
    private void initBanner() {

        homeBanner.setImageLoader(new BannerItemImageLoader());
        homeBanner.setImages(BANNER_ITEMS);
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is the index the banner reports for the tapped slide, and it is shown
                // in a short toast.
                UIUtils.showToastShort("点击了第" + position + "张");
            }
        });
        homeBanner.start();
    }


    @Override
    public void doLoan() {
        // Login state is read from a static flag at tap time; both branches then fall through to
        // the same toast, so it appears whether the user goes to the information screen or to
        // login.
        if (BaseApplication.mLoginState) {
            Intent intent = new Intent(mContext, InformationActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        UIUtils.showToastShort("我要借款");
    }

    /**
     * The remaining callbacks are empty, so taps on the stroll, my-loan, repay-plan, repay and
     * repay-explain controls do nothing here.
     */
    @Override
    public void stroll() {

    }

    @Override
    public void checkMyLoan() {

    }

    @Override
    public void checkRepayPlan() {

    }

    @Override
    public void repay() {

    }

    @Override
    public void checkRepayExplain() {

    }

    /**
     * Treats path as a BannerItem and shows its pic resource, so setImages must only be given
     * BannerItem objects.
     */
    public class BannerItemImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageResource(((BannerItem) path).pic);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
