/*
 * Holder for one received message: four String fields with plain getters and setters.
 */
package ir.elsarel.sms.model.entity;

/**
 * A received message (op inboxlist), one row of tbl_message.
 */
public class Message {

    private String message;
    private String from;
    /**
     * time is kept as text, so any ordering by it compares strings unless the caller parses it
     * first.
     */
    private String time;
    private String to;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
