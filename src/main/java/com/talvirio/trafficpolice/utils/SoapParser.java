/*
 * Turns ksoap2 SoapObject replies into model objects: a road-info holder, a highway camera and a
 * camera image. Each method returns null for a null reply or one with no properties, and otherwise
 * builds a new model from the properties present. parseResult always sets its four fields, using
 * "" for any missing property. The two camera parsers skip properties that are absent or whose
 * text is "anyType{}", leaving those fields at the model's defaults.
 */
package com.talvirio.trafficpolice.utils;

import com.talvirio.trafficpolice.activity.freeway.ModelCamereImage;
import com.talvirio.trafficpolice.activity.freeway.RoadInfoHolder;
import com.talvirio.trafficpolice.activity.freeway.modelHightWayCamera;

import org.ksoap2.serialization.SoapObject;

public class SoapParser {

    public static RoadInfoHolder parseResult(SoapObject result) {
        RoadInfoHolder info = null;
        // A null or property-less reply yields null, so callers must null-check.
        if (null != result&&result.getPropertyCount() > 0) {
            info = new RoadInfoHolder();
            String code = "";
            // A missing property leaves "", so each setter below is still called.
            if (result.hasProperty("returnCode")) {
                code = result.getPropertyAsString("returnCode");
            }
            // Values cross over as written: setPic gets returnCode, setCode gets returnTime and
            // setName gets userSdn; only setDesc matches its property.
            info.setPic(code);
            String dateTime = "";
            if (result.hasProperty("returnTime")) {
                dateTime = result.getPropertyAsString("returnTime");
            }
            info.setCode(dateTime);
            String operatorType = "";
            if (result.hasProperty("userSdn")) {
                operatorType = result.getPropertyAsString("userSdn");
            }
            info.setName(operatorType);
            String description = "";
            if (result.hasProperty("returnMsg")) {
                description = result.getPropertyAsString("returnMsg");
            }
            info.setDesc(description);
        }
        return info;
    }

    public static modelHightWayCamera parseCamera(SoapObject result) {
        modelHightWayCamera camera = null;
        if (null != result&&result.getPropertyCount() > 0) {
            camera = new modelHightWayCamera();
            // A property is copied only if present and its text is not "anyType{}"; otherwise the
            // setter is not called. Each check reads the property text twice.
            if (result.hasProperty("deviceIds") && !"anyType{}".equals(result.getPropertyAsString("deviceIds"))) {
                camera.setDeviceIds(result.getPropertyAsString("deviceIds"));
            }
            if (result.hasProperty("diectionFlag") && !"anyType{}".equals(result.getPropertyAsString("diectionFlag"))) {
                // The direction flag must be integer text ("2" becomes 2); anything else throws
                // NumberFormatException, which is not caught here and reaches the caller.
                camera.setDiectionFlag(Integer.parseInt(result.getPropertyAsString("diectionFlag")));
            }
            if (result.hasProperty("endNodeCode") && !"anyType{}".equals(result.getPropertyAsString("endNodeCode"))) {
                camera.setEndNodeCode(result.getPropertyAsString("endNodeCode"));
            }
            if (result.hasProperty("roadCode") && !"anyType{}".equals(result.getPropertyAsString("roadCode"))) {
                camera.setRoadCode(result.getPropertyAsString("roadCode"));
            }
            if (result.hasProperty("startNodeCode") && !"anyType{}".equals(result.getPropertyAsString("startNodeCode"))) {
                camera.setStartNodeCode(result.getPropertyAsString("startNodeCode"));
            }
            if (result.hasProperty("startNodeId") && !"anyType{}".equals(result.getPropertyAsString("startNodeId"))) {
                camera.setStartNodeId(result.getPropertyAsString("startNodeId"));
            }
            if (result.hasProperty("endNodeId") && !"anyType{}".equals(result.getPropertyAsString("endNodeId"))) {
                camera.setEndNodeId(result.getPropertyAsString("endNodeId"));
            }
        }
        return camera;
    }

    /**
     * Same skip rules as parseCamera, for four string properties and with no numeric parsing, so
     * no parse exception arises here.
     */
    public static ModelCamereImage parseCameraImage(SoapObject soapObject) {
        ModelCamereImage camerImage = null;
        if (null != soapObject&&soapObject.getPropertyCount() > 0) {
            camerImage = new ModelCamereImage();
            if (soapObject.hasProperty("cctvId") && !"anyType{}".equals(soapObject.getPropertyAsString("cctvId"))) {
                camerImage.setCctvId(soapObject.getPropertyAsString("cctvId"));
            }
            if (soapObject.hasProperty("name") && !"anyType{}".equals(soapObject.getPropertyAsString("name"))) {
                camerImage.setName(soapObject.getPropertyAsString("name"));
            }
            if (soapObject.hasProperty("pictureUrl") && !"anyType{}".equals(soapObject.getPropertyAsString("pictureUrl"))) {
                camerImage.setPictureUrl(soapObject.getPropertyAsString("pictureUrl"));
            }
            if (soapObject.hasProperty("pictureTime") && !"anyType{}".equals(soapObject.getPropertyAsString("pictureTime"))) {
                camerImage.setPictureTime(soapObject.getPropertyAsString("pictureTime"));
            }
        }
        return camerImage;
    }
}
