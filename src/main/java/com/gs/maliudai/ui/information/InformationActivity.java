/*
 * Hosts a four-step information form, showing one step fragment at a time in the
 * information_fragment container and moving between them with FragmentManager transactions.
 * initView creates the four fragments, puts them in fragmentArray and adds only the first; later
 * steps are added the first time they are reached going forward, and after that they are hidden
 * and shown. Forward moves come from EventBus InformationEvent posts whose name matches a step
 * constant, and backward moves come from the finish icon or the back key. currentPosition is the
 * shared state that all of these paths read and update, and setStep relies on initView having run
 * first. The header menu appears only while the third step (index 2) is showing.
 */
package com.gs.maliudai.ui.information;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseActivity;
import com.gs.maliudai.manager.XLazyFragment;
import com.gs.maliudai.model.Event;
import com.gs.maliudai.ui.information.fragment.InformationStep1Fragment;
import com.gs.maliudai.ui.information.fragment.InformationStep2Fragment;
import com.gs.maliudai.ui.information.fragment.InformationStep3Fragment;
import com.gs.maliudai.ui.information.fragment.InformationStep4Fragment;
import com.gs.maliudai.ui.view.viewpager.DynamicViewPager;
import com.gs.maliudai.utils.LogUtils;
import com.gs.maliudai.utils.UIUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationActivity extends BaseActivity {
    @BindView(R.id.information_viewpager)
    DynamicViewPager informationViewpager;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.information_iv_step1)
    ImageView informationIvStep1;
    @BindView(R.id.information_tv_step1_number)
    TextView informationTvStep1Number;
    @BindView(R.id.information_iv_step2)
    ImageView informationIvStep2;
    @BindView(R.id.information_tv_step2_number)
    TextView informationTvStep2Number;
    @BindView(R.id.information_iv_step3)
    ImageView informationIvStep3;
    @BindView(R.id.information_tv_step3_number)
    TextView informationTvStep3Number;
    @BindView(R.id.information_iv_step4)
    ImageView informationIvStep4;
    @BindView(R.id.information_tv_step4_number)
    TextView informationTvStep4Number;
    @BindView(R.id.information_tv_step1)
    TextView informationTvStep1;
    @BindView(R.id.information_tv_step2)
    TextView informationTvStep2;
    @BindView(R.id.information_tv_step3)
    TextView informationTvStep3;
    @BindView(R.id.information_tv_step4)
    TextView informationTvStep4;
    @BindView(R.id.information_fragment)
    FrameLayout informationFragment;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    /**
     * Event names matched with equals in onMessageEvent; they are public so senders can post an
     * InformationEvent carrying one of them, and each maps to the step index one below its number.
     */
    public static final String INFORMATION_STEP_1_ACTION = "information_step_1_action";
    public static final String INFORMATION_STEP_2_ACTION = "information_step_2_action";
    public static final String INFORMATION_STEP_3_ACTION = "information_step_3_action";
    public static final String INFORMATION_STEP_4_ACTION = "information_step_4_action";
    private InformationStep1Fragment informationStep1Fragment;
    private InformationStep2Fragment informationStep2Fragment;
    private InformationStep3Fragment informationStep3Fragment;
    private InformationStep4Fragment informationStep4Fragment;
    /**
     * Index i holds step i+1; setStep, the back handlers and currentPosition all use this 0-based
     * order.
     */
    private XLazyFragment[] fragmentArray;
    FragmentManager fragmentManager;
    /**
     * Index in fragmentArray of the visible step, from 0 to 3; it starts at 0 to match the
     * fragment that initView adds.
     */
    private int currentPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {
        // Title reads "credit limit assessment information".
        tvTitle.setText("额度评估资料");
        informationStep1Fragment = new InformationStep1Fragment();
        informationStep2Fragment = new InformationStep2Fragment();
        informationStep3Fragment = new InformationStep3Fragment();
        informationStep4Fragment = new InformationStep4Fragment();
        fragmentArray = new XLazyFragment[]
                {informationStep1Fragment,
                        informationStep2Fragment,
                        informationStep3Fragment,
                        informationStep4Fragment
                };
        fragmentManager = getSupportFragmentManager();
        // Only step one is attached at start; the other three stay unattached until setStep adds
        // them.
        fragmentManager.beginTransaction().add(R.id.information_fragment, fragmentArray[currentPosition])
                .commit();
    }

    /**
     * Switches the visible step to pos, slides it in from a side chosen by isBack, and then
     * records pos as current. A pos outside 0 to 3 throws on the array access before any
     * transaction is made. Example: on step index 1, with step 3 never shown, setStep(2, false)
     * takes the not-added forward branch, hides index 1, adds index 2, shows the menu and sets
     * currentPosition to 2.
     */
    public void setStep(int pos, boolean isBack) {
        if (fragmentArray[pos].isAdded()) {
            // Going back enters from the left and exits to the right; going forward mirrors this.
            // The last two animations apply only to back-stack pops, and these transactions are
            // never added to the back stack.
            if (isBack) {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out)
                        .hide(fragmentArray[currentPosition])
                        .show(fragmentArray[pos]).commit();
            } else {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out)
                        .hide(fragmentArray[currentPosition])
                        .show(fragmentArray[pos]).commit();
            }
        } else {
            if (isBack) {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out)
                        .hide(fragmentArray[currentPosition])
                        .show(fragmentArray[pos]).commit();
            } else {
                // On the first forward visit the fragment is added to the container instead of
                // shown, which is what makes isAdded true on later calls.
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out)
                        .hide(fragmentArray[currentPosition])
                        .add(R.id.information_fragment, fragmentArray[pos]).commit();
            }
        }
        // Only the third step, index 2, shows the menu; every other step hides it.
        if (pos == 2) {
            showSupportBank(true);
        } else {
            showSupportBank(false);
        }
        // Updated after the transaction so that hide above still acts on the old step.
        currentPosition = pos;
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the menu keeps its space in the header, and
     * disabling it stops taps; showing resets the text, which reads "supported banks", and its
     * colour on every call.
     */
    private void showSupportBank(boolean isShow) {
        if (isShow) {
            tvMenu.setVisibility(View.VISIBLE);
            tvMenu.setEnabled(true);
            tvMenu.setText("支持银行");
            tvMenu.setTextColor(UIUtils.getColor(R.color.text_2372FF));
        } else {
            tvMenu.setVisibility(View.INVISIBLE);
            tvMenu.setEnabled(false);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where fragment transactions and view
     * changes must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.InformationEvent event) {
        if (event == null) {
            return;
        }
        LogUtils.getInstance().logE("Information", "eventTag = " + event.name);
        // Null, empty or unrecognised names change nothing; a recognised name always moves forward
        // (isBack false), even to an earlier step.
        if (!TextUtils.isEmpty(event.name)) {
            if (INFORMATION_STEP_1_ACTION.equals(event.name)) {
                setStep(0, false);
            } else if (INFORMATION_STEP_2_ACTION.equals(event.name)) {
                setStep(1, false);
            } else if (INFORMATION_STEP_3_ACTION.equals(event.name)) {
                setStep(2, false);
            } else if (INFORMATION_STEP_4_ACTION.equals(event.name)) {
                setStep(3, false);
            }
        }
    }

    @OnClick({R.id.iv_finish})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Same mapping as the back key below: index 0 closes the screen and any later
                // index goes back one step.
                if (currentPosition == 0) {
                    finish();
                } else if (currentPosition == 1) {
                    setStep(0, true);
                } else if (currentPosition == 2) {
                    setStep(1, true);
                } else if (currentPosition == 3) {
                    setStep(2, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the back key is handled here, and it is consumed by returning true whether the screen
     * closes or steps back; every other key goes to the superclass. Example: on index 3, back
     * calls setStep(2, true), which hides step 4, shows step 3 and shows the menu.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPosition == 0) {
                finish();
            } else {
                setStep(currentPosition - 1, true);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
