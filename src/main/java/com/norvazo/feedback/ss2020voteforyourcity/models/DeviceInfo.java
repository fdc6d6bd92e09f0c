package com.norvazo.feedback.ss2020voteforyourcity.models;

import java.io.Serializable;

/**
 * Device details that Utils.getDeviceInfo reads from the system: the Android ID, OS version, API
 * level, device, model and manufacturer.
 */
public class DeviceInfo implements Serializable {

    /**
     * Only the ID is fixed at construction. The other fields stay null or 0 until set.
     */
    private final String deviceId;
    private String osVersion;
    private int apiLevel;
    private String device;
    private String modelProduct;
    private String manufacturer;

    /**
     * Serializable with no serialVersionUID, so changing the fields changes the default one and
     * older serialized copies no longer read.
     */
    public DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setModelProduct(String modelProduct) {
        this.modelProduct = modelProduct;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
