/*
 * Turns ksoap2 SoapObject responses into app model objects, with one static method per response
 * shape. Each method returns null when the response is null or has no properties; otherwise it
 * builds the model by copying named properties one at a time. Most properties are copied only when
 * present and not equal to the text anyType{}, which ksoap2 gives for an empty element, so absent
 * and empty fields both leave the model's default. Numeric fields go through Integer.parseInt,
 * which throws NumberFormatException on non-numeric text and aborts the whole parse. List methods
 * walk child SoapObjects by index and some filter rows before adding them.
 */
package com.talvirio.android.hightway.util;

import com.talvirio.trafficpolice.activity.freeway.ModelCamereImage;
import com.talvirio.android.hightway.model.ModelDataVersionInfo;
import com.talvirio.android.hightway.model.ModelRoadEventInfo;
import com.talvirio.android.hightway.model.ModelRouteInfo;
import com.talvirio.android.hightway.model.ModelSettings;
import com.talvirio.android.hightway.model.RoadEvent;
import com.talvirio.android.hightway.model.RoadStatus;
import com.talvirio.android.hightway.model.YanBianInfo;
import com.talvirio.android.hightway.model.modelEventInfo;
import com.talvirio.trafficpolice.activity.freeway.modelHightWayCamera;
import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SoapResponseParser {

	/**
	 * Treats each top-level property of response as one event row and casts it to SoapObject.
	 * Results keep the server's order.
	 */
	public static List<modelEventInfo> parseEventInfos(SoapObject response) {

		// Null for a null or property-less response; otherwise a list that is empty if every row
		// is filtered out below.
		List<modelEventInfo> list = null;
		if (response != null && response.getPropertyCount() > 0) {

			list = new ArrayList<modelEventInfo>();
			int count = response.getPropertyCount();
			for (int i = 0; i < count; i++) {
				SoapObject eventSoap = (SoapObject) response.getProperty(i);
				modelEventInfo road = new modelEventInfo();
				// Integer fields here are endNodeId, eventType, roStatus, roadDirection and
				// startNodeId. A value of "12" becomes 12, while text such as "12a" throws and
				// loses every row parsed so far.
				if (eventSoap.hasProperty("endNodeId")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("endNodeId")))
					road.setEndNodeId(Integer.parseInt(eventSoap
							.getPropertyAsString("endNodeId")));

				if (eventSoap.hasProperty("eventType")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("eventType")))
					road.setEventType(Integer.parseInt(eventSoap
							.getPropertyAsString("eventType")));
				if (eventSoap.hasProperty("roStatus")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("roStatus")))
					road.setRoStatus(Integer.parseInt(eventSoap
							.getPropertyAsString("roStatus")));
				if (eventSoap.hasProperty("roadDirection")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("roadDirection")))
					road.setRoadDirection(Integer.parseInt(eventSoap
							.getPropertyAsString("roadDirection")));
				if (eventSoap.hasProperty("startNodeId")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("startNodeId")))
					road.setStartNodeId(Integer.parseInt(eventSoap
							.getPropertyAsString("startNodeId")));
				// String fields (roadName, eventTitle, happenTime, messageContent, roadCode) are
				// stored exactly as returned, with no trimming or date parsing.
				if (eventSoap.hasProperty("roadName")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("roadName")))
					road.setRoadName(eventSoap.getPropertyAsString("roadName"));
				if (eventSoap.hasProperty("eventTitle")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("eventTitle")))
					road.setEventTitle(eventSoap.getPropertyAsString("eventTitle"));
				if (eventSoap.hasProperty("happenTime")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("happenTime")))
					road.setHappenTime(eventSoap.getPropertyAsString("happenTime"));
				if (eventSoap.hasProperty("messageContent")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("messageContent")))
					road.setMessageContent(eventSoap.getPropertyAsString("messageContent"));
				if (eventSoap.hasProperty("roadCode")
						&& !"anyType{}".equals(eventSoap
								.getPropertyAsString("roadCode")))
					road.setRoadCode(eventSoap.getPropertyAsString("roadCode"));
				// Drops rows whose roadCode is missing, empty or anyType{}, since in those cases
				// the setter above never ran or set "". For example, an event with a title but no
				// roadCode is never listed.
				if(road.getRoadCode()!=null && !"".equals(road.getRoadCode()))
					list.add(road);

			}
		}
		return list;
	}
	
	
	/**
	 * 解析接口返回状态
	 */
	public static ModelRouteInfo parseResponseStatus(SoapObject response) {

		// Each missing property becomes "" rather than null, so a non-null result always holds
		// non-null strings. Callers read returnCode from getEndName(), returnTime from
		// getRoadName(), userSdn from getStartName() and returnMsg from getRoadDesc().
		ModelRouteInfo road = null;
		if (response != null && response.getPropertyCount() > 0) {
			road = new ModelRouteInfo();
			road.setEndName(response.hasProperty("returnCode")?response.getPropertyAsString("returnCode"):"");
			road.setRoadName(response.hasProperty("returnTime")?response.getPropertyAsString("returnTime"):"");
			road.setStartName(response.hasProperty("userSdn")?response.getPropertyAsString("userSdn"):"");
			road.setRoadDesc(response.hasProperty("returnMsg")?response.getPropertyAsString("returnMsg"):"");
			
		}
		return road;
	}
	

	
	
	
	/**
	 * 解析公告信息
	 */
	public static RoadEvent parseNoticeInfo(SoapObject response) {

		// Only presence is checked here, not anyType{}, so every present numeric property (id,
		// projectNo, site, type) must hold integer text or parseInt throws. Missing numbers
		// default to 0 and missing strings to "". The mapping is description to content, id to
		// level, picUrl to location, projectNo to duration, site to sortOrder, title to title and
		// type to status.
		RoadEvent road = null;
		if (response != null && response.getPropertyCount() > 0) {

			road = new RoadEvent();
			road.setContent(response.hasProperty("description")?response.getPropertyAsString("description"):"");
			road.setLevel(response.hasProperty("id")?Integer.parseInt(response.getPropertyAsString("id")):0);
			road.setLocation(response.hasProperty("picUrl")?response.getPropertyAsString("picUrl"):"");
			road.setDuration(response.hasProperty("projectNo")?Integer.parseInt(response.getPropertyAsString("projectNo")):0);
			road.setSortOrder(response.hasProperty("site")?Integer.parseInt(response.getPropertyAsString("site")):0);
			road.setTitle(response.hasProperty("title")?response.getPropertyAsString("title"):"");
			road.setStatus(response.hasProperty("type")?Integer.parseInt(response.getPropertyAsString("type")):0);
			
		}
		return road;
	}
	
	/**
	 * 解析高速摄像头信息
	 */
	public static modelHightWayCamera  parseCameraInfo(SoapObject response) {

		// Reads a single camera from the response itself, not from a list. Only diectionFlag is
		// parsed as an int. Node ids stay strings here, while parseEventInfos turns them into
		// ints.
		modelHightWayCamera camera = null;
		if (response != null && response.getPropertyCount() > 0) {
			camera = new modelHightWayCamera();
			if (response.hasProperty("deviceIds")
					&& !"anyType{}".equals(response
							.getPropertyAsString("deviceIds")))
				camera.setDeviceIds(
						response.getPropertyAsString("deviceIds"));

			if (response.hasProperty("diectionFlag")
					&& !"anyType{}".equals(response
							.getPropertyAsString("diectionFlag")))
				camera.setDiectionFlag(
						Integer.parseInt(response
						.getPropertyAsString("diectionFlag")));			

			if (response.hasProperty("endNodeCode")
					&& !"anyType{}".equals(response
							.getPropertyAsString("endNodeCode")))
				camera.setEndNodeCode(response.getPropertyAsString("endNodeCode"));
			

			if (response.hasProperty("roadCode")
					&& !"anyType{}".equals(response
							.getPropertyAsString("roadCode")))
				camera.setRoadCode(response.getPropertyAsString("roadCode"));
			
			// Absent or empty node properties leave the camera's own defaults in place, so callers
			// cannot tell a missing node from an empty one.
			if (response.hasProperty("startNodeCode")
					&& !"anyType{}".equals(response
							.getPropertyAsString("startNodeCode")))
				camera.setStartNodeCode(response.getPropertyAsString("startNodeCode"));
	
			if (response.hasProperty("startNodeId")
					&& !"anyType{}".equals(response
							.getPropertyAsString("startNodeId")))
				camera.setStartNodeId(response.getPropertyAsString("startNodeId"));
			
			if (response.hasProperty("endNodeId")
					&& !"anyType{}".equals(response
							.getPropertyAsString("endNodeId")))
				camera.setEndNodeId(response.getPropertyAsString("endNodeId"));

		}
		return camera;
	}
	
	/**
	 * 解析摄像头图片信息
	 */
	public static ModelCamereImage  parseCameraImage(SoapObject response) {

		// All four image fields stay strings. pictureUrl and pictureTime are copied as sent, with
		// no URL or time parsing, so any format checks belong to the caller.
		ModelCamereImage cameraImage = null;
		if (response != null && response.getPropertyCount() > 0) {
			cameraImage = new ModelCamereImage();
			if (response.hasProperty("cctvId")
					&& !"anyType{}".equals(response
							.getPropertyAsString("cctvId")))
				cameraImage.setCctvId(
						response.getPropertyAsString("cctvId"));

			if (response.hasProperty("name")
					&& !"anyType{}".equals(response
							.getPropertyAsString("name")))
				cameraImage.setName(
						response.getPropertyAsString("name"));			

			if (response.hasProperty("pictureUrl")
					&& !"anyType{}".equals(response
							.getPropertyAsString("pictureUrl")))
				cameraImage.setPictureUrl(response.getPropertyAsString("pictureUrl"));
			
	
			if (response.hasProperty("pictureTime")
					&& !"anyType{}".equals(response
							.getPropertyAsString("pictureTime")))
				cameraImage.setPictureTime(response.getPropertyAsString("pictureTime"));
			
		

		}
		return cameraImage;
	}
	
	/**
	 * 解析版本信息
	 */
	public static List<ModelDataVersionInfo> parseVersionInfos(SoapObject response) {

		// Returns an empty list, not null, when the response has properties but no versionInfos
		// child.
		List<ModelDataVersionInfo> list = null;
		if (response != null && response.getPropertyCount() > 0) {

			list = new ArrayList<ModelDataVersionInfo>();
			if(response.hasProperty("versionInfos"))
			{
				// Each child of versionInfos is one row and is cast to SoapObject. Rows are added
				// even when newVersion and type are both missing, so a row may carry only model
				// defaults.
				SoapObject versionRows = (SoapObject) response.getProperty("versionInfos");
				int count = versionRows.getPropertyCount();
				for (int i = 0; i < count; i++) {
					ModelDataVersionInfo version = new ModelDataVersionInfo();
					SoapObject row = (SoapObject) versionRows.getProperty(i);
					if (row.hasProperty("newVersion")
							&& !"anyType{}".equals(row
									.getPropertyAsString("newVersion")))
						version.setNewVersion(Integer.parseInt(row.getPropertyAsString("newVersion")));
					if (row.hasProperty("type")
							&& !"anyType{}".equals(row
									.getPropertyAsString("type")))
						version.setType(Integer.parseInt(row.getPropertyAsString("type")));
					list.add(version);
				}
			}
			
		}
		return list;
	}
	
	/**
	 * 解析路段节点
	 */
	public static List<RoadStatus> parseRoadNodes(SoapObject response) {

		// Returns an empty list when resultList is absent, and null only for a null or
		// property-less response.
		List<RoadStatus> list = null;
		if (response != null && response.getPropertyCount() > 0) {
			
			list = new ArrayList<RoadStatus>();
			if(response.hasProperty("resultList"))
			{
				int count = response.getPropertyCount();
				for (int i = 0; i < count; i++) {
					SoapObject roadSoap = (SoapObject) response.getProperty(i);
					RoadStatus road = new RoadStatus();
					// String fields are the start and end node codes, ids and names. Integer
					// fields, parsed with parseInt, are hasEvent, roStatus, seqNo, speed and
					// roadDirection.
					if (roadSoap.hasProperty("endNodeCode")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("endNodeCode")))
						road.setEndNodeCode(roadSoap.getPropertyAsString("endNodeCode"));
					if (roadSoap.hasProperty("endNodeId")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("endNodeId")))
						road.setEndNodeId(roadSoap.getPropertyAsString("endNodeId"));
					if (roadSoap.hasProperty("endNodeName")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("endNodeName")))
						road.setEndNodeName(roadSoap.getPropertyAsString("endNodeName"));
					if (roadSoap.hasProperty("startNodeCode")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("startNodeCode")))
						road.setStartNodeCode(roadSoap.getPropertyAsString("startNodeCode"));
					if (roadSoap.hasProperty("startNodeId")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("startNodeId")))
						road.setStartNodeId(roadSoap.getPropertyAsString("startNodeId"));
					if (roadSoap.hasProperty("startNodeName")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("startNodeName")))
						road.setStartNodeName(roadSoap.getPropertyAsString("startNodeName"));
					if (roadSoap.hasProperty("hasEvent")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("hasEvent")))
						road.setHasEvent(Integer.parseInt(roadSoap.getPropertyAsString("hasEvent")));
					if (roadSoap.hasProperty("roStatus")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("roStatus")))
						road.setRoStatus(Integer.parseInt(roadSoap.getPropertyAsString("roStatus")));
					if (roadSoap.hasProperty("seqNo")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("seqNo")))
						road.setSeqNo(Integer.parseInt(roadSoap.getPropertyAsString("seqNo")));
					if (roadSoap.hasProperty("speed")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("speed")))
						road.setSpeed(Integer.parseInt(roadSoap.getPropertyAsString("speed")));
					if(roadSoap.hasProperty("roadDirection")
							&& !"anyType{}".equals(roadSoap
									.getPropertyAsString("roadDirection")))
						road.setRoadDirection(Integer.parseInt(roadSoap.getPropertyAsString("roadDirection")));
					// Filters on getEndNodeName() != null. An absent or anyType{} endNodeName
					// skips the setter above, so that node is kept only if the model's own default
					// is non-null.
					if(road.getEndNodeName() != null)
						list.add(road);
				}
			}
			

		}
		return list;
	}
	
	/**
	 * 解析高速
	 */
	public static List<modelHightwayforJson> parseRoadList(SoapObject response) {

		// Returns an empty list when the body child is missing, but null for a null or
		// property-less response.
		List<modelHightwayforJson> list = null;
		if (response != null && response.getPropertyCount() > 0) {

			list = new ArrayList<modelHightwayforJson>();
			if(response.hasProperty("body"))
			{
				SoapObject roadSoap = (SoapObject) response.getProperty("body");
				int count = roadSoap.getPropertyCount();
				for (int i = 0; i < count; i++) {
					SoapObject object = (SoapObject) roadSoap.getProperty(i);
					modelHightwayforJson road = new modelHightwayforJson();
					// roadCode must be integer text here: "201" becomes 201, and a non-numeric
					// code throws. parseEventInfos, by contrast, keeps roadCode as a string.
					if (object.hasProperty("roadCode")
							&& !"anyType{}".equals(object
									.getPropertyAsString("roadCode")))
						road.setRoadCode(Integer.parseInt(object.getPropertyAsString("roadCode")));
					

					if (object.hasProperty("roadName")
							&& !"anyType{}".equals(object
									.getPropertyAsString("roadName")))
						road.setRoadName(object.getPropertyAsString("roadName"));
	
					
					// Keeps a road only when roadName was set, so an absent or empty roadName
					// drops the row, just as a missing roadCode does in parseEventInfos.
					if(road.getRoadName()!=null)
						list.add(road);
				}
			}
			

		}
		return list;
	}
	
	
	
	/**
	 * 解析分页信息
	 */
	public static ModelSettings parsePageInfo(SoapObject response) {

		// Returns null, not an empty ModelSettings, whenever pageInfo is missing, so callers must
		// null-check even for non-empty responses.
		ModelSettings settings = null;
		if (response != null && response.getPropertyCount() > 0) {
			
			if(response.hasProperty("pageInfo"))
			{
				SoapObject page = (SoapObject) response.getProperty("pageInfo");
				settings = new ModelSettings();
				if (page.hasProperty("currentPage")
						&& !"anyType{}".equals(page
								.getPropertyAsString("currentPage")))
					settings.setCurrentPage(Integer.parseInt(page.getPropertyAsString("currentPage")));
				if (page.hasProperty("firstPage")
						&& !"anyType{}".equals(page
								.getPropertyAsString("firstPage")))
					settings.setFirstPage(Integer.parseInt(page.getPropertyAsString("firstPage")));
				if (page.hasProperty("lastPage")
						&& !"anyType{}".equals(page
								.getPropertyAsString("lastPage")))
					settings.setLastPage(Integer.parseInt(page.getPropertyAsString("lastPage")));
				if (page.hasProperty("nextPage")
						&& !"anyType{}".equals(page
								.getPropertyAsString("nextPage")))
					settings.setNextPage(Integer.parseInt(page.getPropertyAsString("nextPage")));
				// The wire name is lowercase pagesize, while the other paging fields are camel
				// case; it is stored through setPageSize.
				if (page.hasProperty("pagesize")
						&& !"anyType{}".equals(page
								.getPropertyAsString("pagesize")))
					settings.setPageSize(Integer.parseInt(page.getPropertyAsString("pagesize")));
				if (page.hasProperty("prePage")
						&& !"anyType{}".equals(page
								.getPropertyAsString("prePage")))
					settings.setPrePage(Integer.parseInt(page.getPropertyAsString("prePage")));
				// recordCount is parsed as an int, so a count above Integer.MAX_VALUE makes
				// parseInt throw rather than wrap.
				if (page.hasProperty("recordCount")
						&& !"anyType{}".equals(page
								.getPropertyAsString("recordCount")))
					settings.setRecordCount(Integer.parseInt(page.getPropertyAsString("recordCount")));
			}
			

		}
		return settings;
	}
	
	/**
	 * 解析交通事件
	 */
	public static List<ModelRoadEventInfo> parseRoadEvents(SoapObject response) {

		// Null when reList is missing, while parseVersionInfos returns an empty list in the same
		// case.
		List<ModelRoadEventInfo> list = null;
		if (response != null && response.getPropertyCount() > 0) {
			
			if(response.hasProperty("reList"))
			{
				SoapObject reList = (SoapObject) response.getProperty("reList");
				list = new ArrayList<ModelRoadEventInfo>();
				int count = reList.getPropertyCount();
				for(int i = 0;i <count ;i++){
					ModelRoadEventInfo eventInfo = new ModelRoadEventInfo();
					SoapObject event = (SoapObject) reList.getProperty(i);
					if (event.hasProperty("happenTime")
							&& !"anyType{}".equals(event
									.getPropertyAsString("happenTime")))
						eventInfo.setHappenTime(event.getPropertyAsString("happenTime"));
					if (event.hasProperty("eventTitle")
							&& !"anyType{}".equals(event
									.getPropertyAsString("eventTitle")))
						eventInfo.setEventTitle(event.getPropertyAsString("eventTitle"));
					if (event.hasProperty("messageContent")
							&& !"anyType{}".equals(event
									.getPropertyAsString("messageContent")))
						eventInfo.setMessageContent(event.getPropertyAsString("messageContent"));
					// Every row is kept, even one whose three fields are all absent or empty, so
					// list size equals the number of reList children.
					list.add(eventInfo);
				}
				
			}
			

		}
		return list;
	}
	
	/**
	 * 解析商家信息
	 */
	public static List<YanBianInfo> parseMerchants(SoapObject response) {

		// Null when body is missing, while parseRoadList returns an empty list for the same
		// missing body.
		List<YanBianInfo> list = null;
		if (response != null && response.getPropertyCount() > 0) {
			
			if(response.hasProperty("body"))
			{
				SoapObject merchantList = (SoapObject) response.getProperty("body");
				list = new ArrayList<YanBianInfo>();
				int count = merchantList.getPropertyCount();
				for(int i = 0;i <count ;i++){
					YanBianInfo merchant = new YanBianInfo();
					SoapObject merchantInfo = (SoapObject) merchantList.getProperty(i);
					if (merchantInfo.hasProperty("area")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("area")))
						merchant.setArea(merchantInfo.getPropertyAsString("area"));
					if (merchantInfo.hasProperty("city")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("city")))
						merchant.setCity(merchantInfo.getPropertyAsString("city"));
					if (merchantInfo.hasProperty("description")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("description")))
						merchant.setDescription(merchantInfo.getPropertyAsString("description"));
					// Coordinates stay strings: latitude goes to setLat and longitude to setLng,
					// so callers convert them to numbers themselves.
					if (merchantInfo.hasProperty("latitude")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("latitude")))
						merchant.setLat(merchantInfo.getPropertyAsString("latitude"));
					if (merchantInfo.hasProperty("longitude")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("longitude")))
						merchant.setLng(merchantInfo.getPropertyAsString("longitude"));
					if (merchantInfo.hasProperty("merchantAddress")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("merchantAddress")))
						merchant.setMerchantAddress(merchantInfo.getPropertyAsString("merchantAddress"));
					if (merchantInfo.hasProperty("merchantName")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("merchantName")))
						merchant.setMerchantName(merchantInfo.getPropertyAsString("merchantName"));
					if (merchantInfo.hasProperty("merchantTelephone")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("merchantTelephone")))
						merchant.setMerchantTelephone(merchantInfo.getPropertyAsString("merchantTelephone"));
					if (merchantInfo.hasProperty("merchantType")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("merchantType")))
						merchant.setMerchantType(merchantInfo.getPropertyAsString("merchantType"));
					if (merchantInfo.hasProperty("merchantTypeName")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("merchantTypeName")))
						merchant.setMerchantTypeName(merchantInfo.getPropertyAsString("merchantTypeName"));
					
					if (merchantInfo.hasProperty("pic")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("pic")))
						merchant.setPic(merchantInfo.getPropertyAsString("pic"));
					if (merchantInfo.hasProperty("stationCode")
							&& !"anyType{}".equals(merchantInfo
									.getPropertyAsString("stationCode")))
						merchant.setStationCode(merchantInfo.getPropertyAsString("stationCode"));
				

					// No filter is applied, so each child of body yields one merchant, even one
					// with no name.
					list.add(merchant);
				}
				
			}
			

		}
		return list;
	}
	
	
}
