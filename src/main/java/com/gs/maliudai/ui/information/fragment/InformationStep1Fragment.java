/*
 * Shows the first step of an information form: two text views, two image views that load a blurred
 * picture into themselves when tapped, and a commit button that posts an event on the shared bus
 * to move the flow forward. Views are injected with Butter Knife from the layout returned by
 * getLayoutId. clickEvent handles every tap and dispatches by view id.
 */
package com.gs.maliudai.ui.information.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gs.maliudai.R;
import com.gs.maliudai.event.BusFactory;
import com.gs.maliudai.manager.XLazyFragment;
import com.gs.maliudai.model.Event;
import com.gs.maliudai.ui.view.imageview.RoundImageView;

import java.io.ByteArrayOutputStream;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class InformationStep1Fragment extends XLazyFragment {
    @BindView(R.id.information_step1_tv_realName)
    TextView informationStep1TvRealName;
    @BindView(R.id.information_step1_tv_idCard)
    TextView informationStep1TvIdCard;
    @BindView(R.id.information_step1_iv_idCard)
    RoundImageView informationStep1IvIdCard;
    @BindView(R.id.information_step1_iv_ocr)
    RoundImageView informationStep1IvOcr;
    @BindView(R.id.information_step1_btn_commit)
    Button informationStep1BtnCommit;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_step1;
    }

    @Override
    protected void onCreateView() {

    }

    /**
     * Loads a drawable resource into imageView through Glide. It blurs the image with radius 20
     * and fades it in over 1000 ms, the same settings the id card branch of clickEvent uses.
     */
    private void dealImage(int resourceId, ImageView imageView) {
        Glide.with(mContext)
                .load(resourceId)
                .bitmapTransform(new BlurTransformation(mContext, 20))
                .crossFade(1000)
                .into(imageView);
    }

    @OnClick({R.id.information_step1_iv_idCard, R.id.information_step1_iv_ocr, R.id.information_step1_btn_commit})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.information_step1_iv_idCard:
                // The id card picture takes a different route from dealImage. The resource is
                // decoded into a Bitmap and re-encoded as PNG bytes, and Glide receives those
                // bytes rather than the resource id.
                Bitmap bis = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_step1_idcard);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 does not change the output
                // bytes.
                bis.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] datas = baos.toByteArray();

                Glide.with(mContext)
                        .load(datas)
                        .bitmapTransform(new BlurTransformation(mContext, 20))
                        .crossFade(1000)
                        .into(informationStep1IvIdCard);
                break;
            case R.id.information_step1_iv_ocr:
                dealImage(R.mipmap.bg_step1_ocr, informationStep1IvOcr);
                break;
            case R.id.information_step1_btn_commit:
                // InformationActivity moves to step 2 by the name passed to the constructor;
                // actionTag returns the same string.
                BusFactory.getBus().post(new Event.InformationEvent("information_step_2_action") {
                    @Override
                    public String actionTag() {
                        return "information_step_2_action";
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
