/*
 * Mutable holder for one locally recorded send, with a getter and setter per field and no checks.
 * Every field is a String, date and status included, and each stays null until set.
 */
package ir.elsarel.sms.model.entity;

/**
 * A send made from this app, one row of tbl_report; balkCode is the bulk id the server returned.
 */
public class Report {

    private String msg;
    /**
     * Taken from the server's reply to the send. It is the only value here that ties the local row
     * to the server's record of that bulk send.
     */
    private String balkCode;
    private String date;
    private String sim;
    private String future;
    private String status;
    /**
     * The accessors keep this spelling too, so code that uses getReciever/setReciever must use the
     * same name.
     */
    private String reciever;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBalkCode() {
        return balkCode;
    }

    public void setBalkCode(String balkCode) {
        this.balkCode = balkCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getFuture() {
        return future;
    }

    public void setFuture(String future) {
        this.future = future;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReciever() {
        return reciever;
    }

    public void setReciever(String reciever) {
        this.reciever = reciever;
    }
}
