package ir.elsarel.sms.model.entity;

/**
 * A saved default message, one row of tbl_defaultsms; code is the row id.
 */
public class SimpleModel {

    private String text;
    private int code;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
