package ir.elsarel.sms.model.entity;

/**
 * A local contact group, one row of tbl_group; gpCode is the row id.
 */
public class Group {

    private int gpCode;
    private String name;
    private int contactNum;

    public int getGpCode() {
        return gpCode;
    }

    public void setGpCode(int gpCode) {
        this.gpCode = gpCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getContactNum() {
        return contactNum;
    }

    public void setContactNum(int contactNum) {
        this.contactNum = contactNum;
    }
}
