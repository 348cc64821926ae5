package ir.elsarel.sms.model.entity;

/**
 * The delivery state of one number of a bulk send; deliver is the label shown.
 */
public class Delivery {

    private String number;
    private String deliver;
    private boolean blackList;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public boolean isBlackList() {
        return blackList;
    }

    public void setBlackList(boolean blackList) {
        this.blackList = blackList;
    }
}
