/*
 * Converts ksoap2 SoapObject responses into freeway model objects. Each method returns null for a
 * null input or one with no properties; otherwise it creates a model and copies each named
 * property that is present. getReturnInfo copies four strings and uses "" for any that are
 * missing. The two converters skip properties whose text is "anyType{}", so those model fields
 * keep their defaults.
 */
package com.talvirio.trafficpolice.utils;

import com.talvirio.trafficpolice.activity.freeway.ModelCamereImage;
import com.talvirio.trafficpolice.activity.freeway.ModelReturnInfo;
import com.talvirio.trafficpolice.activity.freeway.modelHightWayCamera;

import org.ksoap2.serialization.SoapObject;

/**
 * 将SoapObject转为对应的model
 * 
 *
 */
public class UtilSoapObjectToModel {
	/**
	 * 数据同步操作返回信息
	 * @param soapObject
	 * @return
	 */
	public static ModelReturnInfo getReturnInfo(SoapObject soapObject){
		ModelReturnInfo modelReturnInfo = null;
		if(soapObject != null && soapObject.getPropertyCount() > 0){
			modelReturnInfo = new ModelReturnInfo();
			// A missing property becomes the empty string, never null.
			modelReturnInfo.setReturnCode(soapObject.hasProperty("returnCode") ? soapObject.getPropertyAsString("returnCode") : "");
			modelReturnInfo.setReturnTime(soapObject.hasProperty("returnTime") ? soapObject.getPropertyAsString("returnTime") : "");
			modelReturnInfo.setUserSdn(soapObject.hasProperty("userSdn") ? soapObject.getPropertyAsString("userSdn") : "");
			modelReturnInfo.setReturnMsg(soapObject.hasProperty("returnMsg") ? soapObject.getPropertyAsString("returnMsg") : "");
		}
		return modelReturnInfo;
	}
	public static modelHightWayCamera convertSoapObjTomodelHightWayCamera(SoapObject obj){
		modelHightWayCamera model=null;
		if(obj!=null&&obj.getPropertyCount()>0){
			model=new modelHightWayCamera();
			// Each property is read twice: once for the "anyType{}" check and once for the value.
			if(obj.hasProperty("deviceIds")&&!"anyType{}".equals(obj.getPropertyAsString("deviceIds"))){
				model.setDeviceIds(obj.getPropertyAsString("deviceIds"));
			}
			if(obj.hasProperty("diectionFlag")&&!"anyType{}".equals(obj.getPropertyAsString("diectionFlag"))){
				// The value is parsed with Integer.parseInt, so "1" becomes 1, while a non-numeric
				// value throws NumberFormatException out of this method.
				model.setDiectionFlag(Integer.parseInt(obj.getPropertyAsString("diectionFlag")));
			}
			if(obj.hasProperty("endNodeCode")&&!"anyType{}".equals(obj.getPropertyAsString("endNodeCode"))){
				model.setEndNodeCode(obj.getPropertyAsString("endNodeCode"));
			}
			if(obj.hasProperty("roadCode")&&!"anyType{}".equals(obj.getPropertyAsString("roadCode"))){
				model.setRoadCode(obj.getPropertyAsString("roadCode"));
			}
			if(obj.hasProperty("startNodeCode")&&!"anyType{}".equals(obj.getPropertyAsString("startNodeCode"))){
				model.setStartNodeCode(obj.getPropertyAsString("startNodeCode"));
			}
			if(obj.hasProperty("startNodeId")&&!"anyType{}".equals(obj.getPropertyAsString("startNodeId"))){
				model.setStartNodeId(obj.getPropertyAsString("startNodeId"));
			}
			if(obj.hasProperty("endNodeId")&&!"anyType{}".equals(obj.getPropertyAsString("endNodeId"))){
				model.setEndNodeId(obj.getPropertyAsString("endNodeId"));
			}
		}
		return  model;
	}
	/**
	 * Same present-and-not-"anyType{}" rule, applied to four string properties.
	 */
	public static ModelCamereImage convertSoapObjToModelCamereImage(SoapObject obj){
		ModelCamereImage camereImage=null;
		if(obj!=null&&obj.getPropertyCount()>0){
			camereImage=new ModelCamereImage();
			if(obj.hasProperty("cctvId")&&!"anyType{}".equals(obj.getPropertyAsString("cctvId"))){
				camereImage.setCctvId(obj.getPropertyAsString("cctvId"));
			}
			if(obj.hasProperty("name")&&!"anyType{}".equals(obj.getPropertyAsString("name"))){
				camereImage.setName(obj.getPropertyAsString("name"));
			}
			if(obj.hasProperty("pictureUrl")&&!"anyType{}".equals(obj.getPropertyAsString("pictureUrl"))){
				camereImage.setPictureUrl(obj.getPropertyAsString("pictureUrl"));
			}
			if(obj.hasProperty("pictureTime")&&!"anyType{}".equals(obj.getPropertyAsString("pictureTime"))){
				camereImage.setPictureTime(obj.getPropertyAsString("pictureTime"));
			}
		}
		return camereImage;
	}
	
}
