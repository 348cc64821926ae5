package ir.elsarel.sms.model.entity;

/**
 * A phone book of the REST panel; num is its member count (an int, as MemberSelectActivity
 * reads it with getIntExtra), select marks it in the sync list.
 */
public class PhoneBook {

    private String title;
    private long phoneBookId;
    private int num;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPhoneBookId() {
        return phoneBookId;
    }

    public void setPhoneBookId(long phoneBookId) {
        this.phoneBookId = phoneBookId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
