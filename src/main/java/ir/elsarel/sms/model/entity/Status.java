/*
 * Gson model of a status block holding a numeric code, an error message and a level. code and
 * level are boxed Long, so a missing key leaves null.
 */
package ir.elsarel.sms.model.entity;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Status {

    /**
     * Unboxing a null code or level to long throws NullPointerException, so check for null before
     * comparing against numbers.
     */
    @SerializedName("code")
    private Long mCode;
    @SerializedName("errorMessage")
    private String mErrorMessage;
    @SerializedName("level")
    private Long mLevel;

    public Long getCode() {
        return mCode;
    }

    public void setCode(Long code) {
        mCode = code;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public Long getLevel() {
        return mLevel;
    }

    public void setLevel(Long level) {
        mLevel = level;
    }

}
