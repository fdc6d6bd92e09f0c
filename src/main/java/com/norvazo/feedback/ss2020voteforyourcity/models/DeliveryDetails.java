/*
 * A serializable record of one delivery. It holds the receiver's name, relationship and mobile
 * number, three PhotoInformation photos (person, ID proof, bank passbook), remarks, bank name,
 * account number, IFSC code and Aadhaar number, plus the notAccepting and isNotWeaver flags. There
 * is no logic beyond getters and setters, so every field stays null or false until set.
 */
package com.norvazo.feedback.ss2020voteforyourcity.models;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class DeliveryDetails implements Serializable {

    private String receiverName;

    private String receiverRelationship;

    private String receiverMobileNumber;

    /**
     * Java serialization walks these PhotoInformation fields too. Serializing a DeliveryDetails
     * with a photo set succeeds only if PhotoInformation is itself serializable.
     */
    private PhotoInformation personPhoto;

    private PhotoInformation idProofPhoto;

    private PhotoInformation bankPassbookPhoto;

    private String remarks;

    /**
     * Bank and identity numbers are strings, so leading zeros are kept. No format or checksum
     * check is done here.
     */
    private String bankName;
    private String bankAccNumber;
    private String ifscCode;
    private String aadharNumber;

    /**
     * Both flags start false.
     */
    private boolean notAccepting;
    /**
     * This field pairs with isNotWeaver() and setNotWeaver(boolean), which is bean naming for a
     * boolean property called notWeaver. Bean-based tools see that name, not the field name.
     */
    private boolean isNotWeaver;

    public boolean isNotWeaver() {
        return isNotWeaver;
    }

    public void setNotWeaver(boolean notWeaver) {
        isNotWeaver = notWeaver;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverRelationship() {
        return receiverRelationship;
    }

    public void setReceiverRelationship(String receiverRelationship) {
        this.receiverRelationship = receiverRelationship;
    }

    public String getReceiverMobileNumber() {
        return receiverMobileNumber;
    }

    public void setReceiverMobileNumber(String receiverMobileNumber) {
        this.receiverMobileNumber = receiverMobileNumber;
    }

    public PhotoInformation getPersonPhoto() {
        return personPhoto;
    }

    public void setPersonPhoto(PhotoInformation personPhoto) {
        this.personPhoto = personPhoto;
    }

    public PhotoInformation getIdProofPhoto() {
        return idProofPhoto;
    }

    public void setIdProofPhoto(PhotoInformation idProofPhoto) {
        this.idProofPhoto = idProofPhoto;
    }

    public PhotoInformation getBankPassbookPhoto() {
        return bankPassbookPhoto;
    }

    public void setBankPassbookPhoto(PhotoInformation bankPassbookPhoto) {
        this.bankPassbookPhoto = bankPassbookPhoto;
    }

    public boolean isNotAccepting() {
        return notAccepting;
    }

    public void setNotAccepting(boolean notAccepting) {
        this.notAccepting = notAccepting;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccNumber() {
        return bankAccNumber;
    }

    public void setBankAccNumber(String bankAccNumber) {
        this.bankAccNumber = bankAccNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }
}
