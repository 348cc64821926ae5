/*
 * Maps a JSON reply with a "status" object and a "data" array onto a Status and a list of State
 * entities, each read through a getter.
 */
package ir.elsarel.sms.model.response;

import com.google.gson.annotations.SerializedName;

import ir.elsarel.sms.model.entity.State;
import ir.elsarel.sms.model.entity.Status;

import java.util.List;

public class StateResponse {

    @SerializedName("status")
    private Status status;

    @SerializedName("data")
    private List<State> stateList;

    public Status getStatus() {
        return status;
    }

    public List<State> getStateList() {
        return stateList;
    }
}
