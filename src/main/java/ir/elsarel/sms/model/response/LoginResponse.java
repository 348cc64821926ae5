/*
 * Holds the parsed reply to a login request: a numeric code, a Data payload, an error message and
 * a status string. Gson fills the fields from JSON, and getters and setters expose them.
 */
package ir.elsarel.sms.model.response;

import com.google.gson.annotations.SerializedName;

import ir.elsarel.sms.model.entity.Data;

public class LoginResponse {

    /**
     * Gson matches JSON keys to the annotation values, not to the field names, so a change in a
     * JSON key only needs the annotation string edited.
     */
    @SerializedName("code")
    private Long mCode;
    @SerializedName("data")
    private Data mData;
    @SerializedName("errorMessage")
    private String mErrorMessage;
    @SerializedName("status")
    private String mStatus;

    public Long getCode() {
        return mCode;
    }

    public void setCode(Long code) {
        mCode = code;
    }

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        mData = data;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
