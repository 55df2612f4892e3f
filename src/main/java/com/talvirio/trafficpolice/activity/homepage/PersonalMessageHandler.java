/*
 * Main-thread dispatcher for the personal information page. Callbacks post Messages whose what
 * code selects a case that parses msg.obj or a json_str bundle string, stores the result in
 * PersonalMessagerActivity fields and updates views or starts further loads. Several codes only
 * write a hint text into a view. Cases 11 and 117 install a new PersonalInfo and reload data, and
 * case 20 stores the licence and starts three loads. Cases 21573 to 21575 build sectioned progress
 * lists, and 21573 chains into loadBusinessProgressByIdno; cases read shared activity fields such
 * as personalInfo, so those must be set first.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.SectionListBuilder;
import com.talvirio.trafficpolice.adapter.ViolationAdapter;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.ModelApplyInfo;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.ModelCRJBusiness;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.model.PersonalCarModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PersonalMessageHandler extends Handler {
    final PersonalMessagerActivity activity;

    PersonalMessageHandler(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Used only as the loop index in case 21576.
        int vehicleCount;
        switch (msg.what) {
            case 1: {
                // A null obj becomes an empty list, so the empty-state text below still appears
                // and the list views still get refreshed.
                if (msg.obj != null) {
                    this.activity.driverViolations = ViolationModel.parseViolation(msg.obj);
                } else {
                    this.activity.driverViolations = new ArrayList<ViolationModel>();
                }

                // With no violations, the header explains why: each blank plate field (hpzl, hphm,
                // clsbdh, fdjh) appends a note, and only when none is blank does the no-violation
                // text appear. Without personalInfo the no-violation text is shown directly.
                if (0 == this.activity.driverViolations.size()) {
                    this.activity.plateHeader.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();

                    if (this.activity.personalInfo != null) {
                        if (this.activity.personalInfo.getHpzl() == null || "".equals(this.activity.personalInfo.getHpzl())) {
                            stringBuilder.append("号牌种类为空 ");
                        }
                        if (this.activity.personalInfo.getHphm() == null || "".equals(this.activity.personalInfo.getHphm())) {
                            stringBuilder.append("车牌号码为空 ");
                        }
                        if (this.activity.personalInfo.getClsbdh() == null || "".equals(this.activity.personalInfo.getClsbdh())) {
                            stringBuilder.append("车辆识别代号后六位为空 ");
                        }
                        if (this.activity.personalInfo.getFdjh() == null || "".equals(this.activity.personalInfo.getFdjh())) {
                            stringBuilder.append("发动机号后四位为空 ");
                        }

                        // Example: with only fdjh blank, the header reads that single note
                        // followed by the prompt to complete personal info.
                        if (!stringBuilder.toString().equals("")) {
                            stringBuilder.append("请在个人信息中完善资料");
                            this.activity.plateHeader.setText(stringBuilder.toString());
                        } else {
                            this.activity.plateHeader.setText("您的机动车没有违法信息！");
                        }
                        // with personal info present the empty list is also passed on below
                    } else {
                        this.activity.plateHeader.setText("您的机动车没有违法信息！");
                    }
                } else {
                    this.activity.plateHeader.setVisibility(View.GONE);
                }

                // The adapter is built only on the first message, with that message's list and the
                // ModelBindVehicle from the mb extra. Later messages skip this and refresh the
                // screen through addViolationViews.
                if (null == this.activity.driverViolationAdapter) {
                    this.activity.driverViolationAdapter = new ViolationAdapter(this.activity, 0,
                            this.activity.driverViolations, (ModelBindVehicle) msg.getData().getSerializable("mb"));

                    this.activity.vehicleListView.setAdapter(this.activity.driverViolationAdapter);
                }

                this.activity.addViolationViews(this.activity.driverViolationContainer, this.activity.driverViolations,
                        (ModelBindVehicle) msg.getData().getSerializable("mb"));
                break;
            }
            case 2: {
                this.activity.plateHeader.setText("请确认您输入正确的个人信息");
                break;
            }
            case 3: {
                Bundle bundle = msg.getData();
                // Licence entries come from the json_str bundle string. The first entry is written
                // into statusText, which is then hidden. An empty result shows the not-found text
                // instead.
                List<String> drlicenseModels = DriveLicenseModel.parseDriveLicense(bundle.getString("json_str"));
                if (drlicenseModels.size() == 0) {
                    this.activity.driverEmptyText.setVisibility(View.VISIBLE);
                    this.activity.driverEmptyText.setText(this.activity.getResources().getString(R.string.not_found_drv_license));
                } else {
                    this.activity.statusText.setText(drlicenseModels.get(0));
                    this.activity.statusText.setVisibility(View.GONE);
                    this.activity.driverEmptyText.setVisibility(View.GONE);
                }

                // The string adapter is rebuilt on every message and passed, with the list view,
                // to fitListViewHeight.
                this.activity.listAdapter = new ArrayAdapter<String>(this.activity,
                        R.layout.simple_list_item_mat, R.id.title, drlicenseModels);
                this.activity.plateListView.setAdapter(this.activity.listAdapter);
                this.activity.fitListViewHeight(this.activity.listAdapter, this.activity.plateListView);
                break;
            }
            // Failure codes only write the confirm-your-info prompt into a hint view: 4 and 121
            // use driverEmptyText, 7 uses emptyHint, and 1243 and 13 use plateEmptyText.
            case 4: {
                this.activity.driverEmptyText.setText("请确认您输入正确的个人信息");
                break;
            }
            case 121: {
                this.activity.driverEmptyText.setText("请确认您输入正确的个人信息");
                break;
            }
            case 6: {
                // Reads hphm from personalInfo, so personalInfo must already be set when message 6
                // arrives.
                List<String> carModelList = PersonalCarModel.perseCarModel(msg.getData().getString("json_str"));
                this.activity.addPlateView(this.activity.personalInfo.getHphm(), carModelList);
                break;
            }
            case 7: {
                this.activity.emptyHint.setText("请确认您输入正确的个人信息");
                break;
            }
            case 1243: {
                this.activity.plateEmptyText.setText("请确认您输入正确的个人信息");
                break;
            }
            case 8: {
                // Shows the API error string as a toast through NetworkUtils.
                NetworkUtils.showToast(this.activity.context, this.activity.getResources().getString(R.string.weixin_api_error));
                break;
            }
            // Follows the same null-to-empty handling as case 1, but here the empty-state text
            // depends on the login type.
            case 10: {
                try {
                    if (msg.obj != null) {
                        this.activity.vehicleViolations = ViolationModel.parseViolation(msg.obj);
                    } else {
                        this.activity.vehicleViolations = new ArrayList<ViolationModel>();
                    }

                    // showDriverViolationButton becomes true when a licence is known or violations
                    // exist. The missing-licence, incomplete-profile and no-personalInfo paths
                    // leave it unchanged.
                    if (0 == this.activity.vehicleViolations.size()) {
                        this.activity.plateEmptyText.setVisibility(View.VISIBLE);
                        StringBuilder stringBuilder = new StringBuilder();

                        // Login type 3 checks the stored drvlicense value. Other logins check
                        // drvlicense and dabh in personalInfo, and without personalInfo only the
                        // completion prompt appears.
                        if (UserInfoStore.loadUserInfo(this.activity.context).getLoginType() == 3) {
                            String drvLicense = UserInfoStore.getValue(this.activity.context, "drvlicense");

                            if (drvLicense == null || "".equals(drvLicense)) {
                                this.activity.plateEmptyText.setText("您为绑定驾驶证! ");
                            } else {
                                this.activity.plateEmptyText.setText("驾驶人没有违法信息！");
                                this.activity.showDriverViolationButton = true;
                            }
                        } else if (this.activity.personalInfo != null) {
                            if (this.activity.personalInfo.getDrvlicense() == null || "".equals(this.activity.personalInfo.getDrvlicense())) {
                                stringBuilder.append("驾驶证号为空 ");
                            }
                            if (this.activity.personalInfo.getDabh() == null || "".equals(this.activity.personalInfo.getDabh())) {
                                stringBuilder.append("档案编号为空 ");
                            }

                            if (!stringBuilder.toString().equals("")) {
                                stringBuilder.append("请在个人信息中完善资料");
                                this.activity.plateEmptyText.setText(stringBuilder.toString());
                            } else {
                                this.activity.plateEmptyText.setText("驾驶人没有违法信息！");
                                this.activity.showDriverViolationButton = true;
                            }
                        } else {
                            this.activity.plateEmptyText.setText("请在个人信息中完善资料");
                        }
                    } else {
                        this.activity.plateEmptyText.setVisibility(View.GONE);
                        this.activity.showDriverViolationButton = true;
                    }

                    // As in case 1, the adapter is created only once, here with no bound vehicle.
                    if (null == this.activity.vehicleViolationAdapter) {
                        this.activity.vehicleViolationAdapter = new ViolationAdapter(this.activity,
                                0, this.activity.vehicleViolations, null);
                        this.activity.driverListView.setAdapter(this.activity.vehicleViolationAdapter);
                    }

                    this.activity.addViolationViews(this.activity.vehicleViolationContainer, this.activity.vehicleViolations, null);
                } catch (Exception e) {
                    Log.e("===", "e: " + e.getMessage());
                }
                break;
            }
            case 117: {
                // Earlier results are cleared before the new PersonalInfo is installed. Case 11
                // does the same steps without clearing.
                this.activity.clearResults();
                this.activity.personalInfo = (PersonalInfo) msg.obj;
                this.activity.fillPersonalInfo();
                this.activity.loadUserData();
                break;
            }
            case 11: {
                this.activity.personalInfo = (PersonalInfo) msg.obj;
                this.activity.fillPersonalInfo();
                this.activity.loadUserData();
                break;
            }
            case 20: {
                ModelBindDrvlicense drvlicense = (ModelBindDrvlicense) msg.obj;
                // The licence is saved only when the message carries one; the three loads run
                // either way.
                if (drvlicense != null) {
                    UserInfoStore.saveValue(this.activity.context, "drvlicense", drvlicense.drvlicense);
                }

                this.activity.loadDriveLicenseRecords();
                this.activity.loadBoundVehicles();
                this.activity.loadDriverRecords();
                break;
            }
            case 21: {
                try {
                    // Each bound vehicle is registered with the activity and gets a plate view
                    // built from its car models. An exception stops the loop, keeping the plate
                    // views already added.
                    List<ModelBindVehicle> vehicles = ModelBindVehicle.parseList(msg.obj);
                    for (ModelBindVehicle vehicle : vehicles) {
                        this.activity.bindVehicle(vehicle);

                        List<String> models = PersonalCarModel.perseCarModel(vehicle);
                        this.activity.addPlateView(vehicle.hphm, models);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 21572: {
                // msg.obj must be non-null here, since toString is called on it.
                NetworkUtils.showToast(this.activity.context, msg.obj.toString());

                this.activity.plateHeader.setVisibility(View.GONE);
                break;
            }
            case 21573: {
                try {
                    // Each apply record becomes a four-row section: a title-only biztype row, then
                    // serial number, apply time and status rows as title/content pairs.
                    this.activity.applyInfos = ModelApplyInfo.parseList(msg.obj);

                    List<List<Map<String, String>>> applyInfoList = new ArrayList<List<Map<String,String>>>();
                    for (ModelApplyInfo applyInfo : this.activity.applyInfos) {
                        List<Map<String, String>> applyList = new ArrayList<Map<String,String>>();

                        Map<String, String> titleMap = new HashMap<String, String>();
                        titleMap.put("title", applyInfo.biztype);

                        Map<String, String> serialMap = new HashMap<String, String>();
                        serialMap.put("title", "流水号：");
                        serialMap.put("content", applyInfo.applyno);

                        Map<String, String> progressMap = new HashMap<String, String>();
                        progressMap.put("title", "申请时间：");
                        progressMap.put("content", applyInfo.applytime);

                        Map<String, String> stateMap = new HashMap<String, String>();
                        stateMap.put("title", "办理进度：");
                        stateMap.put("content", applyInfo.status);

                        applyList.add(titleMap);
                        applyList.add(serialMap);
                        applyList.add(progressMap);
                        applyList.add(stateMap);

                        applyInfoList.add(applyList);
                    }

                    // An empty list still builds a SectionListBuilder; only the heading changes to
                    // the no-business text.
                    if (applyInfoList.size() == 0) {
                        this.activity.businessAdapter = new SectionListBuilder(this.activity.context, applyInfoList, "您没有在线办理交管业务");
                    } else {
                        this.activity.businessAdapter = new SectionListBuilder(this.activity.context, applyInfoList, "交管网办");
                    }

                    this.activity.businessAdapter.addSections(this.activity.vehicleInfoContent);

                    this.activity.plateHeader.setVisibility(View.GONE);
                    // loadBusinessProgressByIdno runs both here and in the catch, so the next
                    // progress query starts even when parsing fails.
                    this.activity.loadBusinessProgressByIdno();
                } catch (Exception e) {
                    Log.e("sfsfsf", String.valueOf(e.getMessage()));
                    this.activity.loadBusinessProgressByIdno();
                }
                break;
            }
            case 21574: {
               try {
                   // Exit-entry records become two-row sections (ywbh as acceptance number, clzt
                   // as state). The same builder then adds its sections to both driveInfoContent
                   // and vehicleRecordsContent.
                   this.activity.businessList = ModelCRJBusiness.parseArray(msg.obj);

                   List<List<Map<String, String>>> crjBusinessList = new ArrayList<List<Map<String,String>>>();
                   for (ModelCRJBusiness business : this.activity.businessList) {
                       List<Map<String, String>> applyList = new ArrayList<Map<String,String>>();

                       Map<String, String> serialMap = new HashMap<String, String>();
                       serialMap.put("title", "受理编号：");
                       serialMap.put("content", business.ywbh);

                       Map<String, String> stateMap = new HashMap<String, String>();
                       stateMap.put("title", "受理状态：");
                       stateMap.put("content", business.clzt);

                       applyList.add(serialMap);
                       applyList.add(stateMap);

                       crjBusinessList.add(applyList);
                   }

                   if (crjBusinessList.size() == 0) {
                       this.activity.applyAdapter = new SectionListBuilder(this.activity.context, crjBusinessList, "您没有在线办理出入境业务");
                   } else {
                       this.activity.applyAdapter = new SectionListBuilder(this.activity.context, crjBusinessList, "出入境网办");
                   }

                   this.activity.applyAdapter.addSimpleSections(this.activity.driveInfoContent);
                   this.activity.applyAdapter.addSimpleSections(this.activity.vehicleRecordsContent);
               } catch (Exception e) {
                   Log.e("===", String.valueOf(e.getMessage()));
               }
               break;
            }
            case 21575: {
                try {
                    // Overwrites applyInfos. Every section shows the activity's serialNo as the
                    // acceptance number, paired with each record's own status.
                    this.activity.applyInfos = ModelApplyInfo.parseList(msg.obj);

                    List<List<Map<String, String>>> applyInfoList = new ArrayList<List<Map<String,String>>>();
                    for (ModelApplyInfo recordInfo : this.activity.applyInfos) {
                        List<Map<String, String>> applyList = new ArrayList<Map<String,String>>();

                        Map<String, String> serialMap = new HashMap<String, String>();
                        serialMap.put("title", "受理编号：");
                        serialMap.put("content", this.activity.serialNo);

                        Map<String, String> stateMap = new HashMap<String, String>();
                        stateMap.put("title", "受理状态：");
                        stateMap.put("content", recordInfo.status);

                        applyList.add(serialMap);
                        applyList.add(stateMap);

                        applyInfoList.add(applyList);
                    }

                    if (applyInfoList.size() == 0) {
                        this.activity.recordAdapter = new SectionListBuilder(this.activity.context, applyInfoList, "您没有在线办理户政业务");
                    } else {
                        this.activity.recordAdapter = new SectionListBuilder(this.activity.context, applyInfoList, "身份证办理进度");
                    }

                    this.activity.recordAdapter.addSimpleSections(this.activity.driverRecordsContent);
                } catch (Exception e) {
                    Log.e("===", String.valueOf(e.getMessage()));
                }
                break;
            }
            case 21576: {
                // For each real-name record, a name other than the text "null" starts
                // queryPassport with SLBH and name. Otherwise queryPassportBySerialNo runs only
                // when serialNo is empty. Example: a name " NULL " trims to "NULL", matches
                // ignoring case and takes the fallback branch.
                if (this.activity.realInfos.size() > 0) {
                    for (vehicleCount = 0; vehicleCount < this.activity.realInfos.size(); ++vehicleCount) {
                        PersonRealInfo realInfo = this.activity.realInfos.get(vehicleCount);
                        if (!realInfo.getXM().trim().equalsIgnoreCase("null")) {
                            this.activity.queryPassport(realInfo.getSLBH(), realInfo.getXM());
                        } else if (CommonUtils.isEmpty(this.activity.serialNo)) {
                            this.activity.queryPassportBySerialNo(realInfo.getSLBH());
                        }
                    }
                }
                break;
            }
            case 13: {
                this.activity.plateEmptyText.setText("请确认您输入正确的个人信息");
                break;
            }
            default:
                break;
        }
    }
}
