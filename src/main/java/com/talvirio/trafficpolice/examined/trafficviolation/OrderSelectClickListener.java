/*
 * Drives the appointment selection screen, where date, brigade and time slot are chosen in that
 * order. Each row opens its picker activity for a result with request code 0, 1 or 2, passing the
 * order and the choices made so far. A row is refused with a toast while an earlier choice is
 * still empty. btn_reset writes the choices into the order and opens phone validation with it.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvirio.trafficpolice.R;

/**
 * 违章预约选择点击监听
 *
 */
class OrderSelectClickListener implements View.OnClickListener {
    /**
     * 当前Activity
     */
    final TrafficViolationOrderSelectActivity orderSelectActivity;

    OrderSelectClickListener(
            TrafficViolationOrderSelectActivity orderSelectActivity) {
        this.orderSelectActivity = orderSelectActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.date_row:
                Intent intent = new Intent(orderSelectActivity,
                        TrafficViolationOrderDateActivity.class);
                intent.putExtra("trafficViolationOrder", orderSelectActivity.order);
                // FLAG_ACTIVITY_CLEAR_TOP is set on each launch here. If the target activity is
                // already in the task, the activities above it are closed and that instance
                // receives the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                orderSelectActivity
                        .startActivityForResult(intent, 0);
                break;

            case R.id.brigade_row:
                if(TextUtils.isEmpty(orderSelectActivity.dateText.getText())) {
                    orderSelectActivity.showToast("请先选择预约日期!");
                    break;
                }
                Intent brigadeIntent = new Intent(orderSelectActivity, TrafficViolationOrderBrigadeActivity.class);
                brigadeIntent.putExtra("trafficViolationOrder", orderSelectActivity.order);
                brigadeIntent.putExtra("date", orderSelectActivity.dateText.getText().toString());
                brigadeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                orderSelectActivity.startActivityForResult(brigadeIntent, 1);
                break;

            case R.id.time_row:
                if(TextUtils.isEmpty(orderSelectActivity.dateText.getText())) {
                    orderSelectActivity.showToast("请先选择预约日期!");
                    break;
                }
                if(TextUtils.isEmpty(orderSelectActivity.brigadeText.getText())) {
                    orderSelectActivity.showToast("请先选择预约交警大队!");
                    break;
                }
                Intent timeIntent = new Intent(orderSelectActivity, TrafficViolationOrderTimeActivity.class);
                timeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                timeIntent.putExtra("trafficViolationOrder", orderSelectActivity.order);
                timeIntent.putExtra("date", orderSelectActivity.dateText.getText().toString());
                // selectedBrigade is read here, so it must be set whenever brigadeText has text.
                // The time picker receives the brigade number, not the name.
                timeIntent.putExtra("brigade", orderSelectActivity.selectedBrigade.getBrigade_no());
                orderSelectActivity.startActivityForResult(timeIntent, 2);
                break;

            case R.id.btn_reset:
                // The three texts are checked in date, brigade, time order, and the first empty
                // one picks the toast.
                if(TextUtils.isEmpty(orderSelectActivity.dateText.getText())) {
                    orderSelectActivity.showToast("请先选择预约日期!");
                    break;
                }
                if(TextUtils.isEmpty(orderSelectActivity.brigadeText.getText())) {
                    orderSelectActivity.showToast("请先选择预约交警大队!");
                    break;
                }
                if(TextUtils.isEmpty(orderSelectActivity.timeText.getText())) {
                    orderSelectActivity.showToast("请先选择预约时间段!");
                    break;
                }

                //跳转手机验证页面
                Intent currentIntent = new Intent(orderSelectActivity, PhoneValidateActivity.class);

                Bundle bundle = new Bundle();
                // The order is changed in place before bundling, so the selection activity's own
                // order keeps these values too.
                orderSelectActivity.order.setYyrq(orderSelectActivity.dateText.getText().toString()); //预约日期
                orderSelectActivity.order.setBrigadeNo(orderSelectActivity.selectedBrigade.getBrigade_no()); //预约交警大队编号
                orderSelectActivity.order.setBrigade(orderSelectActivity.selectedBrigade.getName());  //预约交警大队
                orderSelectActivity.order.setSjdxh(orderSelectActivity.selectedTime.getXH()+""); //时间点序号
                // The slot label is the first five characters of the start and end times joined by
                // a dash; for example, "08:30:00" and "09:00:00" give "08:30-09:00". Both times
                // need at least five characters, or substring throws.
                orderSelectActivity.order.setSjd(orderSelectActivity.selectedTime.getKSSJ().substring(0, 5)+ "-" + orderSelectActivity.selectedTime.getJSSJ().substring(0,5)); //时间段
                bundle.putSerializable("trafficViolationOrder",
                        orderSelectActivity.order);
                currentIntent.putExtras(bundle);
                currentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                orderSelectActivity.startActivity(currentIntent);
                break;

            case 2131361851:
                orderSelectActivity.finish();
                break;

            // Like the case above, btn_clear closes the screen without starting another activity.
            case R.id.btn_clear:
                orderSelectActivity.finish();
                break;

            default:
                break;
        }

    }

}
