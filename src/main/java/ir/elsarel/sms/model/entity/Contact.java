package ir.elsarel.sms.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recipient: a device contact, a member of a local group (tbl_contact) or a member of a
 * phone book on the REST panel. Lists of it travel in Intent extras, so it is Parcelable and
 * every field is written and read in the same order.
 */
public class Contact implements Parcelable {

    // Row id in tbl_contact.
    private int contactCode;
    private String name;
    private String mobile;
    // Id of the local group the contact belongs to.
    private int groupCode;
    // 1 when the contact was picked from the device's contact list.
    private int addfromlist;
    // Ticked in a selection list.
    private boolean check;
    // Row kind in the phone-book lists; 1 is a member row.
    private int type_view;
    // Phone-book members only: the member's id on the panel, the book's total member count and
    // the index of the book in the caller's list.
    private String numberID;
    private int all;
    private int position;

    public Contact() {
    }

    public Contact(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    protected Contact(Parcel in) {
        contactCode = in.readInt();
        name = in.readString();
        mobile = in.readString();
        groupCode = in.readInt();
        addfromlist = in.readInt();
        check = in.readByte() != 0;
        type_view = in.readInt();
        numberID = in.readString();
        all = in.readInt();
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contactCode);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeInt(groupCode);
        dest.writeInt(addfromlist);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeInt(type_view);
        dest.writeString(numberID);
        dest.writeInt(all);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public int getContactCode() {
        return contactCode;
    }

    public void setContactCode(int contactCode) {
        this.contactCode = contactCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(int groupCode) {
        this.groupCode = groupCode;
    }

    public int getAddfromlist() {
        return addfromlist;
    }

    public void setAddfromlist(int addfromlist) {
        this.addfromlist = addfromlist;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getType_view() {
        return type_view;
    }

    public void setType_view(int type_view) {
        this.type_view = type_view;
    }

    public String getNumberID() {
        return numberID;
    }

    public void setNumberID(String numberID) {
        this.numberID = numberID;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
