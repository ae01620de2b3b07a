/*
 * Response model for the head-unit info call: a top-level object holding two nested beans, one
 * with reporting configuration and one with descriptive car and app fields. All members are plain
 * fields with getters and setters filled by whatever deserializes the response; nothing is
 * computed or checked, and a field left unset stays 0 for the int and null for the rest.
 */
package com.pelvolio.opensdk.api.report.model;

/**
 * 车机信息
 */
public class CarInfoData {


    /**
     * 车机信息配置
     */
    private CarConfigBean carConfig;
    /**
     * 车机信息
     */
    private CarInfoBean carInfo;

    /**
     * Returns null if the response carried no config object or it was never set, so check before
     * reading reportInterval.
     */
    public CarConfigBean getCarConfig() {
        return carConfig;
    }

    public void setCarConfig(CarConfigBean carConfig) {
        this.carConfig = carConfig;
    }

    /**
     * Same as carConfig: null when no car info object was set.
     */
    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Holds the interval as a plain int; an unset value reads as 0.
     */
    public static class CarConfigBean {
        /**
         * 上报车机信息的时间间隔
         */
        private int reportInterval;

        public int getReportInterval() {
            return reportInterval;
        }

        public void setReportInterval(int reportInterval) {
            this.reportInterval = reportInterval;
        }
    }

    /**
     * Seven string fields describing the app install and the vehicle; each one is null until set,
     * and none is validated or normalized here.
     */
    public static class CarInfoBean {

        /**
         * 车机信息
         * firstAppId key 值
         */
        private String firstAppId;
        /**
         * 车机信息
         * marketType 应用市场
         */
        private String marketType;
        /**
         * 车机信息
         * firstAppId 对应的 value 值
         */
        private String firstAppIdName;
        /**
         * 车机信息
         * appIdType Google 还是 AOSP
         */
        private String appIdType;
        /**
         * OEM 值
         */
        private String oem;

        /**
         * 车品牌
         */
        private String carBrand;
        /**
         * 车型号
         */
        private String carType;

        public String getFirstAppId() {
            return firstAppId;
        }

        public void setFirstAppId(String firstAppId) {
            this.firstAppId = firstAppId;
        }

        public String getMarketType() {
            return marketType;
        }

        public void setMarketType(String marketType) {
            this.marketType = marketType;
        }

        public String getFirstAppIdName() {
            return firstAppIdName;
        }

        public void setFirstAppIdName(String firstAppIdName) {
            this.firstAppIdName = firstAppIdName;
        }

        public String getAppIdType() {
            return appIdType;
        }

        public void setAppIdType(String appIdType) {
            this.appIdType = appIdType;
        }

        public String getOem() {
            return oem;
        }

        public void setOem(String oem) {
            this.oem = oem;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }
    }
}
