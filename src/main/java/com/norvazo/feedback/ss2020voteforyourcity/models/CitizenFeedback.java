/*
 * A serializable feedback record that extends ServiceRequest. It holds respondent details,
 * location, ULB, district and state codes, answers FQ1 to FQ8, start and end times, app version,
 * OTP, a skip-OTP flag and an int status. Each getter and setter just returns or stores its field,
 * so every field stays null, false or 0 until it is set.
 */
package com.norvazo.feedback.ss2020voteforyourcity.models;

import com.norvazo.feedback.ss2020voteforyourcity.service.ServiceRequest;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class CitizenFeedback extends ServiceRequest implements Serializable {

    private String locationName;
    /**
     * Several fields keep capitalised or odd spellings (RespondentName, Otp, Age, Gender, UlbCode,
     * Latitide). A serializer that maps by field name will use these exact spellings, so renaming
     * them changes the serialized shape.
     */
    private String RespondentName;
    private String RespondentMobileNo;
    private String ulbName;
    private String Otp;

    /**
     * Creates an empty record; callers fill it through the setters.
     */
    public CitizenFeedback() {

    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Start and end times are plain strings in whatever format the caller supplies; nothing here
     * parses or orders them.
     */
    private String startTime;

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    private String endTime;

    /**
     * Age is stored as text. This class does not enforce the 18 to 99 range named in
     * Constants.AGE_ERROR.
     */
    private String Age;

    public String getFQ1() {
        return FQ1;
    }

    public void setFQ1(String FQ1) {
        this.FQ1 = FQ1;
    }

    public String getFQ2() {
        return FQ2;
    }

    public void setFQ2(String FQ2) {
        this.FQ2 = FQ2;
    }

    public String getFQ3() {
        return FQ3;
    }

    public void setFQ3(String FQ3) {
        this.FQ3 = FQ3;
    }

    public String getFQ4() {
        return FQ4;
    }

    public void setFQ4(String FQ4) {
        this.FQ4 = FQ4;
    }

    public String getFQ5() {
        return FQ5;
    }

    public void setFQ5(String FQ5) {
        this.FQ5 = FQ5;
    }

    public String getFQ6() {
        return FQ6;
    }

    public void setFQ6(String FQ6) {
        this.FQ6 = FQ6;
    }

    public String getFQ7() {
        return FQ7;
    }

    public void setFQ7(String FQ7) {
        this.FQ7 = FQ7;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Answers are free strings with no content check. FQ8 is declared further down with its own
     * accessors.
     */
    private String FQ1;
    private String FQ2;
    private String FQ3;
    private String FQ4;
    private String FQ5;
    private String FQ6;
    private String FQ7;
    private String stateCode;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    private String appVersion;


    /**
     * The status is a bare int with no validation; Constants defines task status values from 0 to
     * 4.
     */
    private int status;


    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    private String districtCode;

    public String getUlbCode() {
        return UlbCode;
    }

    public void setUlbCode(String ulbCode) {
        UlbCode = ulbCode;
    }

    private String UlbCode;

    public boolean isSkipOtp() {
        return skipOtp;
    }

    public void setSkipOtp(boolean skipOtp) {
        this.skipOtp = skipOtp;
    }

    /**
     * Defaults to false until setSkipOtp is called.
     */
    private boolean skipOtp;

    public String getFQ8() {
        return FQ8;
    }

    public void setFQ8(String FQ8) {
        this.FQ8 = FQ8;
    }

    private String FQ8;

    public String getResidentOfUlb() {
        return residentOfUlb;
    }

    public void setResidentOfUlb(String residentOfUlb) {
        this.residentOfUlb = residentOfUlb;
    }

    private String residentOfUlb;

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    private String Gender;

    public String getLatitide() {
        return Latitide;
    }

    public void setLatitide(String latitide) {
        Latitide = latitide;
    }

    /**
     * Coordinates are kept as strings, so number formatting is up to the caller. The accessors
     * keep the Latitide spelling.
     */
    private String Latitide;

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    private String Longitude;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getRespondentName() {
        return RespondentName;
    }

    public void setRespondentName(String respondentName) {
        RespondentName = respondentName;
    }

    public String getRespondentMobileNo() {
        return RespondentMobileNo;
    }

    public void setRespondentMobileNo(String respondentMobileNo) {
        RespondentMobileNo = respondentMobileNo;
    }

    public String getUlbName() {
        return ulbName;
    }

    public void setUlbName(String ulbName) {
        this.ulbName = ulbName;
    }

    public String getOtp() {
        return Otp;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }

    /**
     * This field is final with an initializer and has no setter, so every instance carries "App".
     * As a non-transient instance field, it is written out with the object when serialized.
     */
    private final String FeedbackFrom = "App";

}
