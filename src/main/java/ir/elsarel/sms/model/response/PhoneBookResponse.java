/*
 * Holds a Status object that Gson fills from the JSON "status" key.
 */
package ir.elsarel.sms.model.response;

import com.google.gson.annotations.SerializedName;

import ir.elsarel.sms.model.entity.Status;

public class PhoneBookResponse {

    @SerializedName("status")
    private Status status;


}
