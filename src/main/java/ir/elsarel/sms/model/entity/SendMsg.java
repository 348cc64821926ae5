/*
 * Flat mutable holder for the stored arguments of one send, rebuilt from a row so the send can be
 * run again. It has two int fields, type and isptp, and eleven String fields, each with a plain
 * getter and setter and no validation. Unset Strings stay null and unset ints stay 0.
 */
package ir.elsarel.sms.model.entity;

/**
 * The arguments of a send, one row of tbl_send, kept so the send can be repeated.
 */
public class SendMsg {

    /**
     * type is an int here, while counts such as fromrow and count are Strings. Callers have to
     * convert between the two kinds explicitly.
     */
    private int type;
    private String uname;
    private String pass;
    private String fromwho;
    private String message;
    private String towho;
    private String time;
    /**
     * fromrow and count are stored as text. Parse them before using them in any arithmetic, and
     * expect null when they were never set.
     */
    private String fromrow;
    private String count;
    /**
     * The three codes are independent fields, and setting one leaves the other two as they were.
     */
    private String firstcode;
    private String seccode;
    private String thirdcode;
    /**
     * isptp is an int and reads 0 until set.
     */
    private int isptp;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getFromwho() {
        return fromwho;
    }

    public void setFromwho(String fromwho) {
        this.fromwho = fromwho;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTowho() {
        return towho;
    }

    public void setTowho(String towho) {
        this.towho = towho;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFromrow() {
        return fromrow;
    }

    public void setFromrow(String fromrow) {
        this.fromrow = fromrow;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFirstcode() {
        return firstcode;
    }

    public void setFirstcode(String firstcode) {
        this.firstcode = firstcode;
    }

    public String getSeccode() {
        return seccode;
    }

    public void setSeccode(String seccode) {
        this.seccode = seccode;
    }

    public String getThirdcode() {
        return thirdcode;
    }

    public void setThirdcode(String thirdcode) {
        this.thirdcode = thirdcode;
    }

    public int getIsptp() {
        return isptp;
    }

    public void setIsptp(int isptp) {
        this.isptp = isptp;
    }
}
