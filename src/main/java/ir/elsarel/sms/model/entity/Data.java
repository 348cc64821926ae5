/*
 * Gson model of an error-style payload: an exception message string plus a nested object converted
 * to Original. It shares its name with ir.elsarel.sms.model.Data, so the import decides which
 * class is meant.
 */
package ir.elsarel.sms.model.entity;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Data {

    @SerializedName("exception")
    private String mException;
    @SerializedName("original")
    private Original mOriginal;

    public String getException() {
        return mException;
    }

    public void setException(String exception) {
        mException = exception;
    }

    public Original getOriginal() {
        return mOriginal;
    }

    public void setOriginal(Original original) {
        mOriginal = original;
    }

}
