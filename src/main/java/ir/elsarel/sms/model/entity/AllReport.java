/*
 * Plain mutable holder for one row of the report list, with a getter and setter per field and no
 * checks. Every server value is a String, cost and time_send included, so any number or date
 * parsing falls to the caller. Fields that are never set stay null.
 */
package ir.elsarel.sms.model.entity;

/**
 * One bulk send from the server's report list (op report); show means the whole text is shown.
 */
public class AllReport {

    private String id;
    private String message;
    private String time_send;
    private String number;
    private String exit;
    private String cost;
    private String deliver;
    private String return_param;
    /**
     * This is local display state, not a server value. It starts false, so every report begins
     * collapsed until setShow(true).
     */
    private boolean show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime_send() {
        return time_send;
    }

    public void setTime_send(String time_send) {
        this.time_send = time_send;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExit() {
        return exit;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public String getReturn_param() {
        return return_param;
    }

    public void setReturn_param(String return_param) {
        this.return_param = return_param;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Only this setter changes the flag; the other fields never affect it.
     */
    public void setShow(boolean show) {
        this.show = show;
    }
}
