/*
 * Gson model of one state entry, pairing the country_state_id key with a title. The id is a
 * String, so both quoted and numeric JSON ids parse into it.
 */
package ir.elsarel.sms.model.entity;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class State {

    @SerializedName("country_state_id")
    private String mCountryStateId;
    @SerializedName("title")
    private String mTitle;

    public String getCountryStateId() {
        return mCountryStateId;
    }

    public void setCountryStateId(String countryStateId) {
        mCountryStateId = countryStateId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
