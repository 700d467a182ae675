/*
 * Binds PhoneAlarmVo contacts to rows that show either an email address or a phone number, each
 * with a delete button and a test button. The type string picks the field: "EMAIL_PUSH" shows the
 * email, and any other type shows the phone number, with the area code in front when one is set.
 * Every bind attaches new click listeners that carry the row position. Owners register DelPhone
 * and TestPhone callbacks through the setters.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.PhoneAlarmVo;
import com.sylator.xhouse.iot.ui.adapter.holder.PhoneViewHolder;

import java.util.List;

import format.StringAppender;

/**
 * 绑定手机号码列表
 *
 */

public final class GsmLoraBindPhoneListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PhoneAlarmVo> datas;
    String type;
    /**
     * Set only by the two-argument constructor; when true, every row's test button is hidden.
     */
    boolean notestbtn;
    private ItemClickListener onItemClickListener;


    private int thisPosition;

    /**
     * With this constructor the test button keeps its layout visibility, because notestbtn stays
     * false.
     */
    public GsmLoraBindPhoneListAdapter(Context context, List<PhoneAlarmVo> datas,String type) {
        this.context = context;
        this.datas = datas;
        this.type=type;
    }

    /**
     * Defaults the type to "SMS_PHONE_PUSH", so rows show phone numbers, and hides the test
     * button.
     */
    public GsmLoraBindPhoneListAdapter(Context context, List<PhoneAlarmVo> datas) {
        this.context = context;
        this.datas = datas;
        this.type= "SMS_PHONE_PUSH";
        this.notestbtn=true;
    }

    @Override
    public final int getItemCount() {
        return datas.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PhoneViewHolder userViewHolder = (PhoneViewHolder) holder;
        // TextUtils.equals treats a null type as unequal, so a null type falls through to the
        // phone-number branch.
        if(TextUtils.equals(type, "EMAIL_PUSH")){
            CameraLogUtils.setTextViewAppended(new StringBuilder(), datas.get(i).email, "", userViewHolder.phone_name);
        }else{
            if (TextUtils.isEmpty(datas.get(i).areaCode)) {
                CameraLogUtils.setTextViewAppended(new StringBuilder(), datas.get(i).phoneNumber, "", userViewHolder.phone_name);
            } else {
                StringBuilder builder = new StringBuilder();
                StringAppender.appendPair(datas.get(i).areaCode, " ", builder);
                CameraLogUtils.setTextViewAppended(builder, datas.get(i).phoneNumber, "", userViewHolder.phone_name);
            }
        }

        if(notestbtn){
            userViewHolder.tv_test.setVisibility(View.GONE);
        }


        //点击事件
        userViewHolder.img_reduce_phone.setOnClickListener(new DelPhoneClickListener(this,i));
        // Like the delete listener, this one carries the position from this bind; a row that moves
        // without being rebound keeps reporting its old position.
        userViewHolder.tv_test.setOnClickListener(new TestPhoneClickListener(this,i));

    }


    DelPhone delPhone;
    public final void setDelPhone(DelPhone delPhone){
        this.delPhone = delPhone;
    }

    /**
     * Hears a tap on a row's delete button, with the row position.
     */
    public interface DelPhone {
        void delonClick(int position);
    }

    TestPhone testPhone;
    public final void setTestPhone(TestPhone testPhone){
        this.testPhone = testPhone;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.item_gsmlora_phone_list, viewGroup, false);
        PhoneViewHolder userViewHolder = new PhoneViewHolder(mView);
        // The holder's view fields are assigned here from the inflated row so that
        // onBindViewHolder can use them.
        userViewHolder.phone_name = (TextView) mView.findViewById(R.id.phone_name);
        userViewHolder.img_reduce_phone = mView.findViewById(R.id.img_reduce_phone);
        userViewHolder.tv_test = mView.findViewById(R.id.tv_test);
        return userViewHolder;
    }


    /**
     * Replaces the list without notifying the RecyclerView, so callers call notifyDataSetChanged
     * afterwards for the rows to redraw.
     */
    public final void setDatas(List<PhoneAlarmVo> datas) {
        this.datas = datas;
    }

    /**
     * Told which row's test button was tapped.
     */
    public interface TestPhone {
        void testonClick(int position);
    }
}
